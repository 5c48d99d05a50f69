// Stand-in for Android-PickerView: builds a picker of up to three linked option wheels.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions o = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        o.context = context;
        o.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String s) { o.submitText = s; return this; }
    public OptionsPickerBuilder setCancelText(String s) { o.cancelText = s; return this; }
    public OptionsPickerBuilder setTitleText(String s) { o.titleText = s; return this; }
    public OptionsPickerBuilder setSubCalSize(int sp) { o.subCalSize = sp; return this; }
    public OptionsPickerBuilder setTitleSize(int sp) { o.titleSize = sp; return this; }
    public OptionsPickerBuilder setTitleColor(int c) { o.titleColor = c; return this; }
    public OptionsPickerBuilder setSubmitColor(int c) { o.submitColor = c; return this; }
    public OptionsPickerBuilder setCancelColor(int c) { o.cancelColor = c; return this; }
    public OptionsPickerBuilder setContentTextSize(int sp) { o.contentTextSize = sp; return this; }
    /**
     * Stored only: no view here reads the line spacing or the centre-label flag, while
     * Android-PickerView applies both to its wheels.
     */
    public OptionsPickerBuilder setLineSpacingMultiplier(float m) { o.lineSpacingMultiplier = m; return this; }
    public OptionsPickerBuilder isCenterLabel(boolean b) { o.centerLabel = b; return this; }
    public OptionsPickerBuilder setCyclic(boolean c1, boolean c2, boolean c3) { o.cyclic = new boolean[]{c1, c2, c3}; return this; }
    public OptionsPickerBuilder setOutSideCancelable(boolean b) { o.cancelable = b; return this; }
    public OptionsPickerBuilder isDialog(boolean b) { o.isDialog = b; return this; }
    public OptionsPickerBuilder isRestoreItem(boolean b) { o.restoreItem = b; return this; }

    public OptionsPickerView build() {
        return new OptionsPickerView(o);
    }
}
