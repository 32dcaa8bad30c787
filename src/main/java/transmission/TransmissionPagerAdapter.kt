package transmission

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cc.peldenor.ixnofen.ui.TransmissionFragment

/** The pages of the transfers screen: its fragments, in order (downloads, uploads). */
class TransmissionPagerAdapter(private val fragment: TransmissionFragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = fragment.fragments.size

    override fun createFragment(position: Int): Fragment = fragment.fragments[position]
}
