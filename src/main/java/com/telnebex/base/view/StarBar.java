/*
 * Draws five stars side by side over gray outlines, filling them in gold from left to right up to
 * a fractional mark. onMeasure sizes each star from the content height. onDraw builds one star
 * path and reuses it for every cell. When the view is clickable and enabled, a touch rounds the
 * touched position up to a whole mark.
 */
package com.telnebex.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分; 可点击 (android:clickable="true") 时按触摸位置打分
 */
public class StarBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;

    public StarBar(Context context) {
        super(context);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        // Clamped to 0..5, so 7 becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int star = height - getPaddingTop() - getPaddingBottom();
        // Each star gets a cell 5/4 of its height wide: a 40 px star gives 40*5*5/4 = 250 px, plus
        // padding.
        setMeasuredDimension(resolveSize(star * COUNT * 5 / 4 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec), height);
    }

    private float cell() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(cell(), getHeight() - getPaddingTop() - getPaddingBottom());
        star.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            // Ten points 36 degrees apart, starting at the top, alternating between outer radius
            // size/2 and inner radius size/5.
            float r = i % 2 == 0 ? size / 2 : size / 5;
            float x = (float) (size / 2 + r * Math.cos(angle));
            float y = (float) (size / 2 + r * Math.sin(angle));
            if (i == 0) star.moveTo(x, y);
            else star.lineTo(x, y);
        }
        star.close();
        for (int i = 0; i < COUNT; i++) {
            canvas.save();
            canvas.translate(getPaddingLeft() + cell() * i + (cell() - size) / 2, getPaddingTop());
            paint.setColor(Color.LTGRAY);
            canvas.drawPath(star, paint);
            // Share of star i to paint gold: a mark of 3.5 gives 1 for i = 0..2, 0.5 for i = 3
            // (left half clipped) and 0 for i = 4.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        // Rounds up, so any touch inside the second cell sets 2; touches left of the stars clamp
        // to 0 and touches right of them clamp to 5.
        setStarMark((float) Math.ceil((event.getX() - getPaddingLeft()) / cell()));
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
