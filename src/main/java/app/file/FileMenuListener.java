/*
 * Dispatches one popup-menu choice for one file row: download, delete, copy or share a link, move,
 * or open details. When the row is selected, download and delete count the selected entries in the
 * list and ask for confirmation, handing the work to listener classes. Copy and share launch
 * coroutines in the fragment's lifecycle scope. Move and detail detach the search listener and
 * then navigate. The menu references are captured once in the constructor and only read on click.
 */
package app.file;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;

import androidx.navigation.fragment.FragmentKt;
import app.download.DownloadQueueViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile;
import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage;
import cc.peldenor.ixnofen.service.DownloadService;
import cc.peldenor.ixnofen.ui.file.FileFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ui.adapter.FilterableListAdapter;
import ui.adapter.IxnofenFileAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Handles a click in a file's popup menu. When the pressed file is selected, the action covers
 * every selected entry in ixnofenFiles; otherwise it covers only that file.
 */
public final class FileMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final IxnofenFileAdapter fileAdapter;

    /**
     * Scanned for selected entries by each multi-file action and passed on to the dialog listeners
     * and share tasks.
     */
    public final List ixnofenFiles;

    public final DownloadService downloadService;

    public final DownloadQueueViewModel downloadViewModel;

    /**
     * Runs before the copy or share of a selection, and is also passed to the multi-file download
     * and delete listeners.
     */
    public final Function0 callback;

    public final int position;

    public final ClipboardManager clipboardManager;

    /**
     * May be null. It is the only captured reference not checked below, and it is touched only
     * before navigating.
     */
    public final SearchView searchView;

    public final IxnofenPage ixnofenPage;

    public final IxnofenFile ixnofenFile;

    public final Fragment fragment;

    /**
     * All references are captured when the menu is built. position is handed unchanged to the
     * single-file delete listener, so it must still point at ixnofenFile's row.
     */
    public FileMenuListener(IxnofenFile ixnofenFile, Fragment fragment, ArrayList ixnofenFiles, IxnofenFileAdapter ixnofenFileAdapter, DownloadService downloadService, DownloadQueueViewModel downloadQueueViewModel, Function0 callback, int position, ClipboardManager clipboardManager, SearchView searchView, IxnofenPage ixnofenPage) {
        this.ixnofenFile = ixnofenFile;
        this.fragment = fragment;
        this.ixnofenFiles = ixnofenFiles;
        this.fileAdapter = ixnofenFileAdapter;
        this.downloadService = downloadService;
        this.downloadViewModel = downloadQueueViewModel;
        this.callback = callback;
        this.position = position;
        this.clipboardManager = clipboardManager;
        this.searchView = searchView;
        this.ixnofenPage = ixnofenPage;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Each captured reference except searchView is checked here, so a null throws before any
        // action starts.
        int position = this.position;
        IxnofenFile ixnofenFile = this.ixnofenFile;
        Intrinsics.checkNotNullParameter(ixnofenFile, "$ixnofenFile");
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "$this_with");
        List list = this.ixnofenFiles;
        Intrinsics.checkNotNullParameter(list, "$ixnofenFiles");
        IxnofenFileAdapter ixnofenFileAdapter = this.fileAdapter;
        Intrinsics.checkNotNullParameter(ixnofenFileAdapter, "$fileAdapter");
        DownloadService downloadService = this.downloadService;
        Intrinsics.checkNotNullParameter(downloadService, "$downloadService");
        DownloadQueueViewModel downloadQueueViewModel = this.downloadViewModel;
        Intrinsics.checkNotNullParameter(downloadQueueViewModel, "$downloadViewModel");
        Function0 zeroArgFunction = this.callback;
        Intrinsics.checkNotNullParameter(zeroArgFunction, "$callback");
        ClipboardManager clipboardManager = this.clipboardManager;
        Intrinsics.checkNotNullParameter(clipboardManager, "$clipboardManager");
        IxnofenPage ixnofenPage = this.ixnofenPage;
        Intrinsics.checkNotNullParameter(ixnofenPage, "$ixnofenPage");
        // Shared by the download and delete branches. Only one branch runs per click, so each
        // count starts at zero.
        int count = 0;
        if (menuItem.getItemId() == R.id.download) {
            if (ixnofenFile.isSelected()) {
                // Wrapped in an IntRef so the dialog's listener can read the same count after the
                // dialog closes.
                Ref.IntRef selectionCounter = new Ref.IntRef();
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Counts selected entries and throws if the count wraps negative. With
                        // three of five entries selected, count ends at 3, and that number appears
                        // in the title.
                        if (((IxnofenFile) iterator.next()).isSelected() && (count = count + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                selectionCounter.element = count;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
                dialogBuilder.setTitle("下载" + selectionCounter.element + "个文件");
                dialogBuilder.setMessage("是否立即下载已选择文件");
                dialogBuilder.setPositiveButton("下载", new FileDownloadListener(zeroArgFunction, list, ixnofenFileAdapter, downloadService, selectionCounter, downloadQueueViewModel));
                dialogBuilder.setNegativeButton("取消", null);
                dialogBuilder.show();
            } else {
                // An unselected file downloads at once with no dialog, and only this one file is
                // queued.
                downloadService.download(ixnofenFile, null, new DownloadTaskRunner(downloadQueueViewModel, null));
            }
        } else if (menuItem.getItemId() == R.id.delete) {
            if (ixnofenFile.isSelected()) {
                Ref.IntRef selectionCounter = new Ref.IntRef();
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        if (((IxnofenFile) iterator.next()).isSelected() && (count = count + 1) < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                selectionCounter.element = count;
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
                dialogBuilder.setTitle("删除" + selectionCounter.element + "个文件");
                dialogBuilder.setMessage("是否立即删除已选择文件,可在回收站中恢复");
                // The confirm listener gets the callback, list, counter and adapter, and deletes
                // every selected entry.
                dialogBuilder.setPositiveButton("删除", new DeleteFilesClickListener(zeroArgFunction, fragment, list, selectionCounter, ixnofenFileAdapter));
                dialogBuilder.setNegativeButton("取消", null);
                dialogBuilder.show();
            } else {
                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(fragment.requireContext());
                dialogBuilder.setTitle("删除" + ixnofenFile.getFileName());
                dialogBuilder.setMessage("是否删除该文件，删除后可在回收站中恢复");
                // Only the single-file listener gets position, so it can act on that one row in
                // the adapter and list.
                dialogBuilder.setPositiveButton("删除", new DeleteFileClickListener(position, fragment, ixnofenFileAdapter, ixnofenFile, list));
                dialogBuilder.setNegativeButton("取消", null);
                dialogBuilder.show();
            }
        } else if (menuItem.getItemId() == R.id.copy_text) {
            if (ixnofenFile.isSelected()) {
                // The callback runs before the task is launched, so its effect comes first.
                zeroArgFunction.invoke();
                // Passing the clipboard manager makes this the copy path. The share branch below
                // passes null in the same slot and is otherwise identical.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareSelectedFilesTask(clipboardManager, fragment, list, ixnofenFileAdapter, null));
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareLinkAction(ixnofenFile, clipboardManager, fragment, null));
            }
        } else if (menuItem.getItemId() == R.id.share_text) {
            if (ixnofenFile.isSelected()) {
                zeroArgFunction.invoke();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareSelectedFilesTask(null, fragment, list, ixnofenFileAdapter, null));
            } else {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareLinkAction(ixnofenFile, null, fragment, null));
            }
        } else if (menuItem.getItemId() != R.id.share_file) {
            if (menuItem.getItemId() == R.id.move) {
                SearchView searchView = this.searchView;
                if (searchView != null) {
                    // Detached before navigating, so the search view no longer forwards query
                    // changes once this screen is left.
                    searchView.setOnQueryTextListener(null);
                }
                if (ixnofenFile.isSelected()) {
                    ArrayList selectedFiles = new ArrayList();
                    int index = 0;
                    for (Object element : list) {
                        int nextIndex = index + 1;
                        // Guards against the index wrapping negative before it is used to refresh
                        // a row.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        IxnofenFile current = (IxnofenFile) element;
                        // Folders cannot be moved, so they are deselected first
                        if (current.isSelected() && current.isFolder()) {
                            current.setSelected(false);
                            FileFragment fileFragment = (FileFragment) fragment;
                            // Each deselected folder lowers the fragment's selected count by one.
                            // refreshItem redraws that row with its new state.
                            fileFragment.setSelectedCount(fileFragment.getFileViewModel().selectedCount - 1);
                            ixnofenFileAdapter.refreshItem(index, current);
                        }
                        // Checked again after the folder step, so only non-folder selected entries
                        // are collected.
                        if (current.isSelected()) {
                            selectedFiles.add(element);
                        }
                        index = nextIndex;
                    }
                    // Pre-sized to the number of selected files, falling back to 10 for a
                    // non-collection.
                    ArrayList idList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedFiles, 10));
                    Iterator fileIterator = selectedFiles.iterator();
                    while (fileIterator.hasNext()) {
                        idList.add(Long.valueOf(((IxnofenFile) fileIterator.next()).getFileId()));
                    }
                    int arrayIndex = 0;
                    // Copies the boxed IDs into a primitive array for the navigation action.
                    // Selected files with IDs 7 and 9 become {7, 9}.
                    long[] fileIds = new long[idList.size()];
                    Iterator idIterator = idList.iterator();
                    while (idIterator.hasNext()) {
                        fileIds[arrayIndex] = ((Number) idIterator.next()).longValue();
                        arrayIndex++;
                    }
                    NavController navController = FragmentKt.findNavController(fragment);
                    // If every selected entry was a folder, fileIds is empty and navigation still
                    // happens.
                    navController.navigate(new ActionFileFragmentToMoveFileDialogFragment(ixnofenPage, fileIds));
                } else if (ixnofenFile.isFile()) {
                    NavController navController = FragmentKt.findNavController(fragment);
                    navController.navigate(new ActionFileFragmentToMoveFileDialogFragment(ixnofenPage, new long[]{ixnofenFile.getFileId()}));
                }
            } else if (menuItem.getItemId() == R.id.detail) {
                SearchView searchView = this.searchView;
                if (searchView != null) {
                    searchView.setOnQueryTextListener(null);
                }
                NavController navController = FragmentKt.findNavController(fragment);
                // Details are keyed by getId(), whereas move uses getFileId().
                long fileId = ixnofenFile.getId();
                String fileName = ixnofenFile.getFileName();
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                int actionId = R.id.action_fileFragment_to_fileDetailsDialogFragment;
                Bundle bundle = new Bundle();
                // These keys match the ones FileDetailsDialogFragmentArgs.fromBundle requires, and
                // isFile is always supplied here.
                bundle.putLong("fileId", fileId);
                bundle.putString("fileName", fileName);
                bundle.putBoolean("isFile", ixnofenFile.isFile());
                navController.navigate(actionId, bundle, null);
            }
        }
        // Returns true on every path, so the popup treats each item click as consumed.
        return true;
    }
}
