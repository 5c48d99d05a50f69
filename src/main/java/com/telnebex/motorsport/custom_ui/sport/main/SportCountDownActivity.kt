/*
 * Shows a 3-2-1 countdown by replaying one scale-in animation on a single TextView. initData fills
 * list with the three labels. onAnimationStart shows the head of list, and onAnimationEnd removes
 * it and restarts the same animation until list is empty. The activity then finishes with
 * RESULT_OK.
 */
package com.telnebex.motorsport.custom_ui.sport.main

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R

class SportCountDownActivity : BaseActivity() {
    var list: MutableList<String> = ArrayList()

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun initListener() {

    }


    override fun getContentViewId(): Int {
        return R.layout.activity_sport_count_down
    }

    override fun initData() {
        list.add("3")
        list.add("2")
        list.add("1")
    }

    override fun initView() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.sport_num_scale_in)
        findViewById<TextView>(R.id.tv_content).startAnimation(anim)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {

            }

            // Trace: after each end the list goes from [3,2,1] to [2,1], then [1], then empty, so
            // three animations run before finish. removeAt(0) throws if list is already empty when
            // an animation ends.
            override fun onAnimationEnd(animation: Animation?) {
                list.removeAt(0)
                if (list.size > 0) {
                    findViewById<TextView>(R.id.tv_content).startAnimation(anim)
                } else {
                    setResult(RESULT_OK)
                    finish()
                }
            }

            override fun onAnimationStart(animation: Animation?) {
                if (list.size > 0) {
                    findViewById<TextView>(R.id.tv_content).alpha = 1f
                    findViewById<TextView>(R.id.tv_content).text = list[0]
                }
            }
        })
    }

    /**
     * Passing zero for both transitions closes the screen with no exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
}
