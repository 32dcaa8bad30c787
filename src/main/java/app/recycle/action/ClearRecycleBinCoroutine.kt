package app.recycle.action

import ixnofen.api.IxnofenApi

/**
 * Restores the whole bin ([restore]) or empties it, in one request.
 */
suspend fun clearRecycleBin(restore: Boolean): Result<String> =
        IxnofenApi.clearRecycleBin(restore)
