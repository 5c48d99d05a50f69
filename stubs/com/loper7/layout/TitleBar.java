// Stand-in for TitleBar (com.loper7.layout)
package com.loper7.layout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A title bar: back on the left (finishes the Activity unless a back listener is set), the title
 * (centred or after back; the layout's android:text gives its first text) and a menu text on the
 * right (the layout's app:menuText), with an optional bottom border. App-wide defaults come from getConfig().
 */
public class TitleBar extends RelativeLayout {
    private static final Config CONFIG = new Config();
    private final TextView backView, titleView, menuView;
    private final Paint borderPaint = new Paint();
    private boolean showBorder;
    private int borderWidth;
    private OnBackListener onBackListener;
    private OnMenuListener onMenuListener;
    private OnTitleListener onTitleListener;

    public TitleBar(Context context) { this(context, null); }

    public TitleBar(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        if (getBackground() == null) setBackgroundColor(CONFIG.backgroundColor);
        showBorder = CONFIG.showBorder;
        borderWidth = CONFIG.borderWidth;
        borderPaint.setColor(CONFIG.borderColor);
        int padding = CONFIG.padding;

        backView = new TextView(context);
        backView.setId(generateViewId());
        backView.setText("\u2039");
        backView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CONFIG.titleTextSize * 1.4f);
        backView.setTextColor(CONFIG.titleTextColor);
        backView.setGravity(Gravity.CENTER);
        backView.setPadding(padding, 0, padding, 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_START);
        addView(backView, backParams);
        backView.setOnClickListener(v -> {
            if (onBackListener != null) onBackListener.onBackClick();
            else if (activity() != null) activity().finish();
        });

        menuView = new TextView(context);
        menuView.setId(generateViewId());
        menuView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CONFIG.menuTextSize);
        menuView.setTextColor(CONFIG.menuTextColor);
        menuView.setGravity(Gravity.CENTER);
        menuView.setPadding(padding, 0, padding, 0);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        menuParams.addRule(ALIGN_PARENT_END);
        addView(menuView, menuParams);
        menuView.setOnClickListener(v -> {
            if (onMenuListener != null) onMenuListener.onMenuClick();
        });

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, CONFIG.titleTextSize);
        titleView.setTextColor(CONFIG.titleTextColor);
        titleView.setSingleLine(true);
        titleView.setEllipsize(CONFIG.titleEllipsize);
        titleView.setSelected(true);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        if (CONFIG.centerTitle) titleParams.addRule(CENTER_IN_PARENT);
        else titleParams.addRule(END_OF, backView.getId());
        addView(titleView, titleParams);
        titleView.setOnClickListener(v -> {
            if (onTitleListener != null) onTitleListener.onTitleClick();
        });

        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) titleView.setText(text);
        int menuText = getResources().getIdentifier("menuText", "attr", context.getPackageName());
        if (menuText != 0 && attrs != null) {
            a = context.obtainStyledAttributes(attrs, new int[]{menuText});
            menuView.setText(a.getText(0));
            a.recycle();
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity))
            context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.round(48 * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showBorder && borderWidth > 0) canvas.drawRect(0, getHeight() - borderWidth, getWidth(), getHeight(), borderPaint);
    }

    public void setTitleText(String text) { titleView.setText(text); }

    public void setMenuText(String text) { menuView.setText(text); }

    public TextView getTitleView() { return titleView; }

    public TextView getMenuView() { return menuView; }

    public void setShowBorder(boolean show) { showBorder = show; invalidate(); }

    public void setBorderColor(int color) { borderPaint.setColor(color); invalidate(); }

    public void setBorderWidth(int px) { borderWidth = px; invalidate(); }

    public void setOnBackListener(OnBackListener listener) { onBackListener = listener; }

    public void setOnMenuListener(OnMenuListener listener) { onMenuListener = listener; }

    public void setOnTitleListener(OnTitleListener listener) { onTitleListener = listener; }

    public static Config getConfig() { return CONFIG; }

    public interface OnBackListener { void onBackClick(); }

    public interface OnMenuListener { void onMenuClick(); }

    public interface OnTitleListener { void onTitleClick(); }

    /** Defaults applied to every TitleBar created afterwards. */
    public static class Config {
        float titleTextSize = 48, menuTextSize = 40;
        int titleTextColor = Color.BLACK, menuTextColor = Color.BLACK, padding = 40;
        boolean centerTitle = true, useRipple, showBorder;
        TextUtils.TruncateAt titleEllipsize = TextUtils.TruncateAt.END;
        int backgroundColor = Color.WHITE, borderColor = Color.LTGRAY, borderWidth = 1;

        private static float px(Context context, int unit, float value) {
            return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
        }

        public Config setTitleTextSize(Context context, int sp) { titleTextSize = px(context, TypedValue.COMPLEX_UNIT_SP, sp); return this; }

        public Config setTitleTextColor(int color) { titleTextColor = color; return this; }

        public Config setMenuTextSize(Context context, int sp) { menuTextSize = px(context, TypedValue.COMPLEX_UNIT_SP, sp); return this; }

        public Config setMenuTextColor(int color) { menuTextColor = color; return this; }

        public Config setPadding(Context context, int dp) { padding = Math.round(px(context, TypedValue.COMPLEX_UNIT_DIP, dp)); return this; }

        public Config setCenterTitle(boolean center) { centerTitle = center; return this; }

        public Config setUseRipple(boolean use) { useRipple = use; return this; }

        public Config setTitleEllipsize(TextUtils.TruncateAt where) { titleEllipsize = where; return this; }

        public Config setBackgroundColor(int color) { backgroundColor = color; return this; }

        public Config setBorderColor(int color) { borderColor = color; return this; }

        public Config setShowBorder(boolean show) { showBorder = show; return this; }

        public Config setBorderWidth(Context context, float dp) { borderWidth = Math.round(px(context, TypedValue.COMPLEX_UNIT_DIP, dp)); return this; }
    }
}
