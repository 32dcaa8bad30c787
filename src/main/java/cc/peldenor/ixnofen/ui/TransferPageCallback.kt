package cc.peldenor.ixnofen.ui

import androidx.viewpager2.widget.ViewPager2
import cc.peldenor.ixnofen.ui.TransmissionFragment

/**
 * The page callback of the transfers screen (kind 2): the toggle button of the page
 * shown is checked, so the toolbar follows a swipe.
 */
class TransferPageCallback(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: TransmissionFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val toolBarBinding = fragment.toolBarBinding ?: return
        (if (position == 0) toolBarBinding.btnDownload else toolBarBinding.btnUpload).isChecked = true
    }
}
