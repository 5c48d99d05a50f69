/*
 * Shows a coach's profile at a store, with avatar, name, rating, years, intro, labels, courses and
 * comments, plus a toggle that collects the coach. `initData` reads the coach and store ids and
 * wraps `scrollView` in a LoadSir service whose reload repeats the `staffInfo` request. `onResume`
 * sends that same request each time the screen comes back, and the presenter answers through
 * `getCoachInfo`, which fills the views and switches the load state. Collect taps call
 * `coachCollect` or `cancelSuccess` depending on `isCollect`, and `onCollect` flips that flag.
 * `isFirst` comes from the base class, turns false on the first `getCoachInfo`, and steers both
 * `showLoading` and `requestException`.
 */
package com.telnebex.motorsport.custom_ui.home.coach

import com.telnebex.motorsport.api.FactoryInters
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.view.loadsir.ErrorCallback
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.LabelsBean
import com.telnebex.motorsport.bean.home.CoachInfoBean
import com.telnebex.motorsport.custom_presenter.home.CoachCollection
import com.telnebex.motorsport.custom_ui.home.coach.adapter.CoachCommentListAdapter
import com.telnebex.motorsport.custom_ui.home.coach.adapter.CoachCourseAdapter
import com.telnebex.motorsport.custom_ui.home.sale.reservation.BuyReserActivity
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.DrawableUtil
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.toast

import kotlinx.android.synthetic.main.activity_coach_detail.*

