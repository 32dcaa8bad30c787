/*
 * Keeps a LinearLayout root together with a TabLayout and a ViewPager2, all passed in by the
 * caller. getRoot returns the layout.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewProvider {
  
  public final LinearLayout root;

  public final TabLayout tabs;

  public final ViewPager2 pager;

  /**
   * The int argument is not stored.
   */
  public TabPagerBinding(LinearLayout root, TabLayout tabs, ViewPager2 pager, int dummy) {
    this.root = root;
    this.tabs = tabs;
    this.pager = pager;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
