/*
 * Fetches a shared file by its URL and password, handing the listener's loadStep to
 * IxnofenApi.fetchShareFile.
 */
package analyze

import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import ixnofen.api.IxnofenApi

class ShareFileLoader(private val shareFile: IxnofenShareFile, private val listener: IxnofenShareViewModel) {
    suspend operator fun invoke() = IxnofenApi.fetchShareFile(listener.loadStep, shareFile.url, shareFile.pwd)
}
