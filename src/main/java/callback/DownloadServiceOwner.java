package callback;

import cc.peldenor.ixnofen.data.download.Download;
import listener.DownloadListener;

/**
 * The screen that DownloadService reports its downloads to (its owner): a new download, its progress
 * and its failure each hand the download to {@link #addDownload}.
 */
public interface DownloadServiceOwner extends DownloadListener {
    @Override
    void addDownload(Download download);
}
