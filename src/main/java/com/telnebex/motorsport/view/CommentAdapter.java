/*
 * Adapts a list of image urls for an AbsListView such as a GridView, one ImageView cell per url,
 * loaded through ImageLoad.loadRound. A cell is reused when the list hands back a convertView and
 * is reloaded for its new position. Each bind sets a click listener that passes the position to
 * the OnHandleListener, if one is set.
 */
package com.telnebex.motorsport.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telnebex.base.util.ImageLoad;

import java.util.List;

/**
 * The image grid under a comment or post: one square-cropped cell per image url. Tapping a cell
 * reports its position to the OnHandleListener.
 */
public class CommentAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> images;
    /**
     * Read at click time, not when the view is bound, so a listener set after the grid is shown
     * still receives taps.
     */
    private OnHandleListener onHandleListener;

    public CommentAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return images == null ? 0 : images.size();
    }

    @Override
    public String getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // There is one view type, so a recycled convertView is always an ImageView created below.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // 96dp tall, for example 288px at density 3, while the width fills the column.
            int size = (int) (96 * context.getResources().getDisplayMetrics().density);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        }
        ImageLoad.loadRound(context, imageView, getItem(position));
        // Set on every bind because a recycled view still carries the listener for its earlier
        // position.
        imageView.setOnClickListener(v -> {
            if (onHandleListener != null) onHandleListener.onClick(position);
        });
        return imageView;
    }

    public interface OnHandleListener {
        void onClick(int position);

        void onAdd();

        void onRemove(int position);
    }
}
