// Stand-in for AndroidX's FragmentPagerAdapter: each page of a ViewPager is a fragment from
// getItem, added to the FragmentManager inside the page's container view.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;

    public FragmentPagerAdapter(FragmentManager fm) {
        manager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        manager.add(fragment, container.getId(), null);
        return fragment;
    }
}
