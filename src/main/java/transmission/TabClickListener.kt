package transmission

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import cc.peldenor.ixnofen.ui.TransmissionFragment

/** A toggle button of the transfers screen: shows page [index] (0 downloads, 1 uploads). */
class TabClickListener(private val fragment: TransmissionFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.binding!!.panel as ViewPager2).currentItem = index
    }
}
