// Stand-in for AndroidX's ViewPager: one full-size container (generated id) per adapter page, of
// which only the current page is shown. No swiping; pages change through setCurrentItem.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        currentItem = 0;
        for (int position = 0; position < adapter.getCount(); position++) {
            FrameLayout page = new FrameLayout(getContext());
            page.setId(View.generateViewId());
            addView(page, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            adapter.instantiateItem(page, position);
        }
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
