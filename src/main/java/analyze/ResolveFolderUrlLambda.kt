package analyze

import api.LanzouApi
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile

class ResolveFolderUrlLambda(
  private val folderUrl   : String,
  private val file        : IxnofenFile
) {
  /**
   * Differs from file resolution only in passing type 1.
   */
  suspend operator fun invoke() : Result<String> {
    return LanzouApi.fetchUrl(
      url = folderUrl,
      viewModel = UploadViewModel2(file, type = 1)
    )
  }
}
