/*
 * Draws a track ring with an arc over it that covers a share of the circle, and animates that
 * share from 0 up to a given percentage. setPercentData runs a one-second ValueAnimator whose
 * updates store the current value in percent and invalidate the view. onDraw then fits the ring in
 * the largest centred square and sweeps the arc clockwise from the top.
 */
package com.telnebex.motorsport.view;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnebex.motorsport.R;

/**
 * A ring whose coloured arc shows a percentage (0-100), animated from 0 when set.
 */
public class CirclePercentBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private ValueAnimator animator;

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 6dp stroke, for example 18px at density 3, shared by the track and the arc.
        float width = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(width);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.util_track));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(width);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ContextCompat.getColor(context, R.color.util_progress));
    }

    public void setPercentData(float percent, TimeInterpolator interpolator) {
        // A running animation is cancelled first, so two animators never write percent at the same
        // time.
        if (animator != null) animator.cancel();
        // Clamped to 0..100, so 130 animates to 100 and -5 to 0. Every call restarts from 0, not
        // from the value currently shown.
        animator = ValueAnimator.ofFloat(0f, Math.max(0f, Math.min(percent, 100f)));
        animator.setDuration(1000);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            this.percent = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval's edge, so the oval is inset by half a stroke to keep
        // the ring inside the view.
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half, top = (getHeight() - size) / 2 + half;
        // For example, a 200x100 view with an 18px stroke gives size 100, left 50+9=59, top 9, and
        // an oval spanning 59..141 by 9..91.
        oval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawOval(oval, trackPaint);
        // -90 degrees is the top. The sweep is 3.6 degrees per percent, so 25 gives 90 degrees, a
        // quarter ring ending at the right.
        if (percent > 0) canvas.drawArc(oval, -90, 360 * percent / 100, false, arcPaint);
    }
}
