/*
 * Adapts a list of WeekDataBean to rows of item_sport_data_week against a daily target fixed at
 * construction. Each bind turns the day's minutes into a percent for the bar, prints the minutes,
 * and labels the day with the WEEK character at the bean's week index.
 */
package com.telnebex.motorsport.custom_ui.mine.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.WeekDataBean;

import java.util.List;

/**
 * This week's seven days (index 0 is Monday): each day's minutes against the daily target.
 */
public class SportDataWeekAdapter extends BaseAdapter {
    private static final String WEEK = "一二三四五六日";
    private final Context context;
    private final List<WeekDataBean> list;
    private final int targetDayMinute;

    public SportDataWeekAdapter(Context context, List<WeekDataBean> list, int targetDayMinute) {
        this.context = context;
        this.list = list;
        this.targetDayMinute = targetDayMinute;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public WeekDataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sport_data_week, parent, false);
        }
        WeekDataBean bean = getItem(position);
        // Integer division truncates and the result is capped at 100; e.g. against 60 minutes, 45
        // gives 75 and 90 gives 100. A target of 0 or less yields 0, avoiding division by zero.
        int percent = targetDayMinute <= 0 ? 0 : Math.min(100, bean.getMotion_time() * 100 / targetDayMinute);
        ((ProgressBar) convertView.findViewById(R.id.pbDay)).setProgress(percent);
        ((TextView) convertView.findViewById(R.id.tvMinute)).setText(bean.getMotion_time() + "分");
        // Index 0 is 一 and 6 is 日; any other value leaves the label blank.
        int week = bean.getWeek();
        ((TextView) convertView.findViewById(R.id.tvWeek)).setText(week >= 0 && week < 7 ? String.valueOf(WEEK.charAt(week)) : "");
        return convertView;
    }
}
