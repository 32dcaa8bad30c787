/*
 * Resolves a file's share URL to a download URL through IxnofenApi.fetchUrl, passing
 * FileIdCallback with type 0.
 */
package analyze

import ixnofen.api.IxnofenApi
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile

class ResolveFileUrlLambda(
  private val fileUrl : String,
  private val file : IxnofenFile
) {
  suspend operator fun invoke() : Result<String> {
    return IxnofenApi.fetchUrl(fileUrl, info = FileIdCallback(file, type = 0))
  }
}
