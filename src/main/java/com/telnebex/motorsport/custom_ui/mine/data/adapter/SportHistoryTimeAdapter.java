/*
 * Supplies the selectable date chips of a history screen at three granularities: single days,
 * seven-day blocks and whole months of the current year. Each load method clears the list and
 * rebuilds it up to the present period. It then marks that last chip selected, scrolls the given
 * RecyclerView to it and returns the chip's range as a "start,end" string. The recyclerView field
 * is held only for that scroll.
 */
package com.telnebex.motorsport.custom_ui.mine.data.adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.SportHistoryTimeBean;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SportHistoryTimeAdapter extends BaseQuickAdapter<SportHistoryTimeBean, BaseViewHolder> {
    RecyclerView recyclerView;

    public SportHistoryTimeAdapter(int layoutResId, RecyclerView recyclerView) {
        super(layoutResId);
        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SportHistoryTimeBean bean) {
        holder.setText(R.id.text, bean.text);
        holder.setImageResource(com.lxj.xpopup.R.id.image, bean.select ? R.drawable.shape_oval : R.drawable.holo_circle);
    }

    public String loadDay() {
        setNewData(new ArrayList<>());
        DateTime dateTime = new DateTime();
        String date = dateTime.toString("dd");
        String month = dateTime.toString("MM");
        // Strips one leading zero from the month, so "03" becomes "3" in the chip text.
        if (month.startsWith("0")) month = month.substring(1);
        // Starts at the first of this month and keeps the current time of day; each loop pass
        // after the first moves it one day forward, so item i holds day i. On the 4th the loop
        // runs for i = 1, 2, 3 and leaves initDateTime on the 3rd.
        DateTime initDateTime = dateTime.dayOfMonth().withMinimumValue();
        for (int i = 1; i < Integer.parseInt(date); i++) {
            SportHistoryTimeBean bean = new SportHistoryTimeBean();
            bean.text = month + "/" + i;
            bean.type = 0;
            if (i != 1) initDateTime = initDateTime.plusDays(1);
            bean.start_date = initDateTime.toString(Constant.FORMAT);
            bean.end_date = initDateTime.toString(Constant.FORMAT);
            addData(bean);
        }

        // on the first day of the month the loop adds nothing, so today is the first day itself
        DateTime nowDateTime = Integer.parseInt(date) == 1 ? initDateTime : initDateTime.plusDays(1);

        SportHistoryTimeBean bean = new SportHistoryTimeBean();
        bean.text = "今天";
        bean.type = 0;
        bean.select = true;
        bean.start_date = nowDateTime.toString(Constant.FORMAT);
        bean.end_date = nowDateTime.toString(Constant.FORMAT);
        addData(bean);
        recyclerView.smoothScrollToPosition(getItemCount() - 1);
        String startDate = nowDateTime.toString(Constant.FORMAT);
        return startDate + "," + startDate;
    }


    public String loadWeek() {
        setNewData(new ArrayList<>());
        DateTime dateTime = new DateTime();
        String date = dateTime.toString("dd");
        String month = dateTime.toString("MM");
        if (month.startsWith("0")) month = month.substring(1);
        List<SportHistoryTimeBean> data = new ArrayList<>();
        // Blocks are fixed at days 1-7, 8-14, 15-21 and so on from the first of the month, not
        // calendar weeks, and the loop stops after the block holding today: on the 16th it makes
        // three blocks ending with 15-21. It always runs at least once, so data is never empty
        // below.
        for (int i = 1; i <= Integer.parseInt(date); i += 7) {
            SportHistoryTimeBean bean = new SportHistoryTimeBean();
            bean.text = month + "/" + i + "-" + month + "/" + (i + 6);
            bean.type = 1;
            bean.start_date = dateTime.toString("yyyy-MM-") + (i < 10 ? ("0" + i) : i);
            // Only the end date is clamped to the month's last day; the text keeps i + 6, but only
            // the last block can pass the month end, and its text is replaced by the label below.
            int end = Math.min(i + 6, dateTime.dayOfMonth().getMaximumValue());
            bean.end_date = dateTime.toString("yyyy-MM-") + (end < 10 ? ("0" + end) : end);
            Log.e("aaaa", bean.start_date + "  " + bean.end_date);
            data.add(bean);
        }
        data.get(data.size() - 1).text = "本周";
        data.get(data.size() - 1).select = true;
        addData(data);
        recyclerView.smoothScrollToPosition(getItemCount() - 1);
        int lastPos = data.size() - 1;
        return data.get(lastPos).start_date + "," + data.get(lastPos).end_date;
    }

    public String loadMonth() {
        setNewData(new ArrayList<>());
        DateTime dateTime = new DateTime();
        String month = dateTime.toString("MM");
        if (month.startsWith("0")) month = month.substring(1);
        List<SportHistoryTimeBean> data = new ArrayList<>();
        // Counts from the current month down to January, stepping dateTime back one month after
        // the first pass and inserting each bean at the front, so in May the list runs January to
        // May with May last.
        for (int i = Integer.parseInt(month); i > 0; i--) {
            SportHistoryTimeBean bean = new SportHistoryTimeBean();
            if (i != Integer.parseInt(month)) {
                dateTime = dateTime.minusMonths(1);
            }
            bean.text = i + "月";
            bean.type = 2;
            // Takes the first and last day of whichever month dateTime has reached, so month
            // length and leap years come from Joda.
            bean.start_date = dateTime.dayOfMonth().withMinimumValue().toString(Constant.FORMAT);
            bean.end_date = dateTime.dayOfMonth().withMaximumValue().toString(Constant.FORMAT);
            data.add(0, bean);
        }
        data.get(data.size() - 1).text = "本月";
        data.get(data.size() - 1).select = true;
        addData(data);
        recyclerView.smoothScrollToPosition(getItemCount() - 1);
        int position = data.size() - 1;
        return data.get(position).start_date + "," + data.get(position).end_date;
    }
}
