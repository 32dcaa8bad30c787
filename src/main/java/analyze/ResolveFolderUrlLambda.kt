/*
 * Resolves a folder URL through IxnofenApi.fetchUrl, passing the file in a FileIdCallback of type
 * 1, and returns that Result unchanged.
 */
package analyze

import ixnofen.api.IxnofenApi
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile

class ResolveFolderUrlLambda(
  private val folderUrl   : String,
  private val file        : IxnofenFile
) {
  suspend operator fun invoke() : Result<String> {
    return IxnofenApi.fetchUrl(
      url = folderUrl,
      info = FileIdCallback(file, type = 1)
    )
  }
}
