/*
 * Finds the stored Download record for a file id, or builds one from the share data or the
 * service, inserts it, hands it to the callback and enqueues it on the main thread, then starts
 * the transfer through the service. The class is itself a suspend function of a CoroutineScope, so
 * it can be launched directly.
 */
package app.transfer

import android.os.Environment
import java.io.File
import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.service.DownloadService
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.litepal.LitePal

class DownloadJob(
	private val fileId: Long,
	private val shareFile: IxnofenShareFile?,
	private val service: DownloadService,
	private val fileName: String,
	private val file: IxnofenFile,
	private val scope: suspend (Download) -> Unit,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(coroutineScope: CoroutineScope) = run()

	suspend fun run() {
		var download: Download? = null
		try {
			download = LitePal.where("fileId = ?", fileId.toString()).findFirst(Download::class.java)

			// No stored record for this file yet: create, store and announce a new one
			if (download == null) {
				val newDownload = if (shareFile != null) {
					val dir = service.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
					val target = File(dir, fileName)
					// Comparing canonical paths rejects names like "../x" that resolve outside the
					// downloads directory; the added separator also stops a sibling such as
					// "Downloads2" from matching.
					if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
						throw IllegalArgumentException("Invalid file name: $fileName")
					}
					Download(fileId, fileName, shareFile.url, shareFile.pwd, "${dir}/${fileName}")
				} else {
					service.createDownload(fileId, fileName)
				}

				newDownload.extension = file.icon ?: shareFile?.extension
				download = newDownload

				download.icon = file.iconDrawable ?: shareFile?.icon

				download.insert()

				withContext(Dispatchers.Main) { scope(download!!) }

				download!!.saveThrows()

				withContext(Dispatchers.Main) { service.enqueueDownloadTask(download!!) }
			}

			Objects.toString(download)
			service.startDownload(download!!, shareFile?.downloadUrl)
		} catch (e: Throwable) {
			e.printStackTrace()

			// A cancelled job is only logged, so its record is not marked as failed.
			if (e !is CancellationException) {
				download?.run {
					error()
					service.fail(this, e.message)
				}
			}
		} finally {
			// Runs after success, failure or cancellation, so the job entry for this file id is
			// removed whatever happens.
			download?.update()
			service.jobs.remove(fileId)
		}
	}
}
