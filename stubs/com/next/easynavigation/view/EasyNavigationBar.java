// Stand-in for EasyNavigationBar (com.next.easynavigation.view)
package com.next.easynavigation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment area over a row of tabs (icon + title). A tab click, unless the listener consumes it,
 * shows that tab's fragment and hides the others; like a fragment pager adapter, the shown
 * fragment gets setUserVisibleHint(true) and the hidden ones false.
 */
public class EasyNavigationBar extends LinearLayout {
    private final FrameLayout content;
    private final LinearLayout tabs;
    private String[] titles = new String[0];
    private int[] normalIcons = new int[0], selectIcons = new int[0];
    private int normalTextColor = 0xff666666, selectTextColor = 0xff333333, heightDp = 50, mode;
    private boolean addAsFragment;
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;
    private int current = -1;

    public EasyNavigationBar(Context context) { this(context, null); }

    /**
     * XML attributes are ignored, so only the builder methods configure this stub, while the
     * library also reads its styling from attributes.
     */
    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabs = new LinearLayout(context);
        tabs.setBackgroundColor(0xffffffff);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] items) { titles = items; return this; }

    public EasyNavigationBar navigationHeight(int dp) { heightDp = dp; return this; }

    public EasyNavigationBar normalIconItems(int[] items) { normalIcons = items; return this; }

    public EasyNavigationBar selectIconItems(int[] items) { selectIcons = items; return this; }

    public EasyNavigationBar normalTextColor(int color) { normalTextColor = color; return this; }

    public EasyNavigationBar selectTextColor(int color) { selectTextColor = color; return this; }

    public EasyNavigationBar fragmentList(List<Fragment> list) { fragments = list; return this; }

    public EasyNavigationBar mode(int mode) { this.mode = mode; return this; }

    /**
     * addAsFragment is stored but never read, so fragments always go into the content frame by add
     * and hide. In the library this flag chooses between adding fragments and paging them in a
     * ViewPager.
     */
    public EasyNavigationBar addAsFragment(boolean value) { addAsFragment = value; return this; }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) { onTabClickListener = listener; return this; }

    public EasyNavigationBar fragmentManager(FragmentManager manager) { fragmentManager = manager; return this; }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    public EasyNavigationBar build() {
        tabs.removeAllViews();
        tabs.getLayoutParams().height = dp(heightDp);
        tabs.requestLayout();
        int count = Math.max(titles.length, normalIcons.length);
        for (int i = 0; i < count; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams(dp(24), dp(24)));
            TextView title = new TextView(getContext());
            title.setTextSize(11);
            title.setText(i < titles.length ? titles[i] : "");
            title.setVisibility(title.getText().length() == 0 ? GONE : VISIBLE);
            tab.addView(title);
            final int position = i;
            tab.setOnClickListener(v -> {
                if (onTabClickListener != null && onTabClickListener.onTabClickEvent(v, position)) return;
                select(position);
            });
            tabs.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        current = -1;
        select(0);
        return this;
    }

    public int getCurrentItem() { return current; }

    /** Shows the fragment of the given tab and marks the tab. */
    public void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabs.getChildAt(i);
            boolean selected = i == position;
            int[] icons = selected ? selectIcons : normalIcons;
            if (i < icons.length) ((ImageView) tab.getChildAt(0)).setImageResource(icons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(selected ? selectTextColor : normalTextColor);
        }
        // mode 1: the centre tab is an add button without a page, so the tabs after it show one page earlier
        int page = mode == 1 && position > titles.length / 2 ? position - 1 : position;
        if (position == current || fragmentManager == null || page >= fragments.size()) return;
        current = position;
        Fragment shown = fragments.get(page);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments)
            if (fragment != shown && fragment.isAdded()) transaction.hide(fragment);
        if (shown.isAdded()) transaction.show(shown);
        else transaction.add(content.getId(), shown, "easy_navigation_" + position);
        transaction.commitNowAllowingStateLoss();
        for (Fragment fragment : fragments)
            if (fragment != shown && fragment.isAdded()) fragment.setUserVisibleHint(false);
        shown.setUserVisibleHint(true);
    }

    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }
}
