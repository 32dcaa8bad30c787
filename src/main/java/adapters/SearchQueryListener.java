package adapters;

import android.widget.Filterable;

import androidx.appcompat.widget.SearchView;

/**
 * Kind 0: a list's search box filters the list's adapter by the typed text.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Filterable adapter;

    public SearchQueryListener(int kind, Filterable adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        adapter.getFilter().filter(newText);
        return true;
    }
}
