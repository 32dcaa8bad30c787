package files

/** [app.files.UploadViewModel] under the name LocalFileFragment gives it. */
typealias UploadViewModel = app.files.UploadViewModel
