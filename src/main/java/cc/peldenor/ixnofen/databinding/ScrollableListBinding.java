/*
 * One binding type for three layouts, each pairing a RecyclerView with a text view and a progress
 * view inside a container. Each constructor records its layout in type: 0 is a scroll view with an
 * edit field, 1 is a swipe-refresh layout, and 2 is a scroll view whose text is a button and whose
 * progress is a text view. getRoot uses type to cast the container back.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.view.ViewProvider;

public final class ScrollableListBinding implements ViewProvider {
  
  public final ViewGroup container;

  public final RecyclerView list;

  public final TextView text;

  public final View progress;

  public final int type;

  public ScrollableListBinding(NestedScrollView container, EditText text, RecyclerView list, CircularProgressIndicator progress) {
    super();
    this.type = 0;
    this.container = container;
    this.text = text;
    this.list = list;
    this.progress = progress;
  }

  @Override
  public final View getRoot() {
    // The container is a SwipeRefreshLayout for type 1, a NestedScrollView otherwise
    switch (this.type) {
      case 0:
        return (NestedScrollView) this.container;
      case 1:
        return (SwipeRefreshLayout) this.container;
      default:
        return (NestedScrollView) this.container;
    }
  }

  public ScrollableListBinding(SwipeRefreshLayout container, RecyclerView list, CircularProgressIndicator progress, MaterialTextView text) {
    super();
    this.type = 1;
    this.container = container;
    this.list = list;
    this.progress = progress;
    this.text = text;
  }

  /**
   * The button fits the text field because MaterialButton is a TextView, and the text view fits
   * progress because that field accepts any View.
   */
  public ScrollableListBinding(NestedScrollView container, RecyclerView list, MaterialButton text, MaterialTextView progress) {
    super();
    this.type = 2;
    this.container = container;
    this.list = list;
    this.text = text;
    this.progress = progress;
  }
}
