/*
 * Builds an out-of-office request form where the user picks a start time, an end time and a
 * destination, then submits them through the presenter. Both time rows share one lazily built
 * date-time picker, and timeType records which row opened it so the select callback writes to the
 * matching field. The destination comes back from the map screen through onActivityResult under
 * request code 16. Submitting checks the three fields in order, and addSuccess shows the server
 * message, closing the screen only on code 200.
 */
package com.telnebex.motorsport.business_ui.home.check_time

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.coorchice.library.SuperTextView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.business_presenter.ApplyOutCollection
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import java.text.SimpleDateFormat

class BsApplyOutActivity : BaseMvpActivity<ApplyOutCollection.View, ApplyOutCollection.Presenter>(), ApplyOutCollection.View {

    /**
     * Null until the first showTime call, then kept for the life of the activity.
     */
    private var time: TimePickerView?=null
    /**
     * Holds -1 until a row is tapped, then 0 for start and 1 for end; it is read later by the
     * picker callback, not when the picker is built.
     */
    private var timeType = -1
    override fun initPresenter(): ApplyOutCollection.Presenter = ApplyOutCollection.Presenter()

    override fun getContentViewId(): Int = R.layout.activity_bs_aapply_out

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {

        findViewById<LinearLayout>(R.id.llStartTime).click {
            showTime(0)
        }
        findViewById<LinearLayout>(R.id.llEndTime).click {
            showTime(1)
        }
        findViewById<LinearLayout>(R.id.llAddress).clickWithTrigger {
            // Request code 16 must match the check in onActivityResult, or the chosen address is
            // never written back.
            BsMapActivity.startToMap(activity as Activity, 0, 16)
        }
        // The first empty field shows its own prompt and stops the click; attendanceOutAdd runs
        // only when all three texts are non-empty.
        findViewById<SuperTextView>(R.id.tvOut).clickWithTrigger {
           findViewById<TextView>(R.id.tvStartTime).text.toString().let {
               if (it == ""){
                   toast(this, "请选择开始时间")
                   return@clickWithTrigger
               }
           }
            findViewById<TextView>(R.id.tvEndTime).text.toString().let {
                if (it == ""){
                   toast(this, "请选择结束时间")
                   return@clickWithTrigger
               }
            }
            findViewById<TextView>(R.id.tvAddress).text.toString().let {
                if (it == ""){
                   toast(this, "请选择目的地")
                   return@clickWithTrigger
               }
            }

            // The times are sent in whatever text the picker wrote, formatted with
            // Constant.FORMAT_HMS.
            presenter.attendanceOutAdd(findViewById<TextView>(R.id.tvStartTime).text.toString(),findViewById<TextView>(R.id.tvEndTime).text.toString(),findViewById<TextView>(R.id.tvAddress).text.toString())


        }
    }

    override fun addSuccess(code: Int, message: String?) {
        // The message is shown whatever the code; any code other than 200 keeps the form open so
        // the user can retry.
        toast(this, message!!)
        if (code == 200){
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled map screen or another request code leaves the address field unchanged.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            val address = data!!.getStringExtra("address")
            findViewById<TextView>(R.id.tvAddress).text = address
        }
    }

    private fun showTime(type: Int) {
       timeType =type
        // The picker is built once and reused, and its title is set again on every call.
        // The select callback reads timeType when a date is picked, so later calls still
        // fill the right field.
        if (time == null) {
            time = TimePickerBuilder(context, OnTimeSelectListener { date, _ ->
                if (timeType==0){
                    findViewById<TextView>(R.id.tvStartTime).text =
                        SimpleDateFormat(Constant.FORMAT_HMS).format(date)
                }else{
                    findViewById<TextView>(R.id.tvEndTime).text =
                        SimpleDateFormat(Constant.FORMAT_HMS).format(date)
                }

            })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(if (type==0)"请选择开始时间" else "请选择结束时间")
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .setLabel("", "", "", "", "", "")
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.font_black))//取消按钮文字颜色
                .isDialog(false)
                .build()
        }
        time?.setTitleText(if (type==0)"请选择开始时间" else "请选择结束时间")
        time?.show()
    }

}
