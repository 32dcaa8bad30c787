package util

import ui.adapter.FilterableListAdapter

/** [FilterableListAdapter.refreshItemRange] called on the adapter. */
fun FilterableListAdapter.refreshItemRange(position: Int, count: Int) =
    FilterableListAdapter.refreshItemRange(this, position, count)
