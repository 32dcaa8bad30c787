package app.owner;

import cc.peldenor.ixnofen.data.download.Download;

/**
 * DownloadService's owner (callback.DownloadServiceOwner) under the name the decompiled notify step
 * (app.transfer.ShowDownloadTask) keeps it by.
 */
public interface DownloadServiceOwner {
    void addDownload(Download download);
}
