package app.files;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of tabs, one page fragment per tab in the order of the tabs.
 */
public abstract class TabsHost extends Fragment {
    public final List<Fragment> fragments = new ArrayList<>();
}
