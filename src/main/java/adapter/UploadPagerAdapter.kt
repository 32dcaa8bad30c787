package adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cc.peldenor.ixnofen.ui.upload.UploadFileFragment

/** The pages of the upload screen: its [UploadFileFragment.fragments], in order. */
class UploadPagerAdapter(private val fragment: UploadFileFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = fragment.fragments.size

    override fun createFragment(position: Int): Fragment = fragment.fragments[position]
}
