// Stand-in for Material's TabLayout: a row of equal-width tabs, one per ViewPager page, titled by
// getPageTitle; tapping a tab shows its page; the selected tab is fully opaque and underlined.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends LinearLayout {
    private final Paint indicator = new Paint();
    private int selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only tab taps move the selection here; Material's also follows the pager's page changes and
     * adapter updates, and takes null to detach.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setAllCaps(true);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(v -> {
                viewPager.setCurrentItem(position);
                select(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        TextView tab = (TextView) getChildAt(selected);
        if (tab != null) {
            indicator.setColor(tab.getCurrentTextColor());
            canvas.drawRect(tab.getLeft(), getHeight() - 3 * getResources().getDisplayMetrics().density,
                    tab.getRight(), getHeight(), indicator);
        }
    }
}
