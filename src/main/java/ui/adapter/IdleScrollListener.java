package ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls the adapter's prefetchVisibleItems each time the list comes to rest, and ignores other scroll
 * states.
 */
public final class IdleScrollListener extends RecyclerView.OnScrollListener {
    public final FilterableListAdapter adapter;

    public IdleScrollListener(FilterableListAdapter filterableListAdapter) {
        this.adapter = filterableListAdapter;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        // Idle: scrolling has stopped.
        if (i == RecyclerView.SCROLL_STATE_IDLE) {
            this.adapter.prefetchVisibleItems();
        }
    }
}
