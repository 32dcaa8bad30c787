package app.base

/**
 * [base.BaseFragment] under the name the upload tabs extend.
 */
open class BaseFragment : base.BaseFragment()
