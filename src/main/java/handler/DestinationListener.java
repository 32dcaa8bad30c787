package handler;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import cc.peldenor.ixnofen.databinding.LoadingListBinding;
import cc.peldenor.ixnofen.databinding.RefreshListBinding;
import app.files.UploadSelectorFragment;

import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment;

/**
 * A page of the upload screens listening to the navigation: the destination shown when it is added
 * is the page's own; when another one comes up, the page's progress bar is hidden, so no load
 * indicator keeps turning under the other screen, and the listener removes itself. Kind 1: an
 * AndroidDataFragment; any other kind: an UploadSelectorFragment.
 */
public class DestinationListener implements NavController.OnDestinationChangedListener {
    public final int kind;
    public final Fragment fragment;
    private int ownDestination;

    public DestinationListener(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        if (ownDestination == 0) {
            ownDestination = destination.getId();
            return;
        }
        if (destination.getId() == ownDestination) {
            return;
        }
        View progress = null;
        if (kind == 1) {
            RefreshListBinding binding = ((AndroidDataFragment) fragment).binding;
            if (binding != null) {
                progress = binding.progress;
            }
        } else {
            LoadingListBinding binding = ((UploadSelectorFragment) fragment).binding;
            if (binding != null) {
                progress = binding.progress;
            }
        }
        if (progress != null) {
            progress.setVisibility(View.INVISIBLE);
        }
        controller.removeOnDestinationChangedListener(this);
    }
}
