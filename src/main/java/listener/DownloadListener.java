package listener;

import cc.peldenor.ixnofen.data.download.Download;

/**
 * What DownloadService hands its downloads to, as the download list's click listener reads it
 * ({@code service.listener}); the service's owner type, callback.DownloadServiceOwner, is one.
 */
public interface DownloadListener {
    void addDownload(Download download);
}
