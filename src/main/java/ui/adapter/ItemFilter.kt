/*
 * Narrows an adapter's items to those matching the typed text, using adapter.filterData as the
 * unfiltered source. performFiltering stores the text on the adapter and builds the result.
 * publishResults then swaps adapter.items, notifies the change and posts a follow-up refresh to
 * the recycler view.
 */
package ui.adapter

import android.widget.Filter

class ItemFilter(private val adapter: FilterableListAdapter): Filter() {
    override fun performFiltering(constraint: CharSequence?): FilterResults? {
        adapter.filterText = constraint?.toString() ?: ""

        val result = FilterResults()

        // A null constraint becomes "", which gives a count of 0 and restores the full list.
        val count = adapter.filterText.length
        val originList = adapter.filterData
        if (count == 0) {
            // the full list is already shown, nothing to publish
            if (originList == adapter.items)
                // A null result makes publishResults return without touching the adapter.
                return null
            result.values = originList
            result.count = originList.size
        } else {
            val filterDataList = ArrayList<Any?>()
            // Each source item is kept, in its original order, when filterMatches accepts it for
            // the current text.
            for (temp in originList) {
                if (adapter.filterMatches(adapter.filterText, temp)) {
                    filterDataList.add(temp)
                }
            }
            result.values = filterDataList
            result.count = filterDataList.size
        }
        return result
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        if (results == null) {
            return
        }
        // The cast holds because both branches store a list of items.
        adapter.items = results.values as MutableList<Any?>
        adapter.notifyDataSetChanged()

        // Posting queues the refresh to run later on the view's thread, after this notify.
        adapter.recyclerView?.post(DelayedRefreshRunnable(adapter, 1))
    }
}
