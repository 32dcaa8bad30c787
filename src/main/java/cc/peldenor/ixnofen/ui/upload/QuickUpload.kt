package cc.peldenor.ixnofen.ui.upload

import cc.peldenor.ixnofen.data.upload.FileInfo
import cc.peldenor.ixnofen.service.UploadService

/**
 * The quick upload's form of [UploadService.upload]: [fileInfo] is queued into the folder [folderId]
 * ([folderName]); [onProgress] hears (bytes sent, bytes in all) once its upload record exists.
 */
fun UploadService.upload(fileInfo: FileInfo, folderId: Long, folderName: String?, onProgress: (Long, Long) -> Unit) =
    upload(fileInfo, folderId, folderName.orEmpty()) { onProgress(0, fileInfo.fileLength) }
