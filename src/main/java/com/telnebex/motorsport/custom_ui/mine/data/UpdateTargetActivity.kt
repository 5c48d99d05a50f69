/*
 * Lets the user set a weekly-days target and a daily-minutes target with two seek bars, and
 * returns the saved pair to the caller. initView asks the presenter for the current target, whose
 * reply lands in getMineTarget and moves both sliders. Slider changes update the labels and the
 * day and min fields, and the button sends those fields through setTargetr. The save reply arrives
 * in setSuccess, which closes the screen with the values only when the code is 200.
 */
package com.telnebex.motorsport.custom_ui.mine.data

import android.content.Intent
import android.widget.SeekBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.MineTargetBean
import com.telnebex.motorsport.custom_presenter.mine.SportDataCollection
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_updata_target.*

class UpdateTargetActivity : BaseMvpActivity<SportDataCollection.tView, SportDataCollection.tPresenter>(), SportDataCollection.tView {
    override fun initPresenter(): SportDataCollection.tPresenter {
        return SportDataCollection.tPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_updata_target
    }

    // The last values the sliders reported; these are what get saved and put in the result. Both
    // start at 0.
    var day = 0
    var min = 0
    override fun initView() {
        presenter.myTarget()
    }

    override fun initListener() {

        sbWeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

            // Runs for user drags and for progress set in code, such as the loaded target. That
            // keeps the label and day in step either way.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tvDay.text = progress.toString() + "天"
                day=progress
            }

        })
        sbDay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(p0: SeekBar?) {

            }

            override fun onStopTrackingTouch(p0: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tvTimes.text = progress.toString() + "分钟"
                min=progress
            }

        })
        titleBar.setOnBackListener {
            back()
        }
        tvBtn.clickWithTrigger {
            // Sends whatever the fields hold now. If no slider ever moved and no target was
            // loaded, that is 0 and 0.
            presenter.setTargetr(day, min)
        }

    }

    override fun initData() {

    }

    override fun getMineTarget(data: MineTargetBean?) {
        // A null target leaves both sliders and labels as the layout set them.
        if (data != null) {
            sbWeek.progress = data.target_week_days
            tvDay.text = data.target_week_days.toString() + "天"
            sbDay.progress = data.target_day_minute
            tvTimes.text = data.target_day_minute.toString() + "分钟"
        }
    }

    override fun setSuccess(code: Int, message: String?) {
        toast(this, message!!)
        // Any other code only shows the message and keeps the screen open for another try.
        if (code == 200) {
            var mIntent = Intent()
            mIntent.putExtra("day",day)
            mIntent.putExtra("min",min)
            // The caller reads the saved target from the "day" and "min" extras.
            setResult(RESULT_OK,mIntent)
            finish()
        }
    }

    private fun back() {
        finish()
    }

    override fun onBackPressed() {
        back()
    }
}
