/*
 * Adds a strip below every child in getItemOffsets and paints the same strip in onDraw; both use
 * height, so the line fills exactly the space it made and never covers row content.
 */
package ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a thin divider line under every row of a list.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public ListDividerDecoration(Context context) {
        // One dp rounded to whole pixels and at least 1: density 2.625 gives 3, density 0.75 gives
        // 1.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(0x1F000000);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height, paint);
        }
    }
}
