package storage

/** The app data page's view models and arguments under the names AndroidDataFragment gives them. */
typealias UploadViewModel = app.files.UploadViewModel

typealias AndroidDataViewModel = app.files.SelectionViewModel

typealias AndroidDataFragmentArgs = app.files.AndroidDataFragmentArgs
