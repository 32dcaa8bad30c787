package databinding

/** [cc.peldenor.ixnofen.databinding.RefreshListBinding] under the name AndroidDataFragment gives it. */
typealias FileListBinding = cc.peldenor.ixnofen.databinding.RefreshListBinding
