package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.view.ViewProvider;

/**
 * getRoot and getContainer return the same FrameLayout.
 */
public final class LoadingListBinding implements ViewProvider {
  public final CircularProgressIndicator progress;

  public final FrameLayout container;

  public final RecyclerView list;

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
   * This form always sets type 2, while the other takes type from the caller. The two constructors
   * take list and progress in swapped order.
   */
  public LoadingListBinding(FrameLayout container, CircularProgressIndicator progress, RecyclerView list) {
    super();
    this.type = 2;
    this.container = container;
    this.list = list;
    this.progress = progress;
  }
}
