// Stand-in for XTabLayout (com.androidkun.xtablayout)
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** A scrollable row of text tabs tied to a ViewPager's page titles: a tab click turns the page and back. */
public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private ViewPager viewPager;
    private int selected = -1;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override public void onPageSelected(int position) {
            select(position, true);
        }
    };

    public XTabLayout(Context context) { this(context, null); }

    /**
     * The xTab XML attributes are not read in this stub, unlike XTabLayout, which takes tab mode,
     * text colours and indicator style from them.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        strip.removeAllViews();
        tabs.clear();
        selected = -1;
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(i, adapter.getPageTitle(i));
            TextView view = new TextView(getContext());
            view.setText(tab.text);
            view.setGravity(Gravity.CENTER);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(v -> {
                if (tab.position == selected) {
                    for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
                } else if (viewPager != null) viewPager.setCurrentItem(tab.position);
            });
            tabs.add(tab);
            strip.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (count > 0) select(pager.getCurrentItem(), false);
    }

    private void select(int position, boolean notify) {
        if (position == selected || position < 0 || position >= tabs.size()) return;
        int old = selected;
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView view = (TextView) strip.getChildAt(i);
            view.setSelected(i == position);
            // Selection shows only as bold text and full opacity; this stub draws no indicator
            // line under the selected tab, unlike XTabLayout.
            view.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            view.setAlpha(i == position ? 1f : 0.6f);
        }
        if (!notify) return;
        for (OnTabSelectedListener l : new ArrayList<>(listeners)) {
            if (old >= 0) l.onTabUnselected(tabs.get(old));
            l.onTabSelected(tabs.get(position));
        }
    }

    public int getSelectedTabPosition() { return selected; }

    public static class Tab {
        private final int position;
        private final CharSequence text;

        Tab(int position, CharSequence text) {
            this.position = position;
            this.text = text;
        }

        public int getPosition() { return position; }

        public CharSequence getText() { return text; }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
        void onTabUnselected(Tab tab);
        void onTabReselected(Tab tab);
    }
}
