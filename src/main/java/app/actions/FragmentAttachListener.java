/*
 * Watches fragments attaching to a fragment manager. For each one that is a BaseFragment, it asks
 * the MainActivity to show that fragment's toolbar view, and it ignores every other fragment.
 */
package app.actions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseFragment;

import cc.peldenor.ixnofen.MainActivity;

public final class FragmentAttachListener implements FragmentOnAttachListener {
    public final MainActivity activity;
    public final NavHostFragment navHost;

    public FragmentAttachListener(MainActivity mainActivity, NavHostFragment navHostFragment) {
        this.activity = mainActivity;
        this.navHost = navHostFragment;
    }

    /** A screen of the app shows its own toolbar view in the activity's toolbar. */
    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        // The instanceof check comes before the cast, so any other fragment type passes through
        // without effect.
        if (fragment instanceof BaseFragment) {
            activity.showToolbarView((BaseFragment) fragment);
        }
    }
}
