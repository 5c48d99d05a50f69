/*
 * BaseAdapter over an owned list of image strings; its count is the number of images plus one
 * trailing add cell when hasAddCell holds. getView tells the two cell kinds apart by comparing the
 * position with data.size(), makes every cell square to the GridView's column width, and wires
 * taps to OnHandleListener. A delete tap only reports the position: an image leaves the grid only
 * when remove(position) is called.
 */
package com.telnebex.motorsport.custom_ui.community.posting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked image paths (or urls). While fewer than maxNum are shown, a last "add" cell asks
 * OnHandleListener.onAdd; each image has a delete mark (onRemove) and reports taps (onClick). A
 * maxNum below 0 only displays the images.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final GridView gridView;
    /**
     * Final and owned by the adapter. getAllData returns this live list, so edits made through it
     * show only after notifyDataSetChanged.
     */
    private final List<String> data = new ArrayList<>();
    /**
     * A maxNum of 0 behaves like a negative one: no add cell and no delete marks.
     */
    private int maxNum;
    private OnHandleListener onHandleListener;

    public ImageGridAdapter(Context context, GridView gridView, int maxNum) {
        this.context = context;
        this.gridView = gridView;
        this.maxNum = maxNum;
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        notifyDataSetChanged();
    }

    /** Appends the given paths. */
    public void addAllToString(List<String> list) {
        // The input is copied, then appended, so later changes to the caller's list do not reach
        // the grid. A null list adds nothing but still triggers a redraw.
        if (list != null) data.addAll(new ArrayList<>(list));
        notifyDataSetChanged();
    }

    public List<String> getAllData() {
        return data;
    }

    public void remove(int position) {
        // data is a List<String>, so this int argument removes by index. A position outside
        // 0..size-1 throws IndexOutOfBoundsException.
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    private boolean hasAddCell() {
        // With maxNum 9, three images give an add cell and nine give none. If setMaxNum later
        // drops below the current size, all images stay and no add cell shows.
        return maxNum > 0 && data.size() < maxNum;
    }

    @Override
    public int getCount() {
        return data.size() + (hasAddCell() ? 1 : 0);
    }

    @Override
    public String getItem(int position) {
        // Returns null for the add cell's position.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false);
        }
        ImageView ivImage = convertView.findViewById(R.id.ivImage);
        ImageView ivDelete = convertView.findViewById(R.id.ivDelete);
        int width = gridView.getColumnWidth();
        // Setting the height to the column width makes each cell square. Before the grid is laid
        // out the width is 0, and the inflated height stays.
        if (width > 0) ivImage.getLayoutParams().height = width;
        if (position < data.size()) {
            ImageLoad.loadRound(context, ivImage, data.get(position));
            // Clears the description that a recycled add cell may have left behind.
            ivImage.setContentDescription(null);
            ivDelete.setVisibility(maxNum > 0 ? View.VISIBLE : View.GONE);
            // Listeners are set again on every bind, because a recycled view still holds the last
            // ones with the old position captured.
            ivDelete.setOnClickListener(v -> {
                if (onHandleListener != null) onHandleListener.onRemove(position);
            });
            ivImage.setOnClickListener(v -> {
                if (onHandleListener != null) onHandleListener.onClick(position);
            });
        } else {
            Glide.with(context).clear(ivImage); // a photo's load still running for this recycled cell would cover the add cell
            ivImage.setImageResource(R.drawable.shape_grid_add);
            ivImage.setContentDescription("添加");
            // The delete mark is hidden on the add cell, and only the image's click listener is
            // replaced.
            ivDelete.setVisibility(View.GONE);
            ivImage.setOnClickListener(v -> {
                if (onHandleListener != null) onHandleListener.onAdd();
            });
        }
        return convertView;
    }

    /**
     * Positions passed to onClick and onRemove are indexes into getAllData(). The listener is read
     * at tap time, so one set after binding still takes effect.
     */
    public interface OnHandleListener {
        void onClick(int position);

        void onAdd();

        void onRemove(int position);
    }
}
