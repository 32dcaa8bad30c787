package app.actions;

import androidx.fragment.app.II1l11Il1III_2;
import androidx.navigation.fragment.NavHostFragment;

import cc.peldenor.ixnofen.MainActivity;

/**
 * Keeps the main activity and its navigation host fragment together for this listener.
 */
public final class FragmentAttachListener implements II1l11Il1III_2 {
    public final MainActivity activity;
    public final NavHostFragment navHost;

    public FragmentAttachListener(MainActivity mainActivity, NavHostFragment navHostFragment) {
        this.activity = mainActivity;
        this.navHost = navHostFragment;
    }
}
