/*
 * Books a time slot for one private coach class. The ids from the launching intent and the chosen
 * day are sent to courseAddSitInfo, and its reply fills the header through getData. The week
 * calendar changes that day but refuses days before today. The time picker writes an hour and
 * minute into tvSelect, and the booking button sends that text with courseAddSit. addSuccess
 * closes the screen with RESULT_OK when the server answers 200. date and lastTime always describe
 * the same accepted day and are read by both the reload calls and the picker.
 */
package com.telnebex.motorsport.custom_ui.mine.coach_class

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.ImageLoad
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.ToCacheClassBean
import com.telnebex.motorsport.custom_presenter.mine.ToCoachClassCollection
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.toast
import com.telnebex.motorsport.view.calendar.listener.OnDateClickListener
import kotlinx.android.synthetic.main.activity_to_coach_class.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.joda.time.DateTime

@SuppressLint("SimpleDateFormat")
class ToCoachClassActivity : BaseMvpActivity<ToCoachClassCollection.View, ToCoachClassCollection.Presenter>(), ToCoachClassCollection.View {


    override fun getContentViewId(): Int {
        return R.layout.activity_to_coach_class
    }

    override fun initPresenter(): ToCoachClassCollection.Presenter {
        return ToCoachClassCollection.Presenter()
    }

    var id = 0
    var course_id = 0
    var staff_id = 0         //教练id
    var time: TimePickerView? = null
    /**
     * Day currently shown, as text in Constant.FORMAT; it is the argument of every
     * courseAddSitInfo call.
     */
    var date = ""
    /**
     * Millis of today's date with no time part, set once in initData; days whose millis fall below
     * it are rejected.
     */
    var timeStemp  = 0L
    /**
     * Last accepted day; it restores the week view after a rejected click and sets the range of
     * the time picker.
     */
    lateinit var lastTime: DateTime
    override fun initData() {
        id = intent.getIntExtra("id", 0)
        course_id = intent.getIntExtra("course_id", 0)
        staff_id = intent.getIntExtra("staff_id", 0)
        val time = DateTime.now()
        date = time.toString(Constant.FORMAT)
        lastTime = time
        weekView.setStartDate(time)
        // This local shadows the field, so this.date is the formatted string. Parsing with the
        // day-only pattern keeps just the day, so the stored millis are that day's midnight.
        var date = SimpleDateFormat("yyyy-MM-dd").parse(this.date)
        timeStemp = date.time
    }

    override fun initView() {
        // Loads the slot info for today right away; getData hides the loading indicator when the
        // reply arrives.
        presenter.courseAddSitInfo(id, course_id, staff_id, date)
    }

    override fun initListener() {

        weekView.setOnDateClickListener(object :OnDateClickListener{
            override fun onDateClick(time: DateTime?) {
                // The clicked day is cut to its date the same way as timeStemp, so both sides are
                // midnight values. Yesterday compares lower and is refused, while today compares
                // equal and is accepted.
                var date = SimpleDateFormat("yyyy-MM-dd").parse(time!!.toString(Constant.FORMAT))
                if (date.time < timeStemp){
                    toast("请选择正确预约时间")
                    // Moves the week back to the last accepted day and reloads its slots, matching
                    // date and lastTime.
                    weekView.setStartDate(lastTime)
                    presenter.courseAddSitInfo(id, course_id, staff_id, this@ToCoachClassActivity.date)
                } else{
                    // Keeps date and lastTime in step before reloading the slots for the new day.
                    this@ToCoachClassActivity.date = time.toString(Constant.FORMAT)
                    lastTime = time
                    presenter.courseAddSitInfo(id, course_id, staff_id, this@ToCoachClassActivity.date)
                }

            }

        })
        tvSelect.click {
            showTime()
        }

        tvBtn.clickWithTrigger {
            // Sends whatever tvSelect shows, which is the text the time picker last wrote in
            // Constant.FORMAT_HM.
            presenter.courseAddSit(id, course_id, staff_id, tvSelect.text.toString())
        }
    }

    /**
     * Builds a fresh picker on each call, limited to the accepted day from 00:00 to 23:59, so only
     * a time on that day can be chosen.
     */
    private fun showTime() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        val stringYear = lastTime.toString("yyyy")
        val stringMonth = lastTime.toString("MM")
        val stringDay = lastTime.toString("dd")
        val stringToday = lastTime.toString(Constant.FORMAT)

        // Calendar months start at zero, so the two-digit month from lastTime is lowered by one;
        // for a day in March, "03" becomes 2.
        startDate.set(stringYear.toInt(), stringMonth.toInt() - 1, stringDay.toInt(), 0, 0)
        endDate.set(stringYear.toInt(), stringMonth.toInt() - 1, stringDay.toInt(), 23, 59)
        // setType turns on only the hour and minute wheels, so the date part of the picked value
        // comes from the range set above.
        time = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                tvSelect.text = SimpleDateFormat(Constant.FORMAT_HM).format(date)
            }

        })
                .setType(booleanArrayOf(false, false, false, true, true, false))//设置哪些滚轮显示
                .setRangDate(startDate, endDate) //设置可以选择的时间范围
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(stringToday)
                .setSubCalSize(15)
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(context,R.color.colorAccent))
                .setCancelColor(ContextCompat.getColor(context,R.color.font_black))
                .isDialog(false)//是否显示为对话框样式
                .build()
        time!!.show()
    }

    override fun getData(data: ToCacheClassBean?) {
        hideLoading()
        // A null reply is treated as a failed request: the header keeps its old contents and only
        // a toast is shown.
        if (data != null) {

            tvName.text = data.course_name
            loadCircle(ivHead, data.avatar)

            ImageLoad.load(context, ivBg, data.photo)
            tvNum.text = "总课程数:${data.course_num}     已预约:${data.class_num}"
            tvMorning.text = data.start_time
            tvAfterNoon.text = data.end_time
        } else toast("网络连接错误")
    }

    override fun addSuccess(code: Int, message: String?) {
        toast(message!!)
        // Only code 200 closes the screen, and RESULT_OK lets CoachClassActivity reload its list.
        // Other codes leave the user here with the server's message.
        if (code == 200) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
