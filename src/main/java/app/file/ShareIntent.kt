package app.file

import android.content.Intent

/**
 * A plain-text send intent carrying [text], for the system chooser.
 */
fun createShareIntent(text: String): Intent =
    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
