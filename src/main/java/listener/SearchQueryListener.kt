package listener

import cc.peldenor.ixnofen.app.actions.FileFilterable

/** A page filtered by the transfers screen's search text (the upload list). */
interface SearchQueryListener : FileFilterable {
    fun onQueryChanged(query: String?)

    override fun filterFiles(keyword: String?) = onQueryChanged(keyword)
}
