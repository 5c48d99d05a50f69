/*
 * Second registration step: it collects the user's sex and birth date, writes them into the
 * RegisterInfo draft kept in Hawk under Constant.REGISTER_INFO, then opens AddCityActivity.
 * initData loads the draft. The two sex images set selectSexValue and redraw both icons through
 * selectSex. The birth field opens a date picker whose callback writes the chosen date back into
 * that same TextView, so the field's text is the only place the picked date is held until the
 * continue button reads it.
 */
package com.telnebex.motorsport.custom_ui.login.register

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.coorchice.library.SuperTextView
import com.orhanobut.hawk.Hawk
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.RegisterInfo
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.dateToString
import com.telnebex.motorsport.util.ext.toast

import java.util.Calendar

import org.joda.time.DateTime

class AddBirthSexActivity : BaseActivity(){

    /**
     * -1 means nothing chosen yet, and the continue button refuses to proceed while it stays -1;
     * taps set 0 or 1.
     */
    private var selectSexValue = -1 //0男 1女
    /**
     * Loaded in initData; if Hawk holds no draft it stays null, and the continue button then skips
     * saving but still opens AddCityActivity.
     */
    var bean: RegisterInfo?= null
    /**
     * Built on the first tap of the birth field and reused afterwards, so its range and starting
     * date are fixed at that moment.
     */
    private var time: TimePickerView ?= null




    override fun initView() {
    }

    override fun initData() {
        bean = Hawk.get(Constant.REGISTER_INFO)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivMan).click {
            selectSexValue = 0
            selectSex()
        }

        findViewById<ImageView>(R.id.ivWoMan).click {
            selectSexValue = 1
            selectSex()
        }

        findViewById<SuperTextView>(R.id.tvBtn).clickWithTrigger {

            if (selectSexValue == -1){
                toast("请选择您的性别")
                return@clickWithTrigger
            }

            val birth = findViewById<TextView>(R.id.tvBirth).text.toString()
            // The field still shows its placeholder text, so no date has been picked; showBirth
            // compares against the same literal.
            if (birth == "选择出生日期"){
                toast("请选择出生日期")
                return@clickWithTrigger
            }

            // Updates the shared draft and writes it back so later steps see both values.
            bean?.let {
                it.birthday = birth
                it.sex = selectSexValue
                Hawk.put(Constant.REGISTER_INFO,it)
            }


            startAct(AddCityActivity::class.java)
        }

        findViewById<TextView>(R.id.tvBirth).click {
            showBirth()
        }
    }

    private fun selectSex(){
        // Only 0 or 1 reach here; any value other than 0 shows the female icon as selected.
        if (selectSexValue == 0){
            findViewById<ImageView>(R.id.ivMan).setImageResource(R.drawable.ic_add_man_select)
            findViewById<ImageView>(R.id.ivWoMan).setImageResource(R.drawable.ic_add_woman_normal)
        }else{
            findViewById<ImageView>(R.id.ivMan).setImageResource(R.drawable.ic_add_man_normal)
            findViewById<ImageView>(R.id.ivWoMan).setImageResource(R.drawable.ic_add_woman_select)
        }
    }

    private fun showBirth(){
        if (time == null){
            //时间选择器
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // Calendar months are zero-based, so (1971, 0, 1) is January 1, 1971, the earliest
            // date the picker allows.
            startDate.set(1971,0,1)
            val thisDateTime = DateTime.now()
            val thisYear = thisDateTime.toString("yyyy")
            val thisMonth = thisDateTime.toString("MM")
            val thisDay = thisDateTime.toString("dd")
            // Joda's "MM" gives a 1-based month, hence the -1: "03" becomes 2, which is March in
            // Calendar; the latest selectable day is today.
            endDate.set(thisYear.toInt(),thisMonth.toInt()-1,thisDay.toInt())

            val text = findViewById<TextView>(R.id.tvBirth).text.toString()
            var selectDay = Calendar.getInstance()

            // When a date is already shown, it is parsed back with Joda's DateTime(String), and
            // the picker opens on that day instead of today.
            if (text != "选择出生日期"){
                val dateTime = DateTime(text)
                val _year = dateTime.toString("yyyy")
                val _month = dateTime.toString("MM")
                val _day = dateTime.toString("dd")
                selectDay.set(_year.toInt(),_month.toInt()-1,_day.toInt())
            }

            // The callback formats the picked Date with Constant.FORMAT and puts it in the field,
            // which is what the continue button reads.
            time = TimePickerBuilder(context, OnTimeSelectListener { date, v ->//选中事件回调
                findViewById<TextView>(R.id.tvBirth).text = date.dateToString(Constant.FORMAT)
            })
                .setRangDate(startDate, endDate)
                .setDate(if (text == "选择出生日期") endDate else selectDay)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择生日")//标题
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, R.color.font_black))//取消按钮文字颜色
                .isDialog(true)
                .build()

        }
        time?.show()
    }

    override fun getContentViewId(): Int = R.layout.activity_add_birth_sex




}
