/*
 * Runnable that calls prefetchVisibleItems on the FilterableListAdapter it was built with.
 */
package ui.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class DelayedRefreshRunnable implements Runnable {
    public final int kind;
    public final FilterableListAdapter owner;

    public DelayedRefreshRunnable(FilterableListAdapter filterableListAdapter, int i) {
        this.kind = i;
        this.owner = filterableListAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FilterableListAdapter filterableListAdapter = this.owner;
        // Kind 0 and every other value run identical branches, so the kind passed to the
        // constructor never changes what run does. Each branch throws if the owner is null.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(filterableListAdapter, "this$0");
                filterableListAdapter.prefetchVisibleItems();
                return;
            default:
                Intrinsics.checkNotNullParameter(filterableListAdapter, "this$0");
                filterableListAdapter.prefetchVisibleItems();
                return;
        }
    }
}
