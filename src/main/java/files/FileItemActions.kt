package files

import analyze.OnItemLongClickListener

/** A long-press handler that serves several screens; [mode] tells which one. */
interface FileItemActions : OnItemLongClickListener {
    val mode: Int
}
