package app.files;

import androidx.viewpager.widget.ViewPager;

import app.common.ScrollableToTop;
import app.tabs.TabListener;

import com.google.android.material.tabs.llIl1IlI1Ill111_2;

/**
 * The type chooses the behaviour and fixes what target must be. Type 0 needs a SelectorTabsHost,
 * type 1 a TabsHost, and any other type a ViewPager. A mismatch fails with ClassCastException.
 */
public final class TabSelectionListener implements TabListener {
    public final int type;
    public final Object target;

    public TabSelectionListener(int type, Object target) {
        this.type = type; this.target = target;
    }

    @Override
    public final void onTabSelected(llIl1IlI1Ill111_2 tab) {
        if (this.type != 0) {
            if (this.type == 1) {
                TabsHost host = (TabsHost) this.target;
                Object fragment = host.fragments.get(tab.I1ll111IllllI1lI);
                if (fragment instanceof ScrollableToTop) {
                    ((ScrollableToTop) fragment).scrollToTop();
                }
            }
        } else {
            // Unlike type 1, there is no instanceof check here. The fragment at the tab index must
            // be an UploadSelectorFragment.
            SelectorTabsHost host = (SelectorTabsHost) this.target;
            ((UploadSelectorFragment) host.selectorFragments.get(tab.I1ll111IllllI1lI)).scrollToTop();
        }
    }

    @Override
    public final void onTabReselected() {
    }

    /**
     * Only types other than 0 and 1 act on unselect, by moving the pager to the unselected tab's
     * index.
     */
    @Override
    public final void onTabUnselected(llIl1IlI1Ill111_2 tab) {
        if (this.type != 0 && this.type != 1) {
            ((ViewPager) this.target).setCurrentItem(tab.I1ll111IllllI1lI);
        }
    }
}
