package app.actions;

import androidx.fragment.app.FragmentOnAttachListener;
import androidx.navigation.fragment.NavHostFragment;

import cc.peldenor.ixnofen.MainActivity;

/**
 * Keeps the main activity and its navigation host fragment together for this listener.
 */
public final class FragmentAttachListener implements FragmentOnAttachListener {
    public final MainActivity activity;
    public final NavHostFragment navHost;

    public FragmentAttachListener(MainActivity mainActivity, NavHostFragment navHostFragment) {
        this.activity = mainActivity;
        this.navHost = navHostFragment;
    }
}