class CoachDetailActivity : BaseMvpActivity<CoachCollection.dView, CoachCollection.dPresenter>(),
    CoachCollection.dView {

    override fun initPresenter(): CoachCollection.dPresenter = CoachCollection.dPresenter()

    // This is the staff id. It is sent to `staffInfo` as a string, used as `staff_id` in the
    // course URL and passed as `staff_id` to the course list. It is 0 when the extra is missing.
    var id = 0
    var store_id = 0
    // 0 means not collected: a tap then calls `coachCollect`, and any other value calls
    // `cancelSuccess`. The value is set from the server in `getCoachInfo` and toggled locally in
    // `onCollect`.
    var isCollect = 0
    private lateinit var loadService: LoadService<*>
    // The list is reused across refreshes and cleared at the start of each `getCoachInfo`, so
    // repeated resumes do not pile up duplicate labels.
    var labelList = mutableListOf<LabelsBean>()

    private lateinit var courseAdapter: CoachCourseAdapter
    private lateinit var coachCommentListAdapter: CoachCommentListAdapter


    override fun initData() {
        id = intent.getIntExtra("id", 0)
        store_id = intent.getIntExtra("store_id", 0)
        val loadSir = LoadSir.getDefault()
        // The reload listener sends the same request as `onResume`, so the error page retries with
        // the current coach and store ids.
        loadService =
            loadSir.register(scrollView, Callback.OnReloadListener { presenter.staffInfo("$id", store_id) })
    }

    override fun initView() {
        courseAdapter = CoachCourseAdapter(context)
        gridView.adapter = courseAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        coachCommentListAdapter = CoachCommentListAdapter(context)
        recyclerView.adapter = coachCommentListAdapter
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first display, so the collect and purchase state
        // is reloaded after returning from other screens.
        presenter.staffInfo("$id", store_id)
    }

    override fun initListener() {
        gridView.setOnItemClickListener { _, _, position, _ ->
            val course_id = courseAdapter.list[position].course_id
            WebActivity.start(
                activity,
                FactoryInters.courseName_private + "?course_id=" + course_id + "&staff_id=$id"
            )
        }

        tvLookMore.clickWithTrigger {
            startAct(Intent(context, CoachCourseListActivity::class.java).apply{
                putExtra("store_id", store_id)
                putExtra("staff_id", id)
            })
        }

        ivCollect.clickWithTrigger {
            if (isCollect == 0) {
                presenter.coachCollect(id)
            } else {
                presenter.cancelSuccess(2, id)
            }
        }

        // This does the same as `tvLookMore`: it opens the course list for this coach and store.
        tvBuy.clickWithTrigger {
            startAct(Intent(context, CoachCourseListActivity::class.java).apply{
                putExtra("store_id", store_id)
                putExtra("staff_id", id)
            })
        }
    }

    fun buyCoachCourse(staff_id: Int, course_id: Int) {
        context.startActivity(Intent(context, BuyReserActivity::class.java).apply {
            putExtra("staff_id", staff_id)
            putExtra("course_id", course_id)
        })
    }


    override fun getCoachInfo(coachInfoBean: CoachInfoBean?) {
        // Once this is false, later requests show the loading dialog and later failures no longer
        // swap the content for the error page.
        isFirst = false
        if (coachInfoBean != null) {
            isCollect = coachInfoBean.is_collect
            ivCollect.setImageResource(if (coachInfoBean.is_collect == 1) R.drawable.ic_has_collect else R.drawable.ic_un_collect)

            // The purchase hint and the buy button both appear only when `is_buy` is 0.
            tvIsBuy.visibility = if (coachInfoBean.is_buy == 0) View.VISIBLE else View.GONE
            tvBuy.visibility = if (coachInfoBean.is_buy == 0) View.VISIBLE else View.GONE

            ivHead.loadCircle(Constant.IMAGE_URL + coachInfoBean.avatar)
            tvCoachName.text = coachInfoBean.real_name
            starBar.setStarMark(coachInfoBean.score_total.toFloat())
            tvCoachYear.text = coachInfoBean.hiredate + " 年"
            tvDesc.text = coachInfoBean.intro

            labelList.clear()
            // Labels are separated by full-width commas
            val label = coachInfoBean.label_name.split("，")
            for (s in label) {
                // Empty pieces are skipped: "a，b，" gives two labels, and an empty `label_name`
                // gives none, which hides `labelsView` below.
                if (s != "") {
                    labelList.add(LabelsBean(s, "#02bc73"))
                }
            }
            labelsView.setLabels(
                labelList
            ) { label, position, data ->
                label.setTextColor(ContextCompat.getColor(context, R.color.white))
                label.setTextSize(11f)
                label.setPadding(
                    DisplayUtil.dip2px(context, 6f),
                    DisplayUtil.dip2px(context, 2f),
                    DisplayUtil.dip2px(context, 6f),
                    DisplayUtil.dip2px(context, 2f)
                )
                DrawableUtil.setShapeDrawable(label, data?.color, DisplayUtil.dip2px(context, 2f))
                data?.name.toString()
            }
            labelsView.visibility = if (labelList.size > 0) View.VISIBLE else View.GONE

            courseAdapter.refreshData(coachInfoBean.course)
            // The "more" link shows only when the coach has at least one course.
            tvLookMore.visibility = if (coachInfoBean.course!!.size > 0) View.VISIBLE else View.GONE

            // Clearing before adding replaces the comments on each refresh instead of appending
            // them.
            coachCommentListAdapter.clear()
            coachCommentListAdapter.addAll(coachInfoBean.comment)

            loadService.showSuccess()
        } else {
            // A null result shows the error page, whose reload retries `staffInfo`.
            loadService.showCallback(ErrorCallback::class.java)
        }
    }

    override fun onCollect(code: Int, msg: String?) {
        if (code == 200) {
            // The state is toggled locally rather than fetched again: 0 becomes 1, and any other
            // value becomes 0.
            isCollect = if (isCollect == 0) 1 else 0

            ivCollect.setImageResource(if (isCollect == 1) R.drawable.ic_has_collect else R.drawable.ic_un_collect)
        } else {
            // For any other code, the flag and icon stay unchanged and the server's message is
            // shown.
            toast(msg!!)
        }
    }

    override fun showLoading() {
        // The dialog is suppressed until the first successful load, so the first request shows no
        // dialog.
        if (!isFirst) {
            loading.show()
        }
    }

    override fun requestException(ex: ApiException?) {
        super.requestException(ex)
        // Only before the first successful load does a failure replace the content with the error
        // page, and its reload button retries the request.
        if (isFirst) {
            loadService.showCallback(ErrorCallback::class.java)
        }
    }

    override fun getContentViewId(): Int = R.layout.activity_coach_detail

}
