/*
 * Turns a numeric edit field into a row of square boxes drawn by hand, with the typed digits
 * centred in them. The constructor fixes the input rules and registers the view as its own
 * TextWatcher. Each text change then redraws the boxes and forwards the change to the one
 * registered listener. The caret is pinned to the end of the text, so digits can only be added or
 * removed there.
 */
package com.telnebex.motorsport.view.code_edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.telnebex.motorsport.R;

/**
 * A 4-digit SMS code input drawn as one box per digit; the box awaiting the next digit is
 * outlined in the accent colour.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction, TextWatcher {
    private static final int FIGURES = 4;

    private OnVerificationCodeChangedListener listener;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    /**
     * Pixel sizes taken from the display density: gap is 12dp between boxes and stroke is 1dp of
     * outline.
     */
    private final float gap, stroke;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 12 * density;
        stroke = density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(stroke);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text within four characters, so onDraw's charAt(i) for any i
        // below the length always has a box to land in.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
        setCursorVisible(false);
        setLongClickable(false);
        // onDraw never calls the superclass, so neither the field's own background nor its own
        // text is drawn; the boxes stand in for both.
        setBackground(null);
        addTextChangedListener(this);
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last digit.
        Editable text = getText();
        // setSelection calls back into this method with both ends at the length, and that call
        // then reaches super; a null text also goes straight to super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) setSelection(text.length());
        else super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Editable text = getText();
        int length = text == null ? 0 : text.length();
        // Box side is the smaller of the width share left after the gaps and the full height, less
        // the stroke so the outline fits. Example at density 1 on a 1000x100 px view: (1000-36)/4
        // = 241, the minimum with 100 is 100, and minus 1 gives 99; then left = (1000-396-36)/2 =
        // 284 and top = 0.5.
        float size = Math.min((getWidth() - gap * (FIGURES - 1)) / FIGURES, getHeight()) - stroke;
        float left = (getWidth() - size * FIGURES - gap * (FIGURES - 1)) / 2;
        float top = (getHeight() - size) / 2;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < FIGURES; i++) {
            box.set(left, top, left + size, top + size);
            // Only the box at index length is outlined in the highlight colour, and only while
            // focused. Once all four digits are in, no index matches, so no box is highlighted.
            boxPaint.setColor(ContextCompat.getColor(getContext(), i == length && isFocused() ? R.color.util_progress : R.color.util_text_light));
            canvas.drawRect(box, boxPaint);
            if (i < length) {
                // ascent is negative, so subtracting half of ascent plus descent puts the glyphs'
                // vertical middle on the box centre.
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), box.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
            }
            left += size + gap;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        invalidate();
        // The redraw comes before the listener check, so the boxes update even when no listener is
        // set.
        if (listener == null) return;
        listener.onVerCodeChanged(s, start, before, count);
        // Fires on every change that leaves four characters, not only on the change that adds the
        // fourth.
        if (s.length() == FIGURES) listener.onInputCompleted(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
