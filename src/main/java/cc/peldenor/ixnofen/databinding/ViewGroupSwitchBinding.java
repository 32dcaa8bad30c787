/*
 * Pairs a container with an inner panel, both kept as plain ViewGroups. A caller-supplied type
 * tells which layout the container came from, and getRoot uses it to cast the container back.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.view.ViewProvider;

public final class ViewGroupSwitchBinding implements ViewProvider {
  public final ViewGroup container;

  public final ViewGroup panel;

  public final int type;

  /**
   * Nothing checks type against the container's class, so a mismatch shows up as a
   * ClassCastException in getRoot.
   */
  public ViewGroupSwitchBinding(ViewGroup container, ViewGroup panel, int type) {
    this.type = type;
    this.container = container;
    this.panel = panel;
  }

  @Override
  public final View getRoot() {
    // The container is a FrameLayout for types 0 and 1, a LinearLayout otherwise
    switch (this.type) {
      case 0:
        return (FrameLayout) this.container;
      case 1:
        return (FrameLayout) this.container;
      default:
        // Any type other than 0 or 1, negatives included, ends up here.
        return (LinearLayout) this.container;
    }
  }
}
