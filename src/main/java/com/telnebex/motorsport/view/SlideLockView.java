/*
 * Draws a pill-shaped track with a label and a round thumb, and turns a drag of the thumb to the
 * right end into an unlock callback. offset is the thumb's distance from the left edge, from 0 to
 * the view width minus its height. onTouchEvent updates offset during a drag that began on or left
 * of the thumb, and onDraw places the thumb by it. On release the thumb always snaps back to 0,
 * and the listener fires only when the finger lifts with the thumb at 95% of the way or further.
 */
package com.telnebex.motorsport.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnebex.motorsport.R;

/**
 * "Slide to unlock": a round thumb in a pill-shaped track. Dragging it to the right end reports
 * the unlock; letting go earlier sends it back to the start.
 */
public class SlideLockView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * The thumb's left edge in px. The thumb's diameter is the view height, which is why the
     * travel is width minus height.
     */
    private float offset;
    private boolean dragging;
    private OnLockListener mLockListener;

    public SlideLockView(Context context) {
        this(context, null);
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.util_track));
        thumbPaint.setColor(ContextCompat.getColor(context, R.color.util_progress));
        textPaint.setColor(ContextCompat.getColor(context, R.color.util_text_light));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setmLockListener(OnLockListener lockListener) {
        this.mLockListener = lockListener;
    }

    private float maxOffset() {
        // For example, a 300x60 view gives 240.
        return getWidth() - getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        // A corner radius of half the height makes both ends semicircles.
        canvas.drawRoundRect(track, h / 2, h / 2, trackPaint);
        // The baseline is shifted by half of ascent plus descent so the text is centred
        // vertically.
        canvas.drawText("滑动解锁", getWidth() / 2f, h / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        // A radius 2px under half the height leaves a thin rim of track around the thumb.
        canvas.drawCircle(offset + h / 2, h / 2, h / 2 - 2, thumbPaint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only on the thumb or to its left. Returning false otherwise means
                // this view sees none of the later events of that gesture.
                dragging = event.getX() <= offset + getHeight();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                // Keeps the finger at the thumb's centre, clamped to the track. In a 300x60 view,
                // a finger at x=200 gives 170 and one at x=290 gives 240.
                offset = Math.max(0, Math.min(event.getX() - getHeight() / 2f, maxOffset()));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // A cancel never unlocks. At 300x60 the thumb must be at 228 or beyond when the
                // finger lifts.
                boolean unlocked = event.getActionMasked() == MotionEvent.ACTION_UP && offset >= maxOffset() * 0.95f;
                // Reset before the listener is called.
                offset = 0;
                invalidate();
                if (unlocked && mLockListener != null) mLockListener.onOpenLockSuccess();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnLockListener {
        void onOpenLockSuccess();
    }
}
