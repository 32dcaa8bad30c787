/*
 * RecyclerView adapter for upload rows that supplies upload-specific behaviour to
 * FilterableListAdapter's hooks. createItemHolder inflates and binds a row, and
 * onViewHolderCreated wires its action button once. bindItem fills the fixed text and then calls
 * applyPayload, which bindItemWithPayload also uses for partial refreshes. Icons are filled
 * lazily: shouldPrefetch flags uploads with no icon, loadIcon stores one on the Upload, and
 * getLoadedPayload picks the payload code for the follow-up rebind. filterMatches supplies
 * case-insensitive name matching.
 */
package ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.app.actions.ItemClickListener;
import app.filelist.SizeFormat;
import app.view.ViewProvider;
import cc.peldenor.ixnofen.data.upload.Upload;
import cc.peldenor.ixnofen.databinding.TransferItemBinding;

import cc.peldenor.ixnofen.util.LocalFiles;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UploadListAdapter extends FilterableListAdapter {
    /**
     * Control listener set through setUploadControlListener; null until then.
     */
    public ItemClickListener listener;
    /**
     * Holds the same list object passed to the superclass constructor.
     */
    public final List uploads;

    public UploadListAdapter(ArrayList uploadList) {
        super(uploadList);
        this.uploads = uploadList;
    }

    /**
     * Updates a row for a payload code, then always refreshes the progress bar, button and status
     * text. Codes are compared with equals on boxed values, so Integer 1 matches but Long 1 does
     * not. Code 1 redraws the thumbnail, code 4 rewrites the folder-name text, and any other code
     * touches neither. Example: payload 1 on an incomplete upload with status 1 sets the icon,
     * shows the button as selected, and shows the progress bar at getProgress().
     */
    public static void applyPayload(Upload upload, TransferItemBinding transferItemBinding, Object payload) {
        Intrinsics.checkNotNullParameter(upload, "data");
        Intrinsics.checkNotNullParameter(transferItemBinding, "binding");
        Intrinsics.checkNotNullParameter(payload, "type");
        boolean thumbnailPayload = Intrinsics.areEqual(payload, 1);
        View controlButton = transferItemBinding.actionButton;
        LinearProgressIndicator linearProgressIndicator = transferItemBinding.progressBar;
        if (thumbnailPayload) {
            transferItemBinding.thumbnail.setImageDrawable(upload.getIcon());
        } else if (Intrinsics.areEqual(payload, 4)) {
            transferItemBinding.date.setText(upload.getFolderName());
        }
        // Finished uploads hide the progress bar and control button; others show them.
        if (upload.isCompleted()) {
            Intrinsics.checkNotNullExpressionValue(linearProgressIndicator, "binding.progressHorizontal");
            linearProgressIndicator.setVisibility(View.GONE);
            Intrinsics.checkNotNullExpressionValue(controlButton, "binding.btnControlUpload");
            controlButton.setVisibility(View.GONE);
        } else {
            Intrinsics.checkNotNullExpressionValue(controlButton, "binding.btnControlUpload");
            controlButton.setVisibility(View.VISIBLE);
            // The button is marked selected exactly when the status is 1.
            controlButton.setSelected(upload.getStatus() == 1);
            Intrinsics.checkNotNullExpressionValue(linearProgressIndicator, "binding.progressHorizontal");
            linearProgressIndicator.setVisibility(View.VISIBLE);
            linearProgressIndicator.setProgress(upload.getProgress());
        }
        // Status text is set for both completed and unfinished uploads.
        transferItemBinding.size.setText(upload.getStatusStr());
    }

    @Override // ui.adapter.FilterableListAdapter
    public final boolean shouldPrefetch(Object item) {
        Upload upload = (Upload) item;
        Intrinsics.checkNotNullParameter(upload, "data");
        // True only while no icon is stored, so once loadIcon sets one the item no longer asks to
        // be prefetched.
        return upload.getIcon() == null;
    }

    @Override // ui.adapter.FilterableListAdapter
    public final Integer getLoadedPayload(Object item) {
        Upload upload = (Upload) item;
        Intrinsics.checkNotNullParameter(upload, "data");
        // Returns 1 while the icon is missing, otherwise the upload's status used as the code.
        // Through applyPayload, a status of 1 also redraws the thumbnail and 4 rewrites the folder
        // name, while other statuses only refresh the common part.
        return Integer.valueOf(upload.getIcon() == null ? 1 : upload.getStatus());
    }

    @Override // ui.adapter.FilterableListAdapter
    public final boolean filterMatches(String key, Object item) {
        Upload upload = (Upload) item;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(upload, "data");
        String name = upload.getName();
        Locale locale = Locale.ROOT;
        // Both sides are lowercased with Locale.ROOT, so matching does not depend on the device
        // language. Example: name "Photo.JPG" matches key "jpg". An empty key is contained in
        // every name, so it matches all items.
        String lowerName = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String lowerKey = key.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerKey, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        return StringsKt.contains(lowerName, lowerKey, false);
    }

    /**
     * Attaches an ActionClickListener of kind 0 to the row's action button once per holder rather
     * than on every bind.
     */
    @Override // ui.adapter.FilterableListAdapter
    public final void onViewHolderCreated(BindingViewHolder bindingViewHolder) {
        ((TransferItemBinding) bindingViewHolder.binding).actionButton.setOnClickListener(new ActionClickListener(this, 0, bindingViewHolder));
    }

    @Override // ui.adapter.FilterableListAdapter
    public final Integer loadIcon(Context context, Object item) {
        Upload upload = (Upload) item;
        Intrinsics.checkNotNullParameter(upload, "data");
        // The icon is stored on the Upload itself, so it survives rebinds and shouldPrefetch turns
        // false for this item.
        upload.setIcon(LocalFiles.fileIcon(context, upload.getPath(), upload.getExtension()));
        return super.loadIcon(context, upload);
    }

    @Override // ui.adapter.FilterableListAdapter
    public final void bindItem(Object item, ViewProvider viewProvider) {
        Upload upload = (Upload) item;
        TransferItemBinding transferItemBinding = (TransferItemBinding) viewProvider;
        Intrinsics.checkNotNullParameter(upload, "data");
        Intrinsics.checkNotNullParameter(transferItemBinding, "binding");
        transferItemBinding.title.setText(upload.getName());
        transferItemBinding.subtitle.setText(SizeFormat.formatSize(upload.getLength()));
        transferItemBinding.date.setText(upload.getFolderName());
        // Fixed text is set first; payload 1 then draws the thumbnail and refreshes the progress
        // and status part.
        applyPayload(upload, transferItemBinding, 1);
    }

    @Override // ui.adapter.FilterableListAdapter
    public final void bindItemWithPayload(Object item, ViewProvider viewProvider, Object payload) {
        applyPayload((Upload) item, (TransferItemBinding) viewProvider, payload);
    }

    @Override // ui.adapter.FilterableListAdapter
    public final ViewProvider createItemHolder(RecyclerView recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_list_upload, recyclerView, false);
        // Each required child is looked up in order and id always holds the last one tried, so the
        // exception below names the first missing view.
        int id = R.id.btn_control_upload;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(itemView, id);
        if (imageButton != null) {
            id = R.id.cb_upload;
            // The checkbox must exist but is not kept in the binding.
            if (((MaterialCheckBox) ViewBindings.findChildViewById(itemView, id)) != null) {
                id = R.id.iv_file_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, id);
                if (imageView != null) {
                    id = R.id.progress_horizontal;
                    LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(itemView, id);
                    if (linearProgressIndicator != null) {
                        id = R.id.tv_file_name;
                        MaterialTextView nameView = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                        if (nameView != null) {
                            id = R.id.tv_file_size;
                            MaterialTextView sizeView = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                            if (sizeView != null) {
                                id = R.id.tv_file_status;
                                MaterialTextView statusView = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                                if (statusView != null) {
                                    id = R.id.tv_folder_name;
                                    MaterialTextView folderView = (MaterialTextView) ViewBindings.findChildViewById(itemView, id);
                                    if (folderView != null) {
                                        // The root view must be a MaterialCardView or this cast
                                        // throws.
                                        return new TransferItemBinding((MaterialCardView) itemView, imageButton, imageView, linearProgressIndicator, nameView, sizeView, statusView, folderView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    public final void setUploadControlListener(ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }
}
