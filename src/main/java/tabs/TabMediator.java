package tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Material's TabLayoutMediator under the name the classification tabs use: attach links the tabs
 * to the pager's pages.
 */
public final class TabMediator {
    private final TabLayoutMediator mediator;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    public void attach() {
        this.mediator.attach();
    }
}
