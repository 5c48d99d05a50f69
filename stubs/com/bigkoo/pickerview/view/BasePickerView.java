// Stand-in for Android-PickerView: a dialog with cancel / title / submit above the wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions o;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    private final TextView title;

    protected BasePickerView(PickerOptions options) {
        o = options;
        LinearLayout root = new LinearLayout(o.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(o.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * o.context.getResources().getDisplayMetrics().density);
        TextView cancel = text(o.cancelText, o.cancelColor, o.subCalSize, pad);
        title = text(o.titleText, o.titleColor, o.titleSize, pad);
        title.setGravity(Gravity.CENTER);
        final TextView submit = text(o.submitText, o.submitColor, o.subCalSize, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        wheels = new LinearLayout(o.context);
        wheels.setGravity(Gravity.CENTER);
        root.addView(bar);
        root.addView(wheels);
        // This is always a Dialog; when isDialog is false, Android-PickerView instead adds the
        // picker to the activity's decor view rather than a separate window.
        dialog = new Dialog(o.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(o.cancelable);
        Window w = dialog.getWindow();
        if (!o.isDialog && w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            for (int i = 0; i < wheels.getChildCount(); i++) wheels.getChildAt(i).clearFocus();
            onSubmit(v);
            dismiss();
        });
    }

    private TextView text(String s, int color, int sp, int pad) {
        TextView t = new TextView(o.context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    protected NumberPicker wheel(boolean cyclic) {
        NumberPicker p = new NumberPicker(o.context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(cyclic);
        // NumberPicker.setTextSize exists only from API 29, so older devices ignore the content
        // text size, unlike the library's own wheels.
        if (Build.VERSION.SDK_INT >= 29)
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, o.contentTextSize, o.context.getResources().getDisplayMetrics()));
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    protected abstract void onSubmit(View submit);

    public void setTitleText(String s) { title.setText(s); }

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }

    public boolean isShowing() { return dialog.isShowing(); }
}
