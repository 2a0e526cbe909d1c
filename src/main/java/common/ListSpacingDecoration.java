package common;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaneren.freeinvoicemaker.R;

/**
 * Keeps a small gap around every row of a list.
 */
public class ListSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ListSpacingDecoration(Context context) {
        spacing = context.getResources().getDimensionPixelSize(R.dimen.small_padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
