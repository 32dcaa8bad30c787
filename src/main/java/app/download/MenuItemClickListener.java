/*
 * Performs the action picked in an item's popup menu, choosing by type among downloads,
 * recycle-bin files and uploads. The data and fragment are cast to the pair that matches the type,
 * so the creator must pass a consistent combination or a ClassCastException follows. Download
 * actions open, share, delete or describe local files. Recycle-bin actions confirm before
 * restoring or deleting one file or the whole selection. Upload actions open, share, copy a page
 * link, remove or describe the upload, and longer work is handed to lifecycle-scope coroutines and
 * dialog listeners.
 */
package app.download;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import androidx.lifecycle.LifecycleOwnerKt;
import app.actions.DialogClickListener2;
import cc.peldenor.ixnofen.util.ToastUtil;
import app.files.UploadRemoveCoroutine;
import app.filelist.RelativeDateFormat;
import app.filelist.SizeFormat;
import app.recycle.action.ExitSelectionListener;
import app.recycle.action.FileDeleteListener;
import base.BaseFragment;
import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.download.Download;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.data.upload.Upload;
import cc.peldenor.ixnofen.ui.download.DownloadFragment;
import cc.peldenor.ixnofen.ui.recycle.RecycleBinFragment;
import cc.peldenor.ixnofen.ui.upload.UploadFragment;
import ixnofen.api.IxnofenApi;
import cc.peldenor.ixnofen.util.LocalFiles;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/**
 * Handles the action menu of an item: type 0 for downloads, type 1 for the
 * recycle bin, any other type for uploads.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * Selects the branch in onMenuItemClick: 0 for Download data, 1 for IxnofenFile data, anything
     * else for Upload data.
     */
    public final int type;
    public final Object data;
    public final BaseFragment fragment;
    /**
     * Adapter position of the row, used by the single-item delete and removal paths.
     */
    public final int position;

    public MenuItemClickListener(Object data, BaseFragment fragment, int position, int type) {
        this.type = type;
        this.data = data;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int type = this.type;
        // action starts as the delete label and restore as true; only the recycle-bin branch
        // changes them.
        String action = "\u5220\u9664";
        int position = this.position;
        BaseFragment baseFragment = this.fragment;
        Object data = this.data;
        boolean restore = true;
        switch (type) {
            case 0:
                {
                    Download download = (Download) data;
                    DownloadFragment fragment = (DownloadFragment) baseFragment;
                    int itemId = item.getItemId();
                    if (itemId == R.id.open_file) {
                        // Opening needs a completed download, otherwise a toast is shown; a false
                        // result from openFile also produces a toast.
                        if (download.isCompleted()) {
                            String path = download.getPath();
                            if (!LocalFiles.openFile(new File(path))) {
                                ToastUtil.show("\u6e90\u6587\u4ef6\u4e0d\u5b58\u5728");
                            }
                        } else {
                            ToastUtil.show("\u8bf7\u7b49\u5f85\u4e0b\u8f7d\u5b8c\u6210");
                        }
                    } else if (itemId == R.id.share_file) {
                        if (download.isSelected()) {
                            // share every selected and completed download at once
                            ArrayList<File> files = new ArrayList<>();
                            // index counts every element, selected or not, so it matches the
                            // adapter position passed to refreshItem. For example, with rows
                            // [done+selected, running+selected, done+selected], files gets the
                            // files of rows 0 and 2, and row 1 keeps its selection.
                            int index = 0;
                            for (Object element : fragment.downloads) {
                                Download selected = (Download) element;
                                if (selected.isSelected() && selected.isCompleted()) {
                                    selected.setSelected(false);
                                    fragment.adapter.refreshItem(index, selected);
                                    files.add(new File(selected.getPath()));
                                }
                                index++;
                            }
                            Context context = fragment.requireContext();
                            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.addFlags(268435456);
                            intent.addFlags(1);
                            // Each file is converted with LocalFiles.contentUriOf and collected
                            // into the parcelable STREAM list of the SEND_MULTIPLE intent.
                            ArrayList uris = new ArrayList<>(files.size());
                            for (File file : files) {
                                uris.add(LocalFiles.contentUriOf(file));
                            }
                            intent.setType("*/*");
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                            // The chooser title includes files.size(), which is zero when no
                            // selected row is completed; the intent is started either way.
                            context.startActivity(Intent.createChooser(intent,
                                    "\u5206\u4eab" + files.size() + "\u4e2a\u6587\u4ef6\u5230"));
                        } else if (download.isCompleted()) {
                            Intent intent = LocalFiles.fileIntent(new File(download.getPath()),
                                    "android.intent.action.SEND");
                            fragment.requireContext()
                                    .startActivity(Intent.createChooser(intent, "\u5206\u4eab\u5230"));
                        }
                    } else if (itemId == R.id.delete_download) {
                        // A selected row deletes the whole selection through DeleteSelectedTask
                        // with no dialog here. An unselected row first asks for confirmation, and
                        // ConfirmDeleteListener gets the position and the download.
                        if (download.isSelected()) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment),
                                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteSelectedTask(fragment, null));
                        } else {
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                            builder.setTitle("\u5220\u9664" + download.getName());
                            builder.setMessage("\u6b64\u64cd\u4f5c\u5c06\u4f1a\u5220\u9664\u672c\u5730\u6587\u4ef6\u4ee5\u53ca\u4e0b\u8f7d\u8bb0\u5f55");
                            builder.setPositiveButton("\u5220\u9664",
                                    new ConfirmDeleteListener(position, download, fragment));
                            builder.setNegativeButton("\u53d6\u6d88", null);
                            builder.show();
                        }
                    } else if (itemId == R.id.detail_file) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                        builder.setTitle("\u6587\u4ef6\u8be6\u60c5");
                        // Seven lines: name, formatted size, relative time, status, URL, password
                        // and path. They become the dialog's list items, and DialogClickListener2
                        // receives the same array together with 1 and the fragment.
                        String[] details = new String[7];
                        details[0] = "\u6587\u4ef6\u540d: " + download.getName();
                        details[1] = "\u6587\u4ef6\u5927\u5c0f: "
                                + SizeFormat.formatSize(download.getLength());
                        details[2] = "\u4e0b\u8f7d\u65f6\u95f4: "
                                + RelativeDateFormat.formatRelative(download.getTime());
                        details[3] = "\u4e0b\u8f7d\u72b6\u6001: " + download.getStatusStr();
                        details[4] = "\u4e0b\u8f7d\u5730\u5740: " + download.getUrl();
                        String pwd = download.getPwd();
                        // A null password is shown as a fixed placeholder text rather than as
                        // null.
                        details[5] = "\u4e0b\u8f7d\u5bc6\u7801: ".concat(pwd == null ? "\u672a\u8bbe\u7f6e" : pwd);
                        details[6] = "\u5f53\u524d\u8def\u5f84: " + download.getPath();
                        DialogClickListener2 listener = new DialogClickListener2(details, 1, fragment);
                        builder.setItems(details, listener);
                        builder.setPositiveButton("\u5173\u95ed", null);
                        builder.show();
                    }
                    // True is returned even when the item id matches none of the cases, so the
                    // menu always treats the click as consumed.
                    return true;
                }
            case 1:
                {
                    IxnofenFile file = (IxnofenFile) data;
                    RecycleBinFragment fragment = (RecycleBinFragment) baseFragment;
                    if (file.isSelected()) {
                        // restore stays true only for restore_file, and then action is swapped to
                        // the restore label, so the title, the message and the positive listener
                        // all follow the chosen operation.
                        if (item.getItemId() != R.id.restore_file) {
                            restore = false;
                        }
                        if (restore) {
                            action = "\u6062\u590d";
                        }
                        // ExitSelectionListener receives the IntRef itself rather than a copied
                        // int.
                        Ref.IntRef selectedCount = new Ref.IntRef();
                        int count = 0;
                        // Counts the selected entries in fragment.files; for example, 3 selected
                        // out of 10 gives a title of action, then 3, then the suffix.
                        for (IxnofenFile selectedFile : (ArrayList<IxnofenFile>) fragment.files) {
                            if (selectedFile.isSelected()) {
                                count++;
                            }
                        }
                        selectedCount.element = count;
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                        builder.setTitle(action + selectedCount.element + "\u4e2a\u6587\u4ef6");
                        builder.setMessage("\u6587\u4ef6" + action
                                + "\u540e\u5c06\u663e\u793a\u5728\u6839\u76ee\u5f55,\u8bf7\u8fd4\u56de\u6587\u4ef6\u5217\u8868\u540e\u8fdb\u884c\u5237\u65b0\u5373\u53ef");
                        builder.setPositiveButton("\u662f", new ExitSelectionListener(fragment, selectedCount, restore));
                        builder.setNegativeButton("\u5426", null);
                        builder.show();
                    } else {
                        if (item.getItemId() != R.id.restore_file) {
                            restore = false;
                        }
                        if (restore) {
                            action = "\u6062\u590d";
                        }
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                        builder.setTitle(action + file.getFileName());
                        builder.setMessage("\u662f\u5426" + action + "\u8be5\u6587\u4ef6,\u6587\u4ef6" + action
                                + "\u540e\u5c06\u663e\u793a\u5728\u6839\u76ee\u5f55\uff0c\u8bf7\u8fd4\u56de\u6587\u4ef6\u5217\u8868\u540e\u8fdb\u884c\u5237\u65b0\u5373\u53ef");
                        builder.setPositiveButton("\u662f",
                                new FileDeleteListener(fragment, file, restore, position));
                        builder.setNegativeButton("\u5426", null);
                        builder.show();
                    }
                    return true;
                }
            default:
                {
                    // Both open and share build a local File from the upload's path and name
                    // through LocalFiles.localFile.
                    Upload upload = (Upload) data;
                    UploadFragment fragment = (UploadFragment) baseFragment;
                    int itemId = item.getItemId();
                    if (itemId == R.id.open_file) {
                        // Unlike the download branch, a false result from openFile produces no
                        // message here.
                        LocalFiles.openFile(LocalFiles.localFile(upload.getPath(),
                                upload.getName()));
                    } else if (itemId == R.id.share_file) {
                        Intent intent = Intent.createChooser(LocalFiles.fileIntent(LocalFiles.localFile(upload.getPath(),
                                upload.getName()), "android.intent.action.SEND"), "\u5206\u4eab\u5230");
                        fragment.startActivity(intent);
                    } else if (itemId == R.id.copy_text) {
                        // The link is IxnofenApi.pageUrl applied to a fixed base address, followed
                        // by the upload's encrypt id; the detail dialog builds it the same way.
                        String url = IxnofenApi.pageUrl("https://www.lanzoui.com/") + upload.getEncryptId();
                        ((ClipboardManager) fragment.clipboardManager.getValue())
                                .setPrimaryClip(ClipData.newPlainText("url", url));
                    } else if (itemId == R.id.delete_download) {
                        // Removal runs in UploadRemoveCoroutine on the fragment's lifecycle scope
                        // with no confirmation dialog, and is given the row position.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment),
                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadRemoveCoroutine(fragment, upload, position));
                    } else if (itemId == R.id.detail_file) {
                        // Six lines, with the page link in place of a password entry;
                        // DialogClickListener2 gets 4 here, where the download dialog passes 1.
                        String[] details = new String[6];
                        String url = IxnofenApi.pageUrl("https://www.lanzoui.com/") + upload.getEncryptId();
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                        builder.setTitle("\u6587\u4ef6\u8be6\u60c5");
                        details[0] = "\u6587\u4ef6\u540d: " + upload.getName();
                        details[1] = "\u6587\u4ef6\u5927\u5c0f: "
                                + SizeFormat.formatSize(upload.getLength());
                        details[2] = "\u4e0a\u4f20\u65f6\u95f4: "
                                + RelativeDateFormat.formatRelative(upload.getTime());
                        details[3] = "\u4e0a\u4f20\u72b6\u6001: " + upload.getStatusStr();
                        details[4] = "\u4e0b\u8f7d\u5730\u5740: " + url;
                        details[5] = "\u5f53\u524d\u8def\u5f84: " + upload.getPath();
                        DialogClickListener2 listener = new DialogClickListener2(details, 4, fragment);
                        builder.setItems(details, listener);
                        builder.setPositiveButton("\u5173\u95ed", null);
                        builder.show();
                    }
                    return true;
                }
        }
    }
}
