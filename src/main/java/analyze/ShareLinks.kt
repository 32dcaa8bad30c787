package analyze

import cc.peldenor.ixnofen.data.download.Download
import cc.peldenor.ixnofen.data.ixnofen.IxnofenFile
import cc.peldenor.ixnofen.data.ixnofen.IxnofenShareFile
import cc.peldenor.ixnofen.service.DownloadService

/** A share link whose direct download link ([dlUrl]) is known. */
fun IxnofenShareFile(url: String, dlUrl: String?): IxnofenShareFile = IxnofenShareFile(url, downloadUrl = dlUrl)

/** Queues [file] of [share] with the bound service (which must be bound by now); [observer] gets the download. */
fun DownloadService?.downloadFile(file: IxnofenFile, share: IxnofenShareFile, observer: suspend (Download) -> Unit) =
    this!!.download(file, share, observer)
