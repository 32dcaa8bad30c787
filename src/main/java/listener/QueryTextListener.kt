package listener

import cc.peldenor.ixnofen.app.actions.FileFilterable

/** A page filtered by the transfers screen's search text (the download list). */
interface QueryTextListener : FileFilterable {
    fun onQueryTextChange(s: String?)

    override fun filterFiles(keyword: String?) = onQueryTextChange(keyword)
}
