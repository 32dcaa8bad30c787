package app.common;

import listeners.QueryListener;

/**
 * A page that filters its list by the search text in search; the other search hooks hand the text
 * on to it.
 */
public interface Searchable extends QueryListener {
    void search(String query);

    @Override
    default void onQueryChanged(String query) {
        search(query);
    }
}
