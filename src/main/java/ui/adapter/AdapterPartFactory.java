/*
 * Builds one of two helper objects for a FilterableListAdapter each time it is invoked as a Kotlin
 * no-argument function.
 */
package ui.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the adapter's filter (kind 0) or its idle scroll listener (any other kind).
public final class AdapterPartFactory extends Lambda implements Function0 {
    public final int kind;
    public final FilterableListAdapter adapter;

    public AdapterPartFactory(FilterableListAdapter filterableListAdapter, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = i;
        this.adapter = filterableListAdapter;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        FilterableListAdapter filterableListAdapter = this.adapter;
        switch (kind) {
            case 0:
                // Each call returns a new object bound to the same adapter.
                return new ItemFilter(filterableListAdapter);
            default:
                return new IdleScrollListener(filterableListAdapter);
        }
    }
}
