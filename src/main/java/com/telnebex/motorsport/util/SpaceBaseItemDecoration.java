package com.telnebex.motorsport.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for the two-column card lists: space above each card and two thirds of it on the right.
 * The callers pad the list by space on the left and space/3 on the right, so both outer edges
 * get space and the columns are 2/3 space apart.
 */
public class SpaceBaseItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceBaseItemDecoration(Context context, int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.top = space;
        outRect.right = space * 2 / 3;
    }
}
