/*
 * Exposes a nested scroll view's scroll changes to one optional listener, passing the view itself
 * along with the new and previous scroll offsets.
 */
package com.telnebex.motorsport.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class ObServableScrollView extends NestedScrollView {
    public interface ScrollViewListener {
        void onScrollChanged(ObServableScrollView scrollView, int x, int y,
                             int oldx, int oldy);
    }
    private ScrollViewListener scrollViewListener = null;
    public ObServableScrollView(Context context) {
        super(context);
    }
    public ObServableScrollView(Context context, AttributeSet attrs,int defStyle) {
        super(context, attrs, defStyle);
    }
    public ObServableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The parent runs first, and the listener is called only when one is set; with none,
        // scrolling behaves as in a plain NestedScrollView.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
