/*
 * Groups the main screen's views: a coordinator layout root, an app bar with a collapsing toolbar
 * and a toolbar, a fragment container, a floating action button and a bottom navigation bar. The
 * caller finds these views and passes them in. The binding keeps them as final fields and returns
 * the coordinator layout from getRoot.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.view.ViewProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MainScreenBinding implements ViewProvider {
  public final CoordinatorLayout root;

  public final AppBarLayout appBar;

  public final BottomNavigationView bottomNav;

  public final FrameLayout fragmentContainer;

  public final FloatingActionButton fab;

  public final MaterialToolbar toolbar;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Stores every argument unchecked, so a null fails only later, when that field is used.
   */
  public MainScreenBinding(CoordinatorLayout root, AppBarLayout appBar,
      BottomNavigationView bottomNav, FrameLayout fragmentContainer, FloatingActionButton fab,
      MaterialToolbar toolbar, CollapsingToolbarLayout collapsingToolbar) {
    this.root = root;
    this.appBar = appBar;
    this.bottomNav = bottomNav;
    this.fragmentContainer = fragmentContainer;
    this.fab = fab;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }
}
