package ui.adapter;

import androidx.recyclerview.widget.I1ll1I111ll_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls the adapter's triggerSearch each time the list comes to rest, and ignores other scroll
 * states.
 */
public final class IdleScrollListener extends I1ll1I111ll_2 {
    public final FilterableListAdapter binding;

    public IdleScrollListener(FilterableListAdapter filterableListAdapter) {
        this.binding = filterableListAdapter;
    }

    @Override
    public final void IIlI11llIll1(int i, RecyclerView recyclerView) {
        // State 0: scrolling has stopped.
        if (i == 0) {
            this.binding.triggerSearch();
        }
    }
}
