/*
 * Binds a FrameLayout that holds a RecyclerView and a circular progress indicator. Two
 * constructors fill the same fields: one takes an explicit type, and the other, which inflate
 * calls, fixes type at 2. inflate finds the list first, then the progress indicator, and throws
 * with the resource name of the first id it cannot find. getRoot and getContainer return the same
 * FrameLayout.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.view.ViewProvider;

import cc.peldenor.ixnofen.R;

public final class LoadingListBinding implements ViewProvider {
  public final CircularProgressIndicator progress;

  public final FrameLayout container;

  public final RecyclerView list;

  /**
   * Set by the caller in the four-argument constructor, or to 2 when built through inflate.
   */
  public final int type;

  public LoadingListBinding(FrameLayout container, RecyclerView list, CircularProgressIndicator progress, int type) {
    super();
    this.type = type;
    this.container = container;
    this.list = list;
    this.progress = progress;
  }

  @Override
  public final FrameLayout getRoot() {
    return container;
  }

  public final FrameLayout getContainer() {
    return this.container;
  }

  /**
   * Differs from the other constructor in argument order, with progress before list, and in fixing
   * type at 2.
   */
  public LoadingListBinding(FrameLayout container, CircularProgressIndicator progress, RecyclerView list) {
    super();
    this.type = 2;
    this.container = container;
    this.list = list;
    this.progress = progress;
  }

  /**
   * The recycle bin's views (fragment_recycle_bin):
   * the list and the progress indicator in a FrameLayout.
   */
  public static LoadingListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_recycle_bin, parent, attachToParent);
    // id tracks the lookup in progress, so the exception below names the view that was missing.
    int id = R.id.fileRecyclerView;
    final RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(root, id);
    if (list != null) {
      id = R.id.progressbar;
      final CircularProgressIndicator progress = (CircularProgressIndicator) ViewBindings.findChildViewById(root, id);
      if (progress != null) {
        // The cast needs the layout's top view to be a FrameLayout.
        return new LoadingListBinding((FrameLayout) root, progress, list);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
