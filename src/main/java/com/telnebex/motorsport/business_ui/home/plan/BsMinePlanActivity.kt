/*
 * Plan menu screen that opens the day, week or month plan screen. It can pass another person's
 * phone number or name taken from etSearch. The search field is made visible only when RoleUtil's
 * id is 2. Each button reads etSearch at tap time. The day screen gets the text under "content",
 * which it splits into phone or name; the week and month screens get it under "mobile".
 */
package com.telnebex.motorsport.business_ui.home.plan

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.util.RoleUtil
import com.telnebex.motorsport.util.ext.clickWithTrigger

import kotlinx.android.synthetic.main.activity_bs_mine_plan.*

class BsMinePlanActivity : BaseActivity() {
    // Overwritten from etSearch on every button tap, so a value stored by the keyboard action is
    // never what gets sent.
    private var mobile = ""
    override fun getContentViewId(): Int {
        return R.layout.activity_bs_mine_plan
    }

    override fun initData() {

    }

    override fun initView() {
        if (RoleUtil.getInstance().id == 2) etSearch.visibility = View.VISIBLE
    }

    override fun initListener() {
        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                when (actionId) {
                    // Only IME_ACTION_GO is handled here: it stores the text, clears focus, hides
                    // the keyboard and returns false; any other action returns true.
                    EditorInfo.IME_ACTION_GO -> {
                        mobile = v.text.toString()
                        etSearch.clearFocus()
                        //隐藏软键盘
                        hideInputMethodManager(v)
                        return false
                    }
                }
                return true
            }
        })
        tvDayPlan.clickWithTrigger {
            mobile = etSearch.text.toString()
            val intent = Intent(context, BsDayPlanActivity::class.java)
            // The day screen reads "content" and decides itself whether it is a phone number or a
            // name.
            intent.putExtra("content", mobile)
            startAct(intent)
        }
        tvWeekPlan.clickWithTrigger {
            mobile = etSearch.text.toString()
            val intent = Intent(context, BsWeekPlanActivity::class.java)
            // The week and month screens receive the same text under the "mobile" key.
            intent.putExtra("mobile", mobile)
            startAct(intent)
        }
        tvMonthPlan.clickWithTrigger {
            mobile = etSearch.text.toString()
            val intent = Intent(context, BsMonthPlanActivity::class.java)
            intent.putExtra("mobile", mobile)
            startAct(intent)
        }
    }

}
