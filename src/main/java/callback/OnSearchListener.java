package callback;

import cc.peldenor.ixnofen.app.actions.FileFilterable;

/**
 * A page that filters its list by the search text in onSearch; the search box's filterFiles hands
 * the text on to it.
 */
public interface OnSearchListener extends FileFilterable {
    void onSearch(String query);

    @Override
    default void filterFiles(String keyword) {
        onSearch(keyword);
    }
}
