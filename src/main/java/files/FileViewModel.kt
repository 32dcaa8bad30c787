package files

import app.download.DownloadQueueViewModel

/** The view model the file graph's screens share: the download list. */
typealias FileViewModel = DownloadQueueViewModel
