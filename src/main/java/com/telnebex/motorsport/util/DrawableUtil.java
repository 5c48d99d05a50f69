/*
 * Sets left and right compound drawables on a TextView and gives it a rounded, filled background.
 * The three public drawable setters all go through setDrawables, which sizes each drawable before
 * handing it to the view. setShapeDrawable builds a new GradientDrawable on each call.
 */
package com.telnebex.motorsport.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/**
 * Compound drawables and rounded backgrounds for TextViews.
 */
public class DrawableUtil {

    public static void setLeftDrawable(TextView view, Drawable left) {
        setDrawables(view, left, null);
    }

    public static void setRightDrawable(TextView view, Drawable right) {
        setDrawables(view, null, right);
    }

    public static void setLeftAndRightDrawable(TextView view, Drawable left, Drawable right) {
        setDrawables(view, left, right);
    }

    /** Fills the view's background with colorHex (e.g. "#FF6A00") and rounds its corners by radius px. */
    public static void setShapeDrawable(TextView view, String colorHex, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(radius);
        // A null colour leaves the shape unfilled; a string Color.parseColor cannot read throws
        // IllegalArgumentException.
        if (colorHex != null) shape.setColor(Color.parseColor(colorHex));
        view.setBackground(shape);
    }

    private static void setDrawables(TextView view, Drawable left, Drawable right) {
        // setCompoundDrawables needs bounds already set, so each drawable gets its intrinsic size.
        // A null side clears that drawable, and top and bottom are always cleared.
        if (left != null) left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
        if (right != null) right.setBounds(0, 0, right.getIntrinsicWidth(), right.getIntrinsicHeight());
        view.setCompoundDrawables(left, null, right, null);
    }
}
