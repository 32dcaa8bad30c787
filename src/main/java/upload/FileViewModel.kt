package upload

import app.files.UploadListViewModel

/**
 * The upload list kept on the file screen's back-stack entry, under the name the upload screen gives
 * it: the same instance that the transfer screen's upload page shows.
 */
typealias FileViewModel = UploadListViewModel
