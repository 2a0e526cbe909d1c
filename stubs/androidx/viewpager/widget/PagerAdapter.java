// Stand-in for AndroidX's PagerAdapter: supplies a ViewPager's pages and their titles.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Fills the given page container with the page at position. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
