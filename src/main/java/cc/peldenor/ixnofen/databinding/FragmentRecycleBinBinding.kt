package cc.peldenor.ixnofen.databinding


/** The recycle bin's views (fragment_recycle_bin): a LoadingListBinding. */
typealias FragmentRecycleBinBinding = LoadingListBinding
