package com.telnebex.motorsport.util;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;

import com.telnebex.motorsport.bean.home.HomeBean;

import java.util.List;

/**
 * Scrolls the home activity titles upward in a TextSwitcher, one every 3 s. The switcher's two
 * TextViews come from its layout.
 */
public class TextSwitcherAnimation {
    private static final long INTERVAL = 3000;
    private static final long DURATION = 300;

    private final TextSwitcher textSwitcher;
    private List<HomeBean.ActyBean> texts;
    /** Index of the shown text; it keeps counting up, so readers take it modulo the list size. */
    public int marker;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            marker++;
            textSwitcher.setText(texts.get(marker % texts.size()).getActy_name());
            textSwitcher.postDelayed(this, INTERVAL);
        }
    };

    public TextSwitcherAnimation(TextSwitcher textSwitcher, List<HomeBean.ActyBean> texts) {
        this.textSwitcher = textSwitcher;
        this.texts = texts;
    }

    public void create() {
        textSwitcher.setInAnimation(slide(1f, 0f));
        textSwitcher.setOutAnimation(slide(0f, -1f));
        start();
    }

    public void setTexts(List<HomeBean.ActyBean> texts) {
        this.texts = texts;
        marker = 0;
    }

    /** (Re)starts the cycle from the text shown now; one text only never moves. */
    public void start() {
        textSwitcher.removeCallbacks(next);
        if (texts != null && texts.size() > 1) textSwitcher.postDelayed(next, INTERVAL);
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
