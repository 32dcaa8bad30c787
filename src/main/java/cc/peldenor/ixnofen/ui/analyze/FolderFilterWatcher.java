/*
 * Filters the shared folder dialog's file list as the user types. Only afterTextChanged acts,
 * passing the whole current text to the list adapter's filter.
 */
package cc.peldenor.ixnofen.ui.analyze;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cc.peldenor.ixnofen.R;

/**
 * Kind 1: the shared folder dialog's search
 * field filters the dialog's list by the typed text.
 */
public final class FolderFilterWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public FolderFilterWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // target must be a Fragment with a live view, and the list's adapter must implement
        // Filterable. The list is looked up on every change.
        RecyclerView list = ((Fragment) target).requireView().findViewById(R.id.fileRecyclerView);
        ((Filterable) list.getAdapter()).getFilter().filter(s);
    }
}
