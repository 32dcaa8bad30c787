/*
 * Looks up the IxnofenUrl for the page's folder through IxnofenApi, wrapped in a Result.
 */
package app.file

import cc.peldenor.ixnofen.data.ixnofen.IxnofenPage
import cc.peldenor.ixnofen.data.ixnofen.IxnofenUrl
import ixnofen.api.IxnofenApi

suspend fun fetchFolder(page: IxnofenPage): Result<IxnofenUrl> {
    return IxnofenApi.fetchFolder(page.folderId)
}
