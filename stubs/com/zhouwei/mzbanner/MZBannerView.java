// Stand-in for MZBannerView (com.zhouwei.mzbanner)
package com.zhouwei.mzbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/** Pages from holders in a ViewPager with dot indicators; start() turns the page every delay, optionally looping. */
public class MZBannerView<T> extends FrameLayout {
    private static final int LOOP_ROUNDS = 500;
    private final ViewPager pager;
    private final LinearLayout indicators;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<Object> pages = new ArrayList<>();
    private MZHolderCreator<? extends MZViewHolder> creator;
    private boolean canLoop, running;
    private int delay = 3000, indicatorOff, indicatorOn;

    private final Runnable turn = new Runnable() {
        @Override public void run() {
            if (!running || pages.size() < 2) return;
            int next = pager.getCurrentItem() + 1;
            PagerAdapter adapter = pager.getAdapter();
            pager.setCurrentItem(adapter != null && next >= adapter.getCount() ? 0 : next, true);
            handler.postDelayed(this, delay);
        }
    };

    public MZBannerView(@NonNull Context context) { this(context, null); }

    public MZBannerView(@NonNull Context context, AttributeSet attrs) {
        // This stub reads no custom attributes from attrs; the real view takes options such as
        // looping and indicator alignment from XML.
        super(context, attrs);
        // A plain ViewPager: this stub lacks the real view's side-page scaling effect.
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicators = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = Math.round(8 * getResources().getDisplayMetrics().density);
        addView(indicators, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                markIndicator(position);
            }
        });
    }

    public void setCanLoop(boolean canLoop) { this.canLoop = canLoop; }

    public void setDelayedTime(int delay) { this.delay = delay; }

    public void setIndicatorRes(int unSelectRes, int selectRes) {
        indicatorOff = unSelectRes;
        indicatorOn = selectRes;
        markIndicator(pager.getCurrentItem());
    }

    @SuppressWarnings("unchecked")
    public void setPages(List<?> data, MZHolderCreator<? extends MZViewHolder> holderCreator) {
        pages = data == null ? new ArrayList<>() : new ArrayList<>(data);
        creator = holderCreator;
        indicators.removeAllViews();
        int margin = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; pages.size() > 1 && i < pages.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            indicators.addView(new ImageView(getContext()), params);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() {
                return canLoop && pages.size() > 1 ? pages.size() * LOOP_ROUNDS : pages.size();
            }

            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
                int index = position % pages.size();
                MZViewHolder holder = creator.createViewHolder();
                View view = holder.createView(getContext());
                holder.onBind(getContext(), index, pages.get(index));
                container.addView(view);
                return view;
            }

            @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        int start = canLoop && pages.size() > 1 ? pages.size() * (LOOP_ROUNDS / 2) : 0;
        pager.setCurrentItem(start, false);
        markIndicator(start);
    }

    private void markIndicator(int position) {
        if (pages.isEmpty()) return;
        int index = position % pages.size();
        for (int i = 0; i < indicators.getChildCount(); i++) {
            int res = i == index ? indicatorOn : indicatorOff;
            if (res != 0) ((ImageView) indicators.getChildAt(i)).setImageResource(res);
        }
    }

    public void start() {
        pause();
        running = true;
        handler.postDelayed(turn, delay);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(turn);
    }
}
