/*
 * Routes a click on a download row by the listener's type. Type 0 starts, pauses or resumes the
 * download through the fragment's DownloadService; any other type opens a popup action menu
 * anchored on the row's card. That menu's item clicks go to a MenuItemClickListener in download
 * mode (type 0), which carries the same download, fragment and position.
 */
package app.download;

import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import cc.peldenor.ixnofen.databinding.SelectableFileItemBinding;
import cc.peldenor.ixnofen.util.ToastUtil;
import app.view.ViewProvider;
import cc.peldenor.ixnofen.R;
import cc.peldenor.ixnofen.data.download.Download;
import cc.peldenor.ixnofen.service.DownloadService;
import cc.peldenor.ixnofen.ui.download.DownloadFragment;
import com.google.android.material.card.MaterialCardView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import listener.DownloadListener;
import listener.OnItemClickListener;
import task.DownloadTask;

import java.util.Objects;

/**
 * Handles clicks on download items: type 0 starts or pauses a download,
 * any other type opens the item's action menu.
 */
public final class ItemClickListener implements OnItemClickListener {
    public final int type;
    public final DownloadFragment fragment;

    public ItemClickListener(DownloadFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, ViewProvider binding, Object data) {
        switch (type) {
            case 0:
                onDownloadClick(position, (Download) data, (SelectableFileItemBinding) binding);
                return;
            default:
                onDownloadClick(position, (Download) data, (SelectableFileItemBinding) binding);
                return;
        }
    }

    /**
     * Type 0 leaves completed downloads untouched. For the rest it picks one of three paths from
     * the download's own state and from the service's job map, which is keyed by file id.
     */
    public final void onDownloadClick(int position, Download download, SelectableFileItemBinding binding) {
        switch (type) {
            case 0:
                {
                    DownloadService service = this.fragment.getDownloadService();
                    // The click requires the fragment to already hold a DownloadService; a null
                    // one throws here.
                    Objects.requireNonNull(service);
                    if (!download.isCompleted()) {
                        if (download.isDownloading()) {
                            // Pausing: after stop, the service's listener, if one is registered,
                            // is cast to DownloadFragment and handed the download again through
                            // addDownload.
                            download.stop();
                            DownloadListener listener = service.listener;
                            if (listener != null) {
                                ((DownloadFragment) listener).addDownload(download);
                            }
                        } else if ((Job) service.jobs.get(download.getFileId()) != null) {
                            // a job is already running for this file: resume it and wake it up
                            download.download();
                            synchronized (download) {
                                download.notifyAll();
                            }
                        } else {
                            // With no job yet, a new DownloadTask is launched in the service scope
                            // and its Job is stored under the file id, which sends a later click
                            // to the resume branch.
                            service.jobs.put(download.getFileId(),
                                    BuildersKt.launch(service.scope,
                                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DownloadTask(service, download, null)));
                        }
                    }
                    return;
                }
            default:
                {
                    MaterialCardView view = binding.card;
                    DownloadFragment fragment;
                    PopupMenu popupMenu = new PopupMenu((fragment = this.fragment)
                            .requireContext(), view);
                    popupMenu.inflate(R.menu.menu_action_transmission);
                    Menu menu = popupMenu.getMenu();
                    ToastUtil.prepareMenu(menu);
                    popupMenu.show();
                    // The position and download travel to the menu listener so its actions work on
                    // this exact row.
                    popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(download, fragment, position, 0));
                    return;
                }
        }
    }
}
