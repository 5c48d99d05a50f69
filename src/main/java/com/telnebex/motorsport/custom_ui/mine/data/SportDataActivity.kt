/*
 * Shows the signed-in user's exercise summary: initData loads the stored user info, and initView
 * uses it for the avatar, sets up the course list and asks the presenter to load data. The
 * presenter's result comes back through getSportData. That method fills in the target line, a
 * seven-slot weekly grid, the overall totals and the course list. As the page scrolls, the title
 * bar fades from transparent to opaque white over the first 208 dp. The target and history buttons
 * open other screens, and a result from the target screen rewrites the target line. initView reads
 * bean, so it relies on initData having run first.
 */
package com.telnebex.motorsport.custom_ui.mine.data

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager

import com.orhanobut.hawk.Hawk
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.MineSportDateBean
import com.telnebex.motorsport.bean.mine.UserInfoBean
import com.telnebex.motorsport.bean.mine.WeekDataBean
import com.telnebex.motorsport.custom_presenter.mine.SportDataCollection
import com.telnebex.motorsport.custom_ui.mine.data.adapter.SportDataListAdapter
import com.telnebex.motorsport.custom_ui.mine.data.adapter.SportDataWeekAdapter
import com.telnebex.motorsport.util.MathUtil
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.view.ObServableScrollView

import kotlinx.android.synthetic.main.activity_sport_data.*

@SuppressLint("SetTextI18n")
class SportDataActivity : BaseMvpActivity<SportDataCollection.View, SportDataCollection.Presenter>(), SportDataCollection.View {
    var bean: UserInfoBean? = null
    override fun initPresenter(): SportDataCollection.Presenter = SportDataCollection.Presenter()
    override fun getContentViewId(): Int = R.layout.activity_sport_data

    override fun isTranslucent(): Boolean = true

    override fun initData() {
        bean = Hawk.get(Constant.USER_INFO)
    }

    lateinit var listAdapter: SportDataListAdapter
    lateinit var weekAdapter: SportDataWeekAdapter
    var weekList = mutableListOf<WeekDataBean>()

    override fun initView() {
        // Backslashes in the stored avatar path become forward slashes so the joined string forms
        // a usable URL path.
        val image = (Constant.IMAGE_URL + bean?.avatar).replace("\\", "/")
        ivHead.loadCircle(image)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The list sits inside the scroll view, so nested scrolling is turned off and the page
        // scrolls as one unit.
        recyclerView.isNestedScrollingEnabled = false
        listAdapter = SportDataListAdapter(R.layout.item_sport_data)
        recyclerView.adapter = listAdapter
        // This starts the data load; the response is delivered to getSportData, which also creates
        // weekAdapter.
        presenter.myMotion()
    }

    override fun initListener() {
        observableScroll()
        ivBack.clickWithTrigger { finish() }
        tvTarget.clickWithTrigger {
            startAct(UpdateTargetActivity::class.java)
        }
        tvHistory.clickWithTrigger {
            startAct(SportHistoryActivity::class.java)
        }
    }

    private fun observableScroll() {
        val DEFAULT = 208
        var height = DEFAULT
        // Scroll offsets arrive in pixels, so the 208 dp fade distance is converted with the
        // screen density first.
        height = DisplayUtil.dip2px(context, height.toFloat())
        scrollView.setScrollViewListener(object : ObServableScrollView.ScrollViewListener {
            override fun onScrollChanged(scrollView: ObServableScrollView?, x: Int, y: Int, oldx: Int, oldy: Int) {
                // There are three ranges: at or above the top the bar is fully transparent, within
                // height it blends, and past height it is fully opaque.
                if (y <= 0) {
                    flTitle.setBackgroundColor(Color.argb(0, 255, 255, 255))
                } //滑动距离在 height 范围内时，标题栏背景透明度渐变
                else if (y in 1..height) {
                    // The alpha grows linearly with the offset, e.g. height 624 px and y 312 give
                    // scale 0.5 and alpha 127.
                    val scale = y.toFloat() / height
                    val alpha = (255 * scale).toInt()
                    flTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
                } else {
                    flTitle.setBackgroundColor(Color.argb(255, 255, 255, 255))
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            // A missing extra falls back to 0 when data itself is present.
            val day: Int? = data?.getIntExtra("day", 0)
            val min: Int? = data?.getIntExtra("min", 0)
            tvTargetStr.text = "目标" + day + "天   每天" + min + "分钟"
        }
    }

    override fun getSportData(data: MineSportDateBean?) {
        data?.let {
            tvTargetStr.text = "目标" + data.target.target_week_days + "天   每天" + data.target.target_day_minute + "分钟"
            // Seven slots, indexed 0 to 6, are pre-filled with zero time and steps so days without
            // records still show.
            for (i in 0..6) {
                val weekDataBean = WeekDataBean()
                weekDataBean.week = i
                weekDataBean.motion_time = 0
                weekDataBean.step_number = 0
                weekList.add(weekDataBean)
            }
            // Each duration overwrites the slot at its own week index, so its week value must lie
            // in 0..6.
            data.durations.forEach {
                weekList[it.week].week = it.week
                weekList[it.week].step_number = it.step_number
                weekList[it.week].motion_time = it.motion_time
            }
            weekAdapter = SportDataWeekAdapter(context, weekList, data.target.target_day_minute)
            gvWeek.adapter = weekAdapter
            // The totals are taken only from the first all_motion entry.
            tvMinute.text = data.all_motion[0].motion_time
            tvPower.text = data.all_motion[0].consume_calorie
            tvTotalDay.text = data.all_motion[0].total_days.toString()
            tvOnGoingDay.text = data.all_motion[0].continue_days.toString()
            val size = data.course_data.size
            for (i in 0 until size) {
                // Only the first course with category 5 gets a percent: today's minutes (0 when
                // today is absent) against the daily target through MathUtil.accuracy, capped at
                // 100, before the loop stops.
                if (data.course_data[i].course_category_id == 5) {
                    var percent = MathUtil.accuracy(data.today?.motion_time?.toDouble() ?: 0.0, data.target.target_day_minute)
                    if (percent > 100) {
                        percent = 100
                    }
                    data.course_data[i].percent = percent
                    break
                }
            }
            // The list shows course_data, including the percent set above.
            listAdapter.setNewData(data.course_data)
        }
    }
}
