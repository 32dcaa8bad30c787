package cc.peldenor.ixnofen.data.download

import org.litepal.crud.LitePalSupport

/** One byte range [start]..[end] (inclusive) of a download, kept by LitePal; [start] moves on as bytes arrive. */
class Thread(var downloadId: Long, var start: Long, var end: Long) : LitePalSupport() {

    val isCompleted: Boolean get() = start > end

    fun update() = saveThrows()
}
