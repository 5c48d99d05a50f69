/*
 * Shows a customer's basic profile from a VipUserInfoBean. setData writes each field into the
 * layout's synthetic views and turns numeric codes into fixed text labels. Two private pickers
 * change what is shown: one swaps the sex icon, and the other writes a picked date into the
 * birthday text, using the same Constant.FORMAT pattern that setData uses. Their changes stay in
 * the views and never reach the bean. The lifecycle hooks are left empty.
 */
package com.telnebex.motorsport.business_ui.home.potential_manager.fragment

import android.graphics.Color

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.lxj.xpopup.XPopup
import com.telnebex.base.ui.BaseFragment
import com.telnebex.base.util.StringUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.VipUserInfoBean

import kotlinx.android.synthetic.main.fragment_bs_potential_basic.*

import java.text.SimpleDateFormat

/**
 * @describe 基本信息
 */
class BsPotentialBasicFragment(type: Int = 0) : BaseFragment() {
    /**
     * Index pre-selected in the sex popup. 0 means the first entry and the male icon, and any
     * other value means the second. It starts at 0, and setData never updates it.
     */
    private var selectSex = 0
    /**
     * Built on the first showBirth call and kept, so later calls only show the same picker again.
     */
    private var time: TimePickerView? = null

    /**
     * Works on the synthetic views directly, so call it only once the fragment's view exists.
     */
    fun setData(data: VipUserInfoBean) {
        tvCustomName.setText(data.real_name)
        ivSex.setImageResource(if (data.sex == 0) (R.drawable.bs_ic_s_m) else (R.drawable.bs_ic_s_wm))
        // A birthday of 0 counts as unset and gets a fixed label in place of a formatted date.
        if (data.birthday != 0L) {
            tvBirthDay.setText(StringUtil.timeFormat(data.birthday, Constant.FORMAT))
        } else {
            tvBirthDay.setText("未设置")
        }
        tvNation.setText(data.race)
        tvJob.setText(data.vocation)
        // Channels 0 and 1 have their own labels. Every other value, including negatives, falls
        // into the third label.
        when (data.channel) {
            0 -> {
                tvCanal.setText("互联网")
            }
            1 -> {
                tvCanal.setText("人力推广")
            }
            else -> {
                tvCanal.setText("自己上门")
            }
        }
        // Codes 1 to 3 are named. Code 0, or any code above 3, shows the last label.
        when (data.exercise_target) {
            1 -> {
                tvTarget.setText("减脂")
            }
            2 -> {
                tvTarget.setText("局部塑形")
            }
            3 -> {
                tvTarget.setText("增肌")
            }
            else -> {
                tvTarget.setText("保持健康")
            }
        }
        // Marriage codes 0 and 1 are named. Any other value shows the third label.
        when (data.marriage) {
            0 -> {
                tvIsMarry.setText("未婚")
            }
            1 -> {
                tvIsMarry.setText("已婚")
            }
            else -> {
                tvIsMarry.setText("离异")
            }
        }
        // Any nonzero count, for example 2, shows the has-children label.
        tvHasChild.setText(if (data.children != 0) "有子女" else "无子女")
        tvDesc.setText(data.remarks)
    }

    private fun showSex() {
        XPopup.Builder(activity)
            .asCenterList("请选择星座", arrayOf("男", "女"),
                null
                , selectSex
            ) { positon: Int, text: String? ->
                selectSex = positon
                // Only the icon changes. The bean passed to setData keeps its old sex value.
                ivSex.setImageResource(if (selectSex == 0) R.drawable.bs_ic_s_m else R.drawable.bs_ic_s_wm)
            }
            .show()
    }

    private fun showBirth() {
        if (time == null) {
            // The listener only rewrites the birthday text, so picking a date stores nothing else.
            time = TimePickerBuilder(
                context,
                OnTimeSelectListener { date, v ->
                    tvBirthDay.setText(SimpleDateFormat(Constant.FORMAT).format(date))
                }
            )
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择生日")//标题文字
                .setSubCalSize(15) //确定和取消文字大小
                .setTitleSize(18) //标题文字大小
                .setTitleColor(Color.BLACK) //标题文字颜色
                .setSubmitColor(ContextCompat.getColor(context!!, R.color.colorAccent))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context!!, R.color.font_black))
                .isDialog(false) //是否显示为对话框样式
                .build()
        }
        time?.show()
    }

    override fun getLayout() = R.layout.fragment_bs_potential_basic

    override fun initView() {

    }

    override fun initListener() {

    }

    override fun initData() {

    }

}
