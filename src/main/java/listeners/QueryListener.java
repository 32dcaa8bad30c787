package listeners;

import cc.peldenor.ixnofen.app.actions.FileFilterable;

/**
 * A page that filters its list by the search text in onQueryChanged; the search box's filterFiles
 * hands the text on to it.
 */
public interface QueryListener extends FileFilterable {
    void onQueryChanged(String query);

    @Override
    default void filterFiles(String keyword) {
        onQueryChanged(keyword);
    }
}
