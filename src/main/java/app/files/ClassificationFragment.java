/*
 * Hosts a tab strip and a ViewPager2 with seven UploadSelectorFragment pages, each built with its
 * own "type" argument from 0 to 6. filterFiles passes a query only to the page that is currently
 * showing. Each page is reached through the fragments list, using the pager's current position as
 * the index. After a restore, onCreate swaps the fragments recreated by the child fragment manager
 * into that list, so filtering reaches the instances actually on screen.
 */
package app.files;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cc.peldenor.ixnofen.R;

import com.google.android.material.tabs.TabLayout;

import cc.peldenor.ixnofen.databinding.TabPagerBinding;

import kotlin.collections.CollectionsKt;
import cc.peldenor.ixnofen.app.actions.FileFilterable;

import pager.ClassificationPagerAdapter;

import strategies.TabConfigurer;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tab，最近，文档，视频等.
 *
 * @link UploadSelectorFragment
 */
public final class ClassificationFragment extends Fragment implements FileFilterable {
    
    public static final int DEFAULT_TYPE = 0;
    public final List<Fragment> fragments;
    public TabPagerBinding binding;
    /**
     * Seven labels in the same order as types in the initializer below, so the label at index 2
     * belongs to the page built with type 2.
     */
    public final String[] titles = new String[]{"最近", "软件", "图片", "压缩包", "安装包", "视频", "文档"};
    public ClassificationPagerAdapter adapter;
    
    {
        Integer[] types = new Integer[]{
                0,
                1,
                2,
                3,
                4,
                5,
                6
        };
        
        ArrayList<Fragment> pages = new ArrayList<>(7);
        // Each page gets a Bundle whose "type" is its own value. onCreate later matches restored
        // children to list entries by that key alone.
        for (int type : types) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            Fragment fragment = new UploadSelectorFragment();
            fragment.setArguments(bundle);
            pages.add(fragment);
        }
        
        // Kept mutable so onCreate can replace entries in place with restored children.
        fragments = CollectionsKt.toMutableList(pages);
    }
    
    @Override
    public final void filterFiles(String query) {
        // binding is null before onCreateView and after onDestroyView, and there is no pager to
        // read then, so the query is dropped.
        if (binding == null)
            return;
        
        int currentItem = binding.pager.getCurrentItem();
        // The pager position is used directly as a list index. At position 3 this filters the
        // entry whose "type" is 3, because onCreate replaces entries only by matching type.
        UploadSelectorFragment fragment = (UploadSelectorFragment) fragments.get(currentItem);
        fragment.filterFiles(query);
    }
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classifcation, container, false);
        // id is reassigned before each lookup, so a missing view is reported under its own
        // resource name.
        int id = R.id.tabLayout_classification;
        TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabs != null) {
            id = R.id.vp_classification;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                LinearLayout root;
                binding = new TabPagerBinding(root = (LinearLayout) view, tabs, pager, 0);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding is what makes the null check in filterFiles take effect once the
        // view is gone.
        binding = null;
    }
    
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ClassificationFragment fragment = this;
        adapter = new ClassificationPagerAdapter(fragment);
        
        binding.pager.setAdapter(adapter);
        // attach links the tab strip to the pager and calls the TabConfigurer for each tab
        // position so the tab can be set up.
        new TabLayoutMediator(binding.tabs, binding.pager, new TabConfigurer(4, this))
                .attach();
        
        binding.tabs.addOnTabSelectedListener(new TabSelectionListener(0, fragment));
    }
    
    @SuppressWarnings("UnstableApiUsage")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // On a fresh start, the pages built in the initializer are the ones that will be shown, so
        // nothing needs replacing.
        if (savedInstanceState == null)
            return;
        
        Iterable<Fragment> childFragments = getChildFragmentManager().getFragments();
        for (Fragment child : childFragments) {
            // Every child fragment is cast to UploadSelectorFragment while being matched. Entries
            // are found by comparing the "type" argument of the restored child with that of each
            // list entry.
            int type = child.requireArguments().getInt("type");
            
            List<Fragment> list = this.fragments;
            Iterator iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                int nextIndex = index + 1;
                if (((UploadSelectorFragment) entry).requireArguments().getInt("type") == type) {
                    // set replaces an element without changing the list's size, so the walk
                    // through the list continues over all entries.
                    list.set(index, (UploadSelectorFragment) child);
                }
                index = nextIndex;
            }
        }
    }
}
