/*
 * Starts analysis of a shared file link. The share's URL and password go to
 * IxnofenApi.analyzeFile, together with a ShareFileAnalyzerLambda built from the same share,
 * dialog and file holder.
 */
package analyze

import app.navigation.ShareFileAnalyzerLambda
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFileDialogFragment
import ixnofen.api.IxnofenApi
import kotlin.jvm.internal.Ref

/**
 * scope holds a mutable IxnofenFile reference, passed unchanged to the lambda.
 */
class ShareFileAnalyzer(private val shareFile: IxnofenShareFile, private val fragment: AnalyzeFileDialogFragment, private val scope: Ref.ObjectRef<IxnofenFile>) {
    suspend operator fun invoke() = IxnofenApi.analyzeFile(shareFile.url, shareFile.pwd, ShareFileAnalyzerLambda(shareFile, fragment, scope, 1))
}
