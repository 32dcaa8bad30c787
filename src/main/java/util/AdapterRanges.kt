package util

import ui.adapter.FilterableListAdapter

/** Redraws [count] rows from [position]. */
fun FilterableListAdapter.refreshItemRange(position: Int, count: Int) =
    FilterableListAdapter.refreshItemRange(this, position, count)
