/*
 * Adapter base that supplies text footers. A no-more footer is set at construction, and a loading
 * or tap-to-load footer comes from the two listener setters. Each setter forwards only its own
 * callback from OnMoreListener.
 */
package com.telnebex.base.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 列表适配器: 加载更多 (滑到底自动或点击) 与 "没有更多了" 尾部
 */
public abstract class EasyRecyclerAdapter<T> extends RecyclerArrayAdapter<T> {

    public EasyRecyclerAdapter(Context context) {
        super(context);
        // Set at construction, so every subclass gets it without extra calls.
        setNoMore(footer("没有更多了"));
    }

    private View footer(String text) {
        // Builds a new view on each call, with 12dp vertical padding and grey centred text.
        TextView view = new TextView(getContext());
        int padding = DisplayUtil.dip2px(getContext(), 12);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF999999);
        view.setText(text);
        return view;
    }

    /**
     * 尾部出现时加载下一页
     */
    public void setOnMoreShowListener(final OnMoreShowListener listener) {
        // Only onMoreShow is forwarded, so tapping this footer does nothing.
        setMore(footer("加载中..."), new OnMoreListener() {
            @Override
            public void onMoreShow() {
                listener.onMoreShow();
            }

            @Override
            public void onMoreClick() {
            }
        });
    }

    /**
     * 点击尾部时加载下一页
     */
    public void setOnMoreClickListener(final OnMoreClickListener listener) {
        // Only onMoreClick is forwarded, so scrolling to this footer does not load.
        setMore(footer("点击加载更多"), new OnMoreListener() {
            @Override
            public void onMoreShow() {
            }

            @Override
            public void onMoreClick() {
                listener.onMoreClick();
            }
        });
    }

    public interface OnMoreShowListener {
        void onMoreShow();
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }
}
