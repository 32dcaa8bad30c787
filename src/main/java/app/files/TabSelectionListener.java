package app.files;

import androidx.viewpager.widget.ViewPager;

import callback.ScrollableToTop;

import com.google.android.material.tabs.TabLayout;

/**
 * The type chooses the behaviour and fixes what target must be. Type 0 needs a ClassificationFragment,
 * type 1 a TabsHost, and any other type a ViewPager. A mismatch fails with ClassCastException.
 */
public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int type;
    public final Object target;

    public TabSelectionListener(int type, Object target) {
        this.type = type; this.target = target;
    }

    /**
     * Tapping the tab already shown scrolls its page to the top.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        if (this.type != 0) {
            if (this.type == 1) {
                TabsHost host = (TabsHost) this.target;
                Object fragment = host.fragments.get(tab.getPosition());
                if (fragment instanceof ScrollableToTop) {
                    ((ScrollableToTop) fragment).scrollToTop();
                }
            }
        } else {
            // Unlike type 1, there is no instanceof check here. The fragment at the tab index must
            // be an UploadSelectorFragment.
            ClassificationFragment host = (ClassificationFragment) this.target;
            ((UploadSelectorFragment) host.fragments.get(tab.getPosition())).scrollToTop();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Only types other than 0 and 1 act on select, by moving the pager to the selected tab's index.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (this.type != 0 && this.type != 1) {
            ((ViewPager) this.target).setCurrentItem(tab.getPosition());
        }
    }
}
