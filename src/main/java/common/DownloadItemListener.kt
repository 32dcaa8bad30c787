package common

/** The download list's row listener under the name the download page uses. */
typealias DownloadItemListener = app.download.ItemClickListener
