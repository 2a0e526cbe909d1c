// Stand-in for AndroidX's RecyclerView: a vertical LinearLayout holding one row per adapter item.
// On setAdapter and on every adapter notification the rows are made anew (onCreateViewHolder +
// onBindViewHolder); item decorations add their offsets to the row margins and draw under the rows.
// No scrolling or view recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    private Adapter<?> adapter;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        // Rows are built without any LayoutManager, while the library lays out no rows until one
        // is set.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            addRow(adapter, position);
        }
        Rect offsets = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View row = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) row.getLayoutParams();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, row, this, state);
                params.setMargins(params.leftMargin + offsets.left, params.topMargin + offsets.top,
                        params.rightMargin + offsets.right, params.bottomMargin + offsets.bottom);
            }
        }
    }

    private <VH extends ViewHolder> void addRow(Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // As this layout's own params, keeping the row's margins.
        addView(holder.itemView, params == null
                ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : generateLayoutParams(params));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this, state);
        super.dispatchDraw(canvas);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            // Rows are rebuilt at once, inside this call, while the library rebinds them on its
            // next layout pass.
            if (recyclerView != null) recyclerView.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {}

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {}
    }

    /** Passed to the decorations; it carries nothing here. */
    public static class State {}
}
