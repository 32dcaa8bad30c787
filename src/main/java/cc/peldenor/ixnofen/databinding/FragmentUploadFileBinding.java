/*
 * Binds the upload screen's inflated layout to typed fields. inflate builds the view tree and
 * finds the pager and the upload button by id, then hands both to the constructor, which passes
 * them to FrameBinding and keeps them under its own field names.
 */
package cc.peldenor.ixnofen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cc.peldenor.ixnofen.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The upload screen's layout (fragment_upload_file): the pager of its pages over the upload button.
 * As a {@link FrameBinding} (variant 1) the button is contentView and the pager footerView.
 */
public final class FragmentUploadFileBinding extends FrameBinding {
  public final ViewPager2 viewpager2;

  /**
   * viewpager2 under the name ToggleClickListener reads it.
   */
  public final ViewPager2 viewPager;

  public final FloatingActionButton fabUpload;

  public FragmentUploadFileBinding(FrameLayout root, ViewPager2 viewpager2,
      FloatingActionButton fabUpload) {
    super(root, fabUpload, viewpager2, 1);
    this.viewpager2 = viewpager2;
    this.viewPager = viewpager2;
    this.fabUpload = fabUpload;
  }

  public static FragmentUploadFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the root by hand makes the call return the
    // layout's own FrameLayout, not the parent, which the cast below needs.
    final View root = inflater.inflate(R.layout.fragment_upload_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id always holds the id being looked up, so a failed lookup names the missing view: the
    // pager's id if the pager is absent, otherwise the button's id.
    int id = R.id.viewpager2;
    final ViewPager2 viewpager2 = (ViewPager2) ViewBindings.findChildViewById(root, id);
    if (viewpager2 != null) {
      id = R.id.fab_upload;
      final FloatingActionButton fabUpload = (FloatingActionButton) ViewBindings.findChildViewById(root, id);
      if (fabUpload != null) {
        return new FragmentUploadFileBinding((FrameLayout) root, viewpager2, fabUpload);
      }
    }
    final String resourceName = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
