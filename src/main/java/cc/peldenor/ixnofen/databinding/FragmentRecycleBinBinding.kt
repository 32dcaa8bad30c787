package cc.peldenor.ixnofen.databinding

import app.databinding.LoadingListBinding

/** The recycle bin's views (fragment_recycle_bin): a LoadingListBinding. */
typealias FragmentRecycleBinBinding = LoadingListBinding
