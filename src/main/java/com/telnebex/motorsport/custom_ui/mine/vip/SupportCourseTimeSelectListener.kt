/*
 * Picker callback that writes the selected date into the TextView it was created for, formatted
 * with the Constant.FORMAT pattern.
 */
package com.telnebex.motorsport.custom_ui.mine.vip

import android.view.View
import android.widget.TextView

import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.telnebex.motorsport.Constant

import java.text.SimpleDateFormat
import java.util.Date

//选择时间监听器
internal class SupportCourseTimeSelectListener(private val tv: TextView) : OnTimeSelectListener {
    override fun onTimeSelect(date: Date?, v: View?) {
        // A new formatter is made on each selection, using the default locale.
        val sDateFormat = SimpleDateFormat(Constant.FORMAT)
        tv.text = sDateFormat.format(date)
    }

}
