/*
 * Lets the user view and set a weekly work schedule: a morning and an afternoon time range for
 * each of the seven days, shown in fourteen TextViews. On start the presenter loads the saved
 * schedule, which comes back through getTimeData; that call fills the fields, records the
 * schedule's id and sets isAdd. Tapping a field opens a time picker twice, first for the start and
 * then for the end. The index, startText, timeStr and timeLong fields carry the pending start
 * between those two picks. The submit button turns all fourteen texts into a JSON array and sends
 * it through the presenter, whose result arrives in setSuccess.
 */
package com.telnebex.motorsport.business_ui.home.person

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.StringUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.WorkTimeBean
import com.telnebex.motorsport.business_presenter.WorkTimeCollection
import com.telnebex.motorsport.business_ui.home.person.view.TimePickerBuilder
import com.telnebex.motorsport.business_ui.home.person.view.TimePickerView
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loge
import com.telnebex.motorsport.util.ext.toast

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_bs_work_time.*

import org.joda.time.DateTime
import org.json.JSONArray
import org.json.JSONObject

class BsWorkTimeActivity : BaseMvpActivity<WorkTimeCollection.View, WorkTimeCollection.Presenter>(),
    WorkTimeCollection.View {
    override fun getContentViewId(): Int = R.layout.activity_bs_work_time

    override fun initPresenter() = WorkTimeCollection.Presenter()

    override fun initData() {
    }

    override fun initView() {
        // Only requests the saved schedule; the fields are filled later, when the presenter calls
        // getTimeData.
        presenter.personalSchedule()
    }

    override fun initListener() {

        // Each field passes 0 for its morning slot and 1 for its afternoon slot, which picks the
        // 06:00 to 11:59 or 12:00 to 23:59 window in showTime.
        tv1M.clickWithTrigger {
            showTime(tv1M, 0)
        }
        tv1A.clickWithTrigger {
            showTime(tv1A, 1)
        }
        tv2M.clickWithTrigger {
            showTime(tv2M, 0)
        }
        tv2A.clickWithTrigger {
            showTime(tv2A, 1)
        }
        tv3M.clickWithTrigger {
            showTime(tv3M, 0)
        }
        tv3A.clickWithTrigger {
            showTime(tv3A, 1)
        }
        tv4M.clickWithTrigger {
            showTime(tv4M, 0)
        }
        tv4A.clickWithTrigger {
            showTime(tv4A, 1)
        }
        tv5M.clickWithTrigger {
            showTime(tv5M, 0)
        }
        tv5A.clickWithTrigger {
            showTime(tv5A, 1)
        }
        tv6M.clickWithTrigger {
            showTime(tv6M, 0)
        }
        tv6A.clickWithTrigger {
            showTime(tv6A, 1)
        }
        tv7M.clickWithTrigger {
            showTime(tv7M, 0)
        }
        tv7A.clickWithTrigger {
            showTime(tv7A, 1)
        }

        // isAdd is true once a saved schedule was loaded, so that record is updated by its id;
        // otherwise a new schedule is added.
        tvBtn.clickWithTrigger {
            val arr = getSubmitDate().toString()
            if (isAdd) {
                presenter.update_personal_time(id,arr)
            } else {
                presenter.add_personal_time(arr)
            }
        }
    }

    /**
     * Only the first bean is read, and each day list must hold at least two entries, index 0 for
     * morning and 1 for afternoon, or the lookup throws. An empty list leaves the fields untouched
     * and keeps isAdd false, so submit adds a new record.
     */
    override fun getTimeData(data: MutableList<WorkTimeBean>) {
        if (data.size > 0) {
            val bean = data[0]
            tv1M.text = bean.monday[0]
            tv1A.text=bean.monday[1]
            tv2M.text=bean.tuesday[0]
            tv2A.text=bean.tuesday[1]
            tv3M.text=bean.wednesday[0]
            tv3A.text=bean.wednesday[1]
            tv4M.text=bean.thursday[0]
            tv4A.text=bean.thursday[1]
            tv5M.text=bean.friday[0]
            tv5A.text=bean.friday[1]
            tv6M.text=bean.saturday[0]
            tv6A.text=bean.saturday[1]
            tv7M.text=bean.sunday[0]
            tv7A.text=bean.sunday[1]
            id=bean.id
        }
        isAdd = data.size > 0
    }

    override fun setSuccess(code: Int, message: String?) {
        // A 200 code closes the screen; any other code shows the message that came with it.
        if (code == 200) {
            finish()
        } else {
            toast(this, message!!)
        }
    }


    /**
     * Picker built by the most recent showTime call; each call replaces it.
     */
    var time: TimePickerView? = null

    /**
     * 0 while no start is pending, 1 after a start was picked and the end is awaited.
     */
    var index = 0
    /**
     * Field that the pending start belongs to, compared by reference in onTimeSelect.
     */
    var startText: TextView? = null
    /**
     * Pending start text ending in a dash, later prefixed to the end time.
     */
    var timeStr: String = ""
    /**
     * Timestamp of the pending start, used to require a later end; reset to 0 once a range is
     * written.
     */
    var timeLong: Long = 0

    var isAdd = false
    /**
     * Id of the loaded schedule, sent with an update; it stays 0 when nothing was loaded.
     */
    var id=0

    private fun showTime(text: TextView, dayNight: Int) {
        var startCal: Calendar? = null
        var endCal: Calendar? = null
        val time = DateTime.now()
        startCal = Calendar.getInstance()
        endCal = Calendar.getInstance()
        val year = time.toString("yyyy")
        val month = time.toString("MM")
        val day = time.toString("dd")
        // Both bounds use today's date. Calendar months are zero-based, so a month string of "03"
        // becomes 2. The start is 06:00:00 for dayNight 0 and 12:00:00 otherwise; the end is
        // 11:59:00 or 23:59:00.
        startCal?.set(
            Integer.parseInt(year),
            Integer.parseInt(month) - 1,
            Integer.parseInt(day),
            if (dayNight == 0) Integer.parseInt("06") else Integer.parseInt("12"),
            Integer.parseInt("00"),
            Integer.parseInt("00")
        )
        endCal?.set(
            Integer.parseInt(year),
            Integer.parseInt(month) - 1,
            Integer.parseInt(day),
            if (dayNight == 0)
                Integer.parseInt("11")
            else
                Integer.parseInt("23"),
            Integer.parseInt("59"),
            Integer.parseInt("00")
        )
        // A new picker is built on every call, opening at startCal and limited to the range from
        // startCal to endCal. The recursive showTime calls in the callback rely on this to reopen
        // the picker for the second pick.
        this.time = TimePickerBuilder(context,
            //选中事件回调
            object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    // The picked hour is shifted by 6 for morning and by 12 for afternoon before
                    // formatting, so an hour value of 3 becomes 9 or 15.
                    date.hours = if (dayNight == 0) date.hours + 6 else date.hours + 12
                    val str = SimpleDateFormat(Constant.FORMAT_ONLY_HM).format(date)
                    // This string includes seconds and is turned into a timestamp, so start and
                    // end can be compared as numbers.
                    val str1 = SimpleDateFormat(Constant.FORMAT_HMS).format(date)
                    loge(str1)
                    // Picking is two-step. While index is 0, or the start belongs to another
                    // field, the pick is the start: "HH:mm-" and its timestamp are kept, and the
                    // picker reopens for the end.
                    if (index == 0 || startText != text) {
                        timeStr = "$str-"
                        index = 1
                        startText = text
                        val date2 =
                            StringUtil.date2TimeStamp(str1, Constant.FORMAT_HMS)
                        timeLong =java.lang.Long.parseLong((date2))
                        toast(this@BsWorkTimeActivity, "请选择结束时间")
                        showTime(text, dayNight)
                    } else {
                        val date2 =
                            StringUtil.date2TimeStamp(str1, Constant.FORMAT_HMS)
                        val time2 = java.lang.Long.parseLong((date2))
                        loge("$timeLong  $time2")
                        // An end equal to or before the start is rejected and the picker reopens
                        // for the end, keeping the pending start.
                        if (timeLong >= time2) {
                            toast(this@BsWorkTimeActivity, "结束时间应大于开始时间")
                            showTime(text, dayNight)
                        } else {
                            // Writes the range, for example a start of 08:00 and an end of 11:30
                            // give 08:00-11:30. Clearing index and timeLong means the next pick on
                            // any field is taken as a start.
                            text.text = "$timeStr$str"
                            index = 0
                            timeLong = 0
                        }
                    }
                }
            }).setType(booleanArrayOf(false, false, false, true, true, false)) //设置类型
            .setDate(startCal)
            .setRangDate(startCal, endCal) //设置可选时间范围
            .setSubmitText("确定")//设置确定按钮文字
            .setCancelText("取消")//设置取消按钮文字
            .setTitleText(
                if (dayNight == 0)
                    "请选择上午工作时间" else "请选择下午工作时间"
            )
            .setSubCalSize(15)//确定和取消文字大小
            .setTitleSize(18)//标题文字大小
            .setTitleColor(Color.BLACK)//标题文字颜色
            .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))//确定按钮文字颜色
            .setCancelColor(ContextCompat.getColor(context, R.color.font_black))//取消按钮文字颜色
            .isDialog(false)//是否显示为对话框样式
            .build(
                if (dayNight == 0) Integer.parseInt("06") else Integer.parseInt("12")
                , if (dayNight == 0) 11 else 23
            )
        this.time!!.show()
    }

    /**
     * Builds seven objects, Monday to Sunday in that order, each holding week, morning_time and
     * afternoon_time; each field's text is sent unchanged, whatever it currently shows.
     */
    private fun getSubmitDate(): JSONArray {
        val arr = JSONArray()

        val jsonObjMon = JSONObject()
        jsonObjMon.put("week", "monday")
        jsonObjMon.put("morning_time", tv1M.text.toString())
        jsonObjMon.put("afternoon_time", tv1A.text.toString())
        arr.put(jsonObjMon)

        val jsonObjTue = JSONObject()
        jsonObjTue.put("week", "tuesday")
        jsonObjTue.put("morning_time", tv2M.text.toString())
        jsonObjTue.put("afternoon_time", tv2A.text.toString())
        arr.put(jsonObjTue)

        val jsonObjWed = JSONObject()
        jsonObjWed.put("week", "wednesday")
        jsonObjWed.put("morning_time", tv3M.text.toString())
        jsonObjWed.put("afternoon_time", tv3A.text.toString())
        arr.put(jsonObjWed)

        val jsonObjThu = JSONObject()
        jsonObjThu.put("week", "thursday")
        jsonObjThu.put("morning_time", tv4M.text.toString())
        jsonObjThu.put("afternoon_time", tv4A.text.toString())
        arr.put(jsonObjThu)

        val jsonObjFri = JSONObject()
        jsonObjFri.put("week", "friday")
        jsonObjFri.put("morning_time", tv5M.text.toString())
        jsonObjFri.put("afternoon_time", tv5A.text.toString())
        arr.put(jsonObjFri)

        val jsonObjSat = JSONObject()
        jsonObjSat.put("week", "saturday")
        jsonObjSat.put("morning_time", tv6M.text.toString())
        jsonObjSat.put("afternoon_time", tv6A.text.toString())
        arr.put(jsonObjSat)

        val jsonObjSun = JSONObject()
        jsonObjSun.put("week", "sunday")
        jsonObjSun.put("morning_time", tv7M.text.toString())
        jsonObjSun.put("afternoon_time", tv7A.text.toString())
        arr.put(jsonObjSun)

        return arr
    }
}
