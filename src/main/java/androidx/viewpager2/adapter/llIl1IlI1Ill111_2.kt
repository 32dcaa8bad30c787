package androidx.viewpager2.adapter

import androidx.viewpager2.widget.ViewPager2
import cc.peldenor.ixnofen.ui.TransmissionFragment

/**
 * The app's page callback of the transfers screen (kind 2), kept under this name: the toggle button of the page
 * shown is checked, so the toolbar follows a swipe.
 */
class llIl1IlI1Ill111_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val fragment: TransmissionFragment) :
    ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val toolBarBinding = fragment.toolBarBinding ?: return
        (if (position == 0) toolBarBinding.btnDownload else toolBarBinding.btnUpload).isChecked = true
    }
}
