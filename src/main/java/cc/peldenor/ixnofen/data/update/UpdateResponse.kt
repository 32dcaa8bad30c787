package cc.peldenor.ixnofen.data.update

/** A reply of the update check; [Update.url] is where the new version is. */
class UpdateResponse {
    class Update(val url: String)
}
