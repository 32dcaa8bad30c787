package databinding

import cc.peldenor.ixnofen.databinding.ScrollableListBinding
import cc.peldenor.ixnofen.databinding.ToggleBinding

/** The link analyser's views (dialog_analyze_file): ToggleBinding's second form. */
typealias UploadDialogBinding = ToggleBinding

/** The shared folder's views (dialog_analyze_folder): ScrollableListBinding's first form. */
typealias DialogAnalyzeFolderBinding = ScrollableListBinding
