// Stand-in for PictureSelector 2.x: equal gaps between the cells of a grid RecyclerView.
package com.luck.picture.lib.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount, spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) return;
        int column = position % spanCount;
        if (includeEdge) {
            out.left = spacing - column * spacing / spanCount;
            out.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) out.top = spacing;
            out.bottom = spacing;
        } else {
            out.left = column * spacing / spanCount;
            out.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) out.top = spacing;
        }
    }
}
