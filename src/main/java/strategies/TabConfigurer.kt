package strategies

import app.files.ClassificationFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Kind 4: names each tab of a [ClassificationFragment] by its title. */
class TabConfigurer(val kind: Int, val target: Any) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = (target as ClassificationFragment).titles[position]
    }
}
