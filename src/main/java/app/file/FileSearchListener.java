package app.file;

import androidx.appcompat.widget.llIlIllIII1I1l_2;
import util.FileUtils;
import ui.adapter.IxnofenFileAdapter;

public final class FileSearchListener implements llIlIllIII1I1l_2 {
    public final PageBinder state;
    public final IxnofenFileAdapter adapter;

    public FileSearchListener(PageBinder state, IxnofenFileAdapter adapter) {
        this.state = state;
        this.adapter = adapter;
    }

    @Override
    public final boolean IIlI11llIll1(String newText) {
        FileUtils.checkNotNullParameter("newText", newText);
        PageBinder state = this.state;
        // When the text equals the current query, filtering is skipped; the event is still
        // reported as handled.
        if (FileUtils.areEqual(newText, state.query)) {
            return true;
        }
        state.query = newText;
        this.adapter.getItemFilter().filter(newText);
        return true;
    }

    @Override
    public final void llIl1IlI1Ill111(String query) {
        // This only rejects null; it takes no further action.
        FileUtils.checkNotNullParameter("query", query);
    }
}
