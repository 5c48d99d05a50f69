// Stand-in for Android-PickerView: up to three linked option wheels (the second and third follow the first).
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    /**
     * The wheels here are Android NumberPickers, where the library draws its own WheelView for
     * each of the three option columns.
     */
    private final NumberPicker[] w = new NumberPicker[3];
    private List<?> o1, o2, o3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) w[i] = wheel(o.cyclic[i]);
        w[0].setOnValueChangedListener((p, a, b) -> refresh(1));
        w[1].setOnValueChangedListener((p, a, b) -> refresh(2));
    }

    public void setPicker(List options1, List options2, List options3) {
        o1 = options1;
        o2 = options2;
        o3 = options3;
        fill(w[0], o1);
        refresh(1);
    }

    private static Object at(List<?> l, int i) {
        return l != null && i >= 0 && i < l.size() ? l.get(i) : null;
    }

    private void refresh(int level) {
        if (level == 1) fill(w[1], (List<?>) at(o2, w[0].getValue()));
        fill(w[2], (List<?>) at((List<?>) at(o3, w[0].getValue()), w[1].getValue()));
    }

    private void fill(NumberPicker p, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] text = new String[Math.max(n, 1)];
        text[0] = "";
        for (int i = 0; i < n; i++) {
            Object it = items.get(i);
            text[i] = it instanceof IPickerViewData ? ((IPickerViewData) it).getPickerViewText() : String.valueOf(it);
        }
        int old = p.getValue();
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(text.length - 1);
        p.setDisplayedValues(text);
        p.setValue(o.restoreItem ? 0 : Math.min(old, text.length - 1));
        p.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onSubmit(View submit) {
        if (o.optionsSelectListener != null)
            o.optionsSelectListener.onOptionsSelect(w[0].getValue(), w[1].getValue(), w[2].getValue(), submit);
    }
}
