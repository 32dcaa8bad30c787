package cc.peldenor.ixnofen.app.actions

/**
 * A page of a tabbed screen whose list the screen's search box filters (ui.adapter.FileSearchListener hands
 * the search text to the page showing).
 */
interface FileFilterable {
    fun filterFiles(keyword: String?)
}
