package ui.adapter;

import android.content.Context;
import android.widget.Filter;
import android.view.ViewGroup;
import android.widget.Filterable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.peldenor.ixnofen.app.actions.ItemClickListener;
import analyze.OnItemLongClickListener;

import app.view.ViewProvider;

import java.util.AbstractList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Adapter whose shown list `items` can be narrowed by a filter while `filterData` keeps the full
 * data. Both fields start as the same list object, so until `items` is reassigned a change to one
 * is a change to the other.
 */
public abstract class FilterableListAdapter extends RecyclerView.Adapter implements Filterable {

    public List items;
    public final List filterData;
    public ItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    public final Lazy scrollListener;
    public final Lazy filterLazy;
    public String filterText;
    public CoroutineScope coroutineScope;
    // when set, the scroll listener is registered on attach and removed on detach
    public boolean scrollListening;

    public RecyclerView recyclerView;

    public FilterableListAdapter(AbstractList data) {
        super();
        items = data;
        this.filterData = data;
        // Starts empty, so applyFilter skips the filter until some text is set.
        filterText = "";
        // Both lazy values use the same initializer class and differ only by the flag. 1 must
        // build the IdleScrollListener and 0 the RecycleBinFilter, because the getters cast to
        // those types. Neither is built until its first getValue.
        scrollListener = LazyKt.lazy(new HolderFactory(this, 1));
        filterLazy = LazyKt.lazy(new HolderFactory(this, 0));
    }

    public static void refreshItemRange(FilterableListAdapter adapter, int position, int count) {
        // the lookup fails early for a position outside the list
        adapter.items.get(position);
        adapter.notifyItemRangeChanged(position, count);
    }

    /** Redraws the row at position with the payload; a row not in the list (-1) is skipped. */
    public static void refreshItem(FilterableListAdapter adapter, int position, int payload) {
        if (position >= 0) {
            adapter.notifyItemChanged(position, payload);
        }
    }

    public final RecycleBinFilter getItemFilter() {
        return (RecycleBinFilter) filterLazy.getValue();
    }

    public abstract boolean filterMatches(String filterText, Object data);

    public int getDataType(Object data) {
        return 0;
    }

    public Integer getDataTypeOrNull(Object data) {
        return null;
    }

    public Integer getItemSpan(Context context, Object data) {
        return 1;
    }

    public abstract ViewProvider createItemHolder(RecyclerView parent, int viewType);

    public abstract void bindItem(Object data, ViewProvider viewBinding);

    public abstract void bindItemWithPayload(Object data, ViewProvider viewBinding, Object payload);

    @Override
    public final Filter getFilter() {
        return getItemFilter();
    }

    public final void applyFilter() {
        // Empty text never reaches the filter and calls notifyDataSetChanged instead.
        if (filterText.length() > 0) {
            getItemFilter().filter(filterText);
        } else {
            notifyDataSetChanged();
        }

        if (recyclerView != null) {
            recyclerView.scheduleLayoutAnimation();
        }

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewProvider viewBinding = ((BindingViewHolder) holder).binding;
        this.bindItem(this.items.get(position), viewBinding);
    }

    public final void prefetchVisibleItems() {
        // Call this only while attached, because recyclerView is used here without a null check.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int firstIndex = llm.findFirstVisibleItemPosition();
            int lastIndex = llm.findLastVisibleItemPosition();
            // Clamps to the last real index, so positions past the list never reach items.get. For
            // example, a last index of 12 with 10 items becomes 9. An empty list gives -1, which
            // the next check rejects.
            if (lastIndex > items.size() - 1) {
                lastIndex = items.size() - 1;
            }

            // A -1 bound or an inverted range launches nothing.
            if (firstIndex != -1 && lastIndex != -1 && firstIndex <= lastIndex) {
                for (int i = firstIndex; i <= lastIndex; ++i) {
                    Object item = items.get(i);
                    if (this.shouldPrefetch(item)) {
                        // Launches one coroutine per visible item on coroutineScope, so that scope
                        // must be set first.
                        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableIconLoad(this, i, item, null));
                    }
                }

            }
        }
    }

    public final void prefetchLater() {
        if (recyclerView == null) {
            return;
        }

        // Does nothing when detached or when the list is empty, and otherwise runs 500 ms later.
        if (!items.isEmpty()) {
            recyclerView.postDelayed(new DelayedRefreshRunnable(this, 0), 500L);
        }
    }


    public boolean shouldPrefetch(Object data) {
        return true;
    }

    public void onViewHolderCreated(BindingViewHolder holder) {
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView parent = (RecyclerView) viewGroup;
        ViewProvider viewBinding = this.createItemHolder(parent, viewType);
        BindingViewHolder holder = new BindingViewHolder(viewBinding);
        // Listeners are read once per holder, so listeners set after a holder is created never
        // reach it.
        ItemClickListener clickListener = this.itemClickListener;
        if (clickListener != null) {
            viewBinding.getRoot().setOnClickListener(new FileDetailsClickListener(holder, this, clickListener, viewBinding, 0));
        }

        OnItemLongClickListener longClickListener = this.itemLongClickListener;
        if (longClickListener != null) {
            viewBinding.getRoot().setOnLongClickListener(new ItemLongClickListener(holder, this, longClickListener, viewBinding));
        }

        onViewHolderCreated(holder);
        return holder;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return this.getDataType(this.items.get(position));
    }

    public final void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public final void removeItem(int position, Object data) {
        // The position indexes filterData. Under a filter items is another list, so the shown
        // position is looked up again in items. If the data is not shown, nothing is notified.
        filterData.remove(position);
        if (items != filterData) {
            position = items.indexOf(data);
            if (position == -1) {
                return;
            }

            items.remove(position);
        }

        notifyItemRemoved(position);
    }

    /** The row at position, already taken out of the list, leaves the view. */
    public final void removeItem(int position) {
        notifyItemRemoved(position);
    }

    public final void refreshItem(int position, Object data) {
        // As in removeItem, with an active filter the position is looked up again, and data not
        // shown is skipped.
        if (items.size() != filterData.size()) {
            position = items.indexOf(data);
        }

        if (position == -1) {
            return;
        }

        notifyItemRangeChanged(position, 1);
    }

    public final void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The flag is read on attach and on detach. It must hold the same value between the two so
        // the removal matches the add.
        if (this.scrollListening) {
            recyclerView.addOnScrollListener((IdleScrollListener) this.scrollListener.getValue());
        }


    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        if (scrollListening) {
            recyclerView.removeOnScrollListener((IdleScrollListener) scrollListener.getValue());
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        ViewProvider viewBinding = ((BindingViewHolder) holder).binding;
        // An empty payload list means a full bind, and only the first payload is used.
        if (payloads.isEmpty()) {
            this.bindItem(items.get(position), viewBinding);
        } else {
            this.bindItemWithPayload(items.get(position), viewBinding, payloads.get(0));
        }

    }
}
