/*
 * Shows downloads in a RecyclerView, each as a selectable card with name, size, status, progress
 * bar and a control button. createItemHolder inflates the item layout and checks every required
 * child, bindItem fills the fixed text and then calls bindDownload, which partial updates reach
 * through bindItemWithPayload. Icons are filled in lazily: shouldPrefetch reports items still
 * lacking one, and loadIcon picks one by completion state before handing over to the base adapter.
 * Clicks on the control button and check box go to DownloadItemClickListener, and controlListener
 * is set from outside through setDownloadControlListener.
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
import cc.peldenor.ixnofen.data.download.Download;

import cc.peldenor.ixnofen.util.LocalFiles;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.view.ViewProvider;
import cc.peldenor.ixnofen.databinding.SelectableFileItemBinding;
import app.filelist.SizeFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import listener.DownloadControlListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class DownloadAdapter extends FilterableListAdapter {
    /**
     * Null until setDownloadControlListener is called.
     */
    public DownloadControlListener controlListener;

    public DownloadAdapter(ArrayList items) {
        super(items);
    }

    // Refreshes the parts of an item that change while downloading; payload 1 also refreshes the selection.
    public static void bindDownload(Download download, SelectableFileItemBinding selectableFileItemBinding, Object payload) {
        // The literal 1 is boxed to an Integer and compared with equals, so only an Integer
        // payload of 1 refreshes the check box; null or any other payload leaves it as it is.
        if (Intrinsics.areEqual(payload, 1)) {
            selectableFileItemBinding.checkBox.setChecked(download.isSelected());
        }
        selectableFileItemBinding.icon.setImageDrawable(download.getIcon());
        MaterialTextView materialTextView = selectableFileItemBinding.subtitle;
        // The size is rewritten only while the subtitle shows exactly "-1B", so once another text
        // is shown later binds leave it alone.
        if (Intrinsics.areEqual(materialTextView.getText(), "-1B")) {
            materialTextView.setText(SizeFormat.formatSize(download.getLength()));
        }
        // A completed item hides its progress bar and control button.
        if (download.isCompleted()) {
            LinearProgressIndicator progressIndicator = selectableFileItemBinding.progressBar;
            progressIndicator.setVisibility(View.GONE);
            View button = selectableFileItemBinding.moreButton;
            button.setVisibility(View.GONE);
        } else {
            View button2 = selectableFileItemBinding.moreButton;
            button2.setVisibility(View.VISIBLE);
            // The button is drawn selected when the status equals 1; any other status clears the
            // selected state.
            button2.setSelected(download.getStatus() == 1);
            LinearProgressIndicator progressIndicator2 = selectableFileItemBinding.progressBar;
            progressIndicator2.setVisibility(View.VISIBLE);
            progressIndicator2.setProgress(download.getProgress());
        }
        // The status text is set in both branches, so it refreshes on every bind.
        selectableFileItemBinding.date.setText(download.getStatusStr());
    }

    @Override
    public final boolean shouldPrefetch(Object item) {
        Download download = (Download) item;
        // Stays true while the icon is null; loadIcon can set null, for example when there is no
        // extension, so such an item keeps reporting true.
        return download.getIcon() == null;
    }

    @Override
    public final boolean filterMatches(String key, Object item) {
        Download download = (Download) item;
        // Both sides are lowered with Locale.ROOT, so the match ignores case and the device
        // locale: key "PDF" matches name "report.pdf", and an empty key matches every name.
        String lowerName = download.getName().toLowerCase(Locale.ROOT);
        String lowerKey = key.toLowerCase(Locale.ROOT);
        return StringsKt.contains(lowerName, lowerKey, false);
    }

    @Override
    public final void onViewHolderCreated(BindingViewHolder holder) {
        SelectableFileItemBinding selectableFileItemBinding = (SelectableFileItemBinding) holder.binding;
        // Set once when the holder is created, so rebinding adds no listeners; each listener gets
        // the adapter and holder, with kind 0 for the control button and 1 for the check box.
        selectableFileItemBinding.moreButton.setOnClickListener(new DownloadItemClickListener(this, holder, 0));
        selectableFileItemBinding.checkBox.setOnClickListener(new DownloadItemClickListener(this, holder, 1));
    }

    @Override
    public final Integer loadIcon(Context context, Object item) {
        Download download = (Download) item;
        // Loads the file icon: from the file itself once downloaded, otherwise from its extension.
        if (download.isCompleted()) {
            // Completed downloads take the icon from the file at their path along with the
            // extension; unfinished ones only from the extension, and a null extension sets the
            // icon to null.
            download.setIcon(LocalFiles.fileIcon(context, download.getPath(), download.getExtension()));
        } else {
            String extension = download.getExtension();
            download.setIcon(extension != null ? LocalFiles.typeIcon(context, extension) : null);
        }
        // The base implementation then runs with the same item, and its Integer is returned
        // unchanged.
        return super.loadIcon(context, download);
    }

    @Override
    public final void bindItem(Object item, ViewProvider viewProvider) {
        Download download = (Download) item;
        SelectableFileItemBinding selectableFileItemBinding = (SelectableFileItemBinding) viewProvider;
        // Name and formatted length are set only on a full bind; bindDownload with payload 1 then
        // also syncs the check box with the selection.
        selectableFileItemBinding.title.setText(download.getName());
        selectableFileItemBinding.subtitle.setText(SizeFormat.formatSize(download.getLength()));
        bindDownload(download, selectableFileItemBinding, 1);
    }

    @Override
    public final void bindItemWithPayload(Object item, ViewProvider viewProvider, Object payload) {
        bindDownload((Download) item, (SelectableFileItemBinding) viewProvider, payload);
    }

    @Override
    public final ViewProvider createItemHolder(RecyclerView recyclerView, int i) {
        LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
        // With attachToRoot false the view is only parented by the RecyclerView when it adds the
        // holder.
        View itemView = inflater.inflate(R.layout.item_list_download, recyclerView, false);
        // Holds the id being looked up, so a missing view can be reported by name.
        int viewId = R.id.btn_control_download;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(itemView, R.id.btn_control_download);
        if (imageButton != null) {
            // Each step sets viewId before its lookup, so when one returns null the nested ifs
            // fall through to the throw naming that id; a layout without cb_download gets past the
            // button and reports cb_download.
            viewId = R.id.cb_download;
            MaterialCheckBox materialCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(itemView, R.id.cb_download);
            if (materialCheckBox != null) {
                viewId = R.id.iv_file_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.iv_file_icon);
                if (imageView != null) {
                    viewId = R.id.progress_horizontal;
                    LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(itemView, R.id.progress_horizontal);
                    if (progressBar != null) {
                        viewId = R.id.tv_file_name;
                        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.tv_file_name);
                        if (materialTextView != null) {
                            viewId = R.id.tv_file_size;
                            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.tv_file_size);
                            if (materialTextView2 != null) {
                                viewId = R.id.tv_file_status;
                                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.tv_file_status);
                                if (materialTextView3 != null) {
                                    viewId = R.id.tv_folder_name;
                                    // tv_folder_name is only checked for presence and is not kept
                                    // in the binding.
                                    if (((MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.tv_folder_name)) != null) {
                                        // The cast requires the layout's top view to be a
                                        // MaterialCardView.
                                        return new SelectableFileItemBinding((MaterialCardView) itemView, imageButton, materialCheckBox, imageView, progressBar, materialTextView, materialTextView2, materialTextView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns viewId into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(viewId)));
    }

    public final void setDownloadControlListener(DownloadControlListener downloadControlListener) {
        this.controlListener = downloadControlListener;
    }
}
