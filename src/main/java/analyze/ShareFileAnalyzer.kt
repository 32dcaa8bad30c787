package analyze

import app.download.DownloadHolder
import app.navigation.ShareFileAnalyzerLambda
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.ui.analyze.AnalyzeFileDialogFragment
import ixnofen.api.IxnofenApi

/**
 * Resolves the share link with its password; the lambda gets this file, fragment and scope.
 */
class ShareFileAnalyzer(private val shareFile: IxnofenShareFile, private val fragment: AnalyzeFileDialogFragment, private val scope: DownloadHolder) {
    suspend operator fun invoke() = IxnofenApi.analyzeFile(shareFile.url, shareFile.pwd, ShareFileAnalyzerLambda(shareFile, fragment, scope, 1))
}
