package app.file;

import androidx.appcompat.widget.SearchView;
import kotlin.jvm.internal.Intrinsics;
import ui.adapter.IxnofenFileAdapter;

public final class FileSearchListener implements SearchView.OnQueryTextListener {
    public final PageBinder state;
    public final IxnofenFileAdapter adapter;

    public FileSearchListener(PageBinder state, IxnofenFileAdapter adapter) {
        this.state = state;
        this.adapter = adapter;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        Intrinsics.checkNotNullParameter(newText, "newText");
        PageBinder state = this.state;
        // When the text equals the current query, filtering is skipped; the event is still
        // reported as handled.
        if (Intrinsics.areEqual(newText, state.query)) {
            return true;
        }
        state.query = newText;
        this.adapter.getItemFilter().filter(newText);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // This only rejects null; it takes no further action.
        Intrinsics.checkNotNullParameter(query, "query");
        return false;
    }
}
