package app.files;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.file.FileListViewModel;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage;

import java.util.LinkedList;
import java.util.List;

/**
 * Builds the view model chosen by kind and ignores the requested class.
 */
public final class SourceFactory implements ViewModelProvider.Factory {
    public final Object source;
    // 0: selection list, 1: file selection list, 2: page
    public final int kind;

    public SourceFactory(int kind, LinkedList selected) {
        this.kind = kind;
        this.source = selected;
    }

    public SourceFactory(IxnofenPage page) {
        this.kind = 2;
        this.source = page;
    }

    @Override
    public final ViewModel create(Class aClass) {
        // Any kind other than 0 or 1 casts source to IxnofenPage, so kind must match the stored
        // object.
        switch (kind) {
            case 0: return new AndroidDataViewModel((List) source);
            case 1: return new FileSelection((List) source);

            default: return new FileListViewModel((IxnofenPage) source);
        }
    }
}
