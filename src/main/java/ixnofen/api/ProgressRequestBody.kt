package ixnofen.api

import app.transfer.UploadTaskState
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer

/**
 * The body of an upload, wrapped so that every byte written goes through [UploadProgressSink], which
 * counts it into [bytesWritten] and the upload of [state].
 */
class ProgressRequestBody(private val body: RequestBody, @JvmField val state: UploadTaskState) : RequestBody() {
    @JvmField
    var bytesWritten = 0L

    override fun contentType() = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val counted = UploadProgressSink(sink, this, contentLength()).buffer()
        body.writeTo(counted)
        counted.flush()
    }
}
