// Stand-in for XPopup (com.lxj.xpopup)
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A title over a list of choices; a tap hands back the position and text. The checked one is marked. */
public class CenterListPopupView extends CenterPopupView {
    private final LinearLayout list;
    private final TextView titleView;

    public CenterListPopupView(@NonNull Context context) {
        super(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackground(card());
        body.setPadding(0, dp(8), 0, dp(8));
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(dp(20), dp(10), dp(20), dp(10));
        body.addView(titleView);
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        body.addView(scroll);
        addView(body);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds, int checkedPosition, OnSelectListener listener) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        list.removeAllViews();
        for (int i = 0; i < data.length; i++) {
            TextView row = new TextView(getContext());
            row.setText(data[i]);
            row.setTextSize(15);
            row.setPadding(dp(20), dp(12), dp(20), dp(12));
            boolean checked = i == checkedPosition;
            // The checked row is only recoloured here, whereas XPopup's list also shows a check
            // mark beside it.
            row.setTextColor(checked ? Color.rgb(0x02, 0xbc, 0x73) : Color.DKGRAY);
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(dp(8));
            }
            final int position = i;
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                if (popupInfo.autoDismiss) dismiss();
            });
            list.addView(row);
        }
        return this;
    }
}
