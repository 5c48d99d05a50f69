// Stand-in for SuperTextView (com.coorchice.library)
package com.coorchice.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose background is a filled shape: setSolid() sets the fill, setStrokeColor() the
 * outline. A shape background from the layout keeps its corners.
 */
public class SuperTextView extends AppCompatTextView {
    private int solid = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;

    public SuperTextView(Context context) { super(context); }

    public SuperTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    private GradientDrawable shape() {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) return (GradientDrawable) background.mutate();
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solid);
        setBackground(shape);
        return shape;
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        shape().setColor(color);
        return this;
    }

    public int getSolid() { return solid; }

    public SuperTextView setStrokeColor(int color) {
        strokeColor = color;
        // Stroke width is fixed here at one density pixel (at least 1px); the library takes the
        // width from setStrokeWidth or the layout.
        shape().setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
        return this;
    }

    public int getStrokeColor() { return strokeColor; }
}
