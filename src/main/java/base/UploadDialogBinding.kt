package base

/** The user page's base under the name it extends: a [BaseFragment]. */
open class UploadDialogBinding : BaseFragment()
