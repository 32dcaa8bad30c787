/*
 * Inflates the download screen layout and requires its recycler view, throwing with the view's
 * resource name if the layout lacks it; callers reach the list through downloadRecyclerView and
 * the frame through getRoot.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.R;

/**
 * The views of the layout fragment_download: a FrameLayout holding the download list.
 */
public final class FragmentDownloadBinding implements ViewProvider {
    private final FrameLayout rootView;

    public final RecyclerView downloadRecyclerView;

    /**
     * Private, so inflate is the only way to build one and the recycler view is never null.
     */
    private FragmentDownloadBinding(FrameLayout rootView, RecyclerView downloadRecyclerView) {
        this.rootView = rootView;
        this.downloadRecyclerView = downloadRecyclerView;
    }

    /**
     * Returns FrameLayout rather than View, so callers need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_download, parent, attachToParent);
        RecyclerView downloadRecyclerView = ViewBindings.findChildViewById(root, R.id.downloadRecyclerView);
        if (downloadRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.downloadRecyclerView)));
        }
        return new FragmentDownloadBinding((FrameLayout) root, downloadRecyclerView);
    }
}
