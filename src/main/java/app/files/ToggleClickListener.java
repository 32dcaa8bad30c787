/*
 * Click handler for an UploadFileFragment. Index 0 starts an upload, and any other index moves the
 * fragment's ViewPager2 to the page matching the clicked button.
 */
package app.files;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cc.peldenor.ixnofen.ui.upload.UploadFileFragment;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleClickListener implements View.OnClickListener {

    public final int index;
    public final UploadFileFragment fragment;

    public ToggleClickListener(UploadFileFragment fragment, int index) {
        this.index = index; this.fragment = fragment; }

    @Override public final void onClick(View view) {
        switch (this.index) {
            case 0 -> {
                fragment.startUpload();
            }
            default -> {
                ViewPager2 pager =  (ViewPager2) fragment.binding.viewPager;
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) fragment.toggleBinding.container;
                // The page comes from the clicked view's position in the toggle group, not from
                // index, so button order must match page order; false switches pages without
                // smooth scrolling.
                pager.setCurrentItem(group.indexOfChild(view), false);
            }
        }
    }
}
