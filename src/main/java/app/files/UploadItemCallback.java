/*
 * Item-click handler for the upload list that either toggles an upload between running and stopped
 * or pops up an action menu for it, chosen by the kind fixed at construction. Toggling goes
 * through the fragment's UploadService: a running upload is stopped, its coroutine job is looked
 * up by file id and cancelled, and a Stop event goes to the service's state listener. An idle
 * upload gets a new UploadRecordJob launched on the IO dispatcher in the service's scope and
 * stored in the jobs map under its file id. The menu path anchors the transmission menu on the
 * item's card.
 */
package app.files;

import android.util.ArrayMap;
import android.view.Menu;

import androidx.appcompat.widget.PopupMenu;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import cc.peldenor.ixnofen.databinding.TransferItemBinding;
import app.download.MenuItemClickListener;
import cc.peldenor.ixnofen.util.ToastUtil;
import app.transfer.UploadRecordJob;
import app.view.ViewProvider;
import listener.UploadStateListener;
import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.app.actions.ItemClickListener;
import cc.peldenor.ixnofen.data.upload.Stop;
import cc.peldenor.ixnofen.data.upload.Upload;
import cc.peldenor.ixnofen.service.UploadService;
import cc.peldenor.ixnofen.ui.upload.UploadFragment;

/**
 * Both onItemClick cases delegate alike. The kind is examined again inside handleAction, which picks
 * the behaviour.
 */
public final class UploadItemCallback implements ItemClickListener {
    // 0: start or stop the upload, otherwise: show the item's action menu
    public final int kind;
    public final UploadFragment fragment;

    public UploadItemCallback(UploadFragment uploadFragment, int kind) {
        this.kind = kind;
        this.fragment = uploadFragment;
    }

    @Override
    public final void onItemClick(int position, ViewProvider viewProvider, Object item) {
        switch (kind) {
            case 0:
                // The item must be an Upload and the view provider a TransferItemBinding; anything
                // else fails the cast with a ClassCastException.
                handleAction(position, (Upload) item, (TransferItemBinding) viewProvider);
                return;
            default:
                handleAction(position, (Upload) item, (TransferItemBinding) viewProvider);
                return;
        }
    }

    /**
     * The position is used only by the menu branch, which hands it to the menu listener.
     */
    public final void handleAction(int position, Upload upload, TransferItemBinding transferItemBinding) {
        UploadFragment uploadFragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(upload, "data");
                    Intrinsics.checkNotNullParameter(transferItemBinding, "binding");
                    UploadService uploadService = uploadFragment.uploadService;
                    // The fragment's service must already be set; a null service throws here
                    // before any upload state changes.
                    Intrinsics.checkNotNull(uploadService);
                    boolean uploading = upload.isUploading();
                    ArrayMap jobs = uploadService.jobs;
                    if (uploading) {
                        upload.stop();
                        // The job map is keyed by file id; if no job was recorded for this upload,
                        // cancelling is skipped but the Stop event is still sent.
                        Job eventJob = (Job) jobs.get(upload.getFileId());
                        if (eventJob != null) {
                            // A null cause cancels the job with the default cancellation
                            // exception.
                            eventJob.cancel((CancellationException) null);
                        }
                        UploadStateListener channel = uploadService.channel;
                        if (channel != null) {
                            channel.onUploadStateChanged(new Stop(upload));
                        }
                    } else {
                        Long fileId = upload.getFileId();
                        CoroutineDispatcher io = Dispatchers.getIO();
                        UploadRecordJob uploadRecordJob = new UploadRecordJob(upload, uploadService, null);
                        // Storing the launched job under the file id is what lets the stop branch
                        // find and cancel it later; an earlier entry under the same id is
                        // replaced.
                        jobs.put(fileId, BuildersKt.launch(uploadService.scope, io, CoroutineStart.DEFAULT, uploadRecordJob));
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(upload, "data");
                    Intrinsics.checkNotNullParameter(transferItemBinding, "binding");
                    PopupMenu popupMenu = new PopupMenu(uploadFragment.requireContext(), transferItemBinding.card);
                    popupMenu.inflate(R.menu.menu_action_transmission);
                    Menu menu = popupMenu.getMenu();
                    Intrinsics.checkNotNullExpressionValue(menu, "popupMenu.menu");
                    ToastUtil.prepareMenu(menu);
                    // The menu listener is attached in the same call, right after show, before any
                    // menu click can be handled.
                    popupMenu.show();
                    // The click listener keeps the upload, the fragment and the same position, so menu
                    // actions apply to this item.
                    popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(upload, uploadFragment, position, 2));
                    return;
                }
        }
    }
}
