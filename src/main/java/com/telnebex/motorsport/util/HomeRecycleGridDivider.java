package com.telnebex.motorsport.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even 10dp gaps between the home goods cells, whose span sizes differ per row (3 or 2 per row).
 * Only inner gaps: the outer edges keep the list's own padding.
 */
public class HomeRecycleGridDivider extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeRecycleGridDivider(Context context) {
        space = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int spanSize = lp.getSpanSize();
        if (spanSize <= 0 || spanSize > spanCount) return;
        int columns = spanCount / spanSize;
        int column = lp.getSpanIndex() / spanSize;
        outRect.left = column * space / columns;
        outRect.right = space - (column + 1) * space / columns;
        outRect.bottom = space;
    }
}
