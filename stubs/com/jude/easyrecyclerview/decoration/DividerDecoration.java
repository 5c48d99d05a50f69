// Stand-in for EasyRecyclerView (com.jude.easyrecyclerview)
package com.jude.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/** A line of the given colour and thickness after every data row but the last, inset left and right. */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height, paddingLeft, paddingRight;

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        paint.setColor(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) return false;
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter<?> array = (RecyclerArrayAdapter<?>) adapter;
            int index = position - array.getHeaderCount();
            // No divider is drawn after the last data row or around headers and footers;
            // EasyRecyclerView's DividerDecoration draws one after the last item by default and
            // can switch that with setDrawLastItem, which this stub does not offer.
            return index >= 0 && index < array.getCount() - 1;
        }
        return position < adapter.getItemCount() - 1;
    }

    private boolean horizontal(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!hasDivider(view, parent)) return;
        if (horizontal(parent)) outRect.right = height; else outRect.bottom = height;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean horizontal = horizontal(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (horizontal) {
                int left = child.getRight();
                c.drawRect(left, child.getTop() + paddingLeft, left + height, child.getBottom() - paddingRight, paint);
            } else {
                int top = child.getBottom();
                c.drawRect(child.getLeft() + paddingLeft, top, child.getRight() - paddingRight, top + height, paint);
            }
        }
    }
}
