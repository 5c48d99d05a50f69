// Stand-in for Android-PickerView: the settings a builder collects for a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public Calendar date, startDate, endDate;
    public String submitText = "确定", cancelText = "取消", titleText = "";
    public int subCalSize = 17, titleSize = 18, contentTextSize = 18;
    public int titleColor = 0xff000000, submitColor = 0xff057dff, cancelColor = 0xff057dff;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isDialog, centerLabel = true, cancelable = true, restoreItem;
    public boolean[] cyclic = {false, false, false};
}
