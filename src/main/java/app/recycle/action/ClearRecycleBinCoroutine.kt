package app.recycle.action

import ixnofen.api.IxnofenApi

/**
 * Empties the whole bin in one request; permanent is passed through unchanged.
 */
suspend fun clearRecycleBin(permanent: Boolean): Result<String> =
        IxnofenApi.clearRecycleBin(permanent)
