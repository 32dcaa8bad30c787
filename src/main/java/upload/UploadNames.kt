package upload

import app.files.ClassificationFragment
import cc.peldenor.ixnofen.ui.upload.LocalFileFragment

/** The upload screen's pages and view model under the names the screen gives them. */
typealias UploadFileListFragment = LocalFileFragment

typealias UploadClassificationFragment = ClassificationFragment

typealias UploadViewModel = app.files.UploadViewModel
