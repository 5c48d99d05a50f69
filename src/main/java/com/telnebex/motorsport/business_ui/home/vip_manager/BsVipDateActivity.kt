/*
 * A menu screen that passes the member id it was launched with to one of two data screens,
 * exercise data or body-side data. The id is copied into each new intent at click time, so both
 * screens get the same value.
 */
package com.telnebex.motorsport.business_ui.home.vip_manager

import android.content.Intent

import com.coorchice.library.SuperTextView
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.util.ext.clickWithTrigger

class BsVipDateActivity : BaseActivity() {
    var user_id = 0

    override fun initData() {
        // A missing extra gives 0, and that 0 is forwarded unchanged to either target screen.
        user_id = intent.getIntExtra("user_id", 0)

    }

    override fun initView() {
    }

    override fun initListener() {
        // Both buttons build their intent the same way and differ only in the target activity.
        findViewById<SuperTextView>(R.id.tvExerciseDate).clickWithTrigger {
            val intent = Intent(context, BsVipExerciseDateActivity::class.java)
            intent.putExtra("user_id", user_id)
            startAct(intent)
        }
        findViewById<SuperTextView>(R.id.tvBodySideDate).clickWithTrigger {
            val intent = Intent(context, BsVipBodySideDateActivity::class.java)
            intent.putExtra("user_id", user_id)
            startAct(intent)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_vip_date
    }
}
