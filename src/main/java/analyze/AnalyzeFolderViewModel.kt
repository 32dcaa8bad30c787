package analyze

/** The shared-folder dialog's view model: the pages of the folder's files. */
typealias AnalyzeFolderViewModel = IxnofenShareViewModel
