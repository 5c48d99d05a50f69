// Stand-in for 500px Android Blurring View (com.fivehundredpx.android.blur)
package com.fivehundredpx.android.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

/** Draws a blurred, lightly tinted copy of the part of another view that lies under it. */
public class BlurringView extends View {
    /**
     * The downsample factor and radius are fixed here, as is the white overlay drawn in onDraw;
     * the library takes them from attributes or setters and blurs with RenderScript.
     */
    private static final int DOWNSAMPLE = 8, RADIUS = 2;
    private View blurredView;
    private Bitmap bitmap;
    private int[] pixels;
    private final Rect dst = new Rect();
    /**
     * This stub redraws by itself whenever the blurred view is dirty; with the library, the caller
     * must invalidate the blurring view when the blurred content changes.
     */
    private final ViewTreeObserver.OnPreDrawListener redraw = () -> {
        if (blurredView != null && blurredView.isDirty()) invalidate();
        return true;
    };

    public BlurringView(Context context) { this(context, null); }

    public BlurringView(Context context, AttributeSet attrs) { super(context, attrs); }

    /** The view to blur; this view redraws whenever that one does. */
    public void blurredView(View view) {
        blurredView = view;
        invalidate();
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(redraw);
    }

    @Override protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(redraw);
        super.onDetachedFromWindow();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || getWidth() == 0 || getHeight() == 0) return;
        int w = Math.max(1, getWidth() / DOWNSAMPLE), h = Math.max(1, getHeight() / DOWNSAMPLE);
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            pixels = new int[w * h];
        }
        bitmap.eraseColor(Color.TRANSPARENT);
        Canvas small = new Canvas(bitmap);
        int[] mine = new int[2], theirs = new int[2];
        getLocationInWindow(mine);
        blurredView.getLocationInWindow(theirs);
        small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        small.translate(theirs[0] - mine[0], theirs[1] - mine[1]);
        blurredView.draw(small);
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        boxBlur(pixels, w, h);
        boxBlur(pixels, w, h);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        dst.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(bitmap, null, dst, null);
        canvas.drawColor(Color.argb(0x55, 0xff, 0xff, 0xff));
    }

    /** One horizontal and one vertical pass of a box blur over ARGB pixels. */
    private static void boxBlur(int[] p, int w, int h) {
        int[] out = new int[p.length];
        for (int pass = 0; pass < 2; pass++) {
            int[] src = pass == 0 ? p : out, dstPixels = pass == 0 ? out : p;
            for (int y = 0; y < h; y++)
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int k = -RADIUS; k <= RADIUS; k++) {
                        int xx = pass == 0 ? Math.min(w - 1, Math.max(0, x + k)) : x;
                        int yy = pass == 1 ? Math.min(h - 1, Math.max(0, y + k)) : y;
                        int c = src[yy * w + xx];
                        a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff; n++;
                    }
                    dstPixels[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
        }
    }
}
