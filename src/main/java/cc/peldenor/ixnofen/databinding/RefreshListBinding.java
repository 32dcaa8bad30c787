/*
 * Wraps a swipe-to-refresh layout with a RecyclerView and a circular progress indicator, and uses
 * the refresh layout as the root. The caller supplies all the views.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.view.ViewProvider;

public final class RefreshListBinding implements ViewProvider {
  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView list;

  public final CircularProgressIndicator progress;

  /**
   * The int argument is not stored; only the three views are kept.
   */
  public RefreshListBinding(SwipeRefreshLayout refreshLayout, RecyclerView list,
      CircularProgressIndicator progress, int dummy) {
    this.refreshLayout = refreshLayout;
    this.list = list;
    this.progress = progress;
  }

  @Override
  public final View getRoot() {
    return refreshLayout;
  }
}
