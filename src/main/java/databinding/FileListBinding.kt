package databinding

/** [app.databinding.RefreshListBinding] under the name AndroidDataFragment gives it. */
typealias FileListBinding = app.databinding.RefreshListBinding
