package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.files.ClassificationFragment

/** The tabs of the classification page: its [ClassificationFragment.fragments], in order. */
class ClassificationPagerAdapter(private val fragment: ClassificationFragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = fragment.fragments.size

    override fun createFragment(position: Int): Fragment = fragment.fragments[position]
}
