/*
 * Search-box text listener whose kind, fixed at construction, picks what the typed text filters.
 * Kind 0 filters an adapter's items, 1 the TransmissionFragment's current page, 2 an
 * AndroidDataFragment, 3 a LocalFileFragment, and any other kind the UploadFileFragment's current
 * page. The target is cast to the type its kind expects, so a mismatched pair throws
 * ClassCastException on the first change. Kinds 0 and 1 report the change as handled; the others
 * return false and leave SearchView's default behaviour on.
 */
package ui.adapter;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cc.peldenor.ixnofen.app.actions.FileFilterable;
import cc.peldenor.ixnofen.databinding.FrameBinding;
import cc.peldenor.ixnofen.databinding.ViewGroupSwitchBinding;
import cc.peldenor.ixnofen.ui.TransmissionFragment;
import cc.peldenor.ixnofen.ui.upload.AndroidDataFragment;
import cc.peldenor.ixnofen.ui.upload.LocalFileFragment;
import cc.peldenor.ixnofen.ui.upload.UploadFileFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FileSearchListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object target;

    public FileSearchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        int currentKind = this.kind;
        Object owner = this.target;
        switch (currentKind) {
            case 0:
                ((FilterableListAdapter) owner).getItemFilter().filter(newText);
                return true;
            case 1:
                TransmissionFragment transmissionFragment = (TransmissionFragment) owner;
                // A null newText becomes the string "null" here. The key is stored on the fragment
                // even when the current page does not filter.
                String key = String.valueOf(newText);
                // The result is discarded; the call only throws if the fragment is null.
                transmissionFragment.getClass();
                transmissionFragment.searchKey = key;
                ArrayList fragments = transmissionFragment.fragments;
                ViewGroupSwitchBinding viewGroupSwitchBinding = transmissionFragment.binding;
                Intrinsics.checkNotNull(viewGroupSwitchBinding);
                // The ViewPager2's current item index picks the fragment from the list, so the
                // list order must match the pager's pages. A page that is not FileFilterable is
                // skipped.
                Fragment fragment = (Fragment) fragments.get(((ViewPager2) viewGroupSwitchBinding.panel).getCurrentItem());
                if (fragment instanceof FileFilterable) {
                    ((FileFilterable) fragment).filterFiles(transmissionFragment.searchKey);
                }
                return true;
            case 2:
                ((AndroidDataFragment) owner).filterFiles(newText);
                return false;
            case 3:
                ((LocalFileFragment) owner).filterFiles(newText);
                return false;
            default:
                // Only this branch rejects a null newText, throwing before any filtering.
                Intrinsics.checkNotNullParameter(newText, "newText");
                UploadFileFragment uploadFileFragment = (UploadFileFragment) owner;
                ArrayList uploadFragments = uploadFileFragment.fragments;
                FrameBinding frameBinding = uploadFileFragment.binding;
                Intrinsics.checkNotNull(frameBinding);
                Fragment uploadFragment = (Fragment) uploadFragments.get(((ViewPager2) frameBinding.pager).getCurrentItem());
                if (uploadFragment instanceof FileFilterable) {
                    ((FileFilterable) uploadFragment).filterFiles(newText);
                }
                return false;
        }
    }

    /**
     * Submitting does nothing and returns false, leaving submit to the SearchView's default
     * handling.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }
}
