/*
 * Shows three statistics groups, each with a title and day, week and month totals plus a ring, on
 * a fragment that starts loading only once it is visible and its layout exists. setUserVisibleHint
 * asks the presenter for membership counts, and the list later passed to getList fills the fixed
 * views for entries 0, 1 and 2 in order.
 */
package com.telnebex.motorsport.business_ui

import android.animation.TimeInterpolator
import android.widget.TextView
import com.coorchice.library.SuperTextView
import com.telnebex.base.mvp.BaseMvpFragment
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.StatisticsBean
import com.telnebex.motorsport.business_presenter.StatisticsCollection
import com.telnebex.motorsport.view.CirclePercentBar

class BsStatisticsFragment : BaseMvpFragment<StatisticsCollection.View, StatisticsCollection.Presenter>(), StatisticsCollection.View {


    override fun initPresenter(): StatisticsCollection.Presenter = StatisticsCollection.Presenter()

    override fun getLayout(): Int = R.layout.fragment_bs_statistics
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initListener() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // setUserVisibleHint can run before the layout is inflated, so the lookup of the first
        // ring acts as a check that views exist before a request is sent.
        if (isVisibleToUser&&view?.findViewById<CirclePercentBar>(R.id.circlePotentialBar1)!=null){
            presenter.membershipCount()
        }
    }

    override fun getList(data: MutableList<StatisticsBean>?) {
        // A null list leaves whatever the views already show; a non-null list must hold at least
        // three entries, and any beyond the third are ignored.
        if (data==null)return
        // The large label next to each ring shows the month total, not a percentage.
        view!!.findViewById<SuperTextView>(R.id.tvPotentialPercent).text = data[0].moth_total.toString()
        view!!.findViewById<TextView>(R.id.tvTitle).text = data[0].title
        view!!.findViewById<TextView>(R.id.tvDayNum1).text = data[0].day_total.toString()
        view!!.findViewById<TextView>(R.id.tvWeekNum1).text = data[0].week_total.toString()
        view!!.findViewById<TextView>(R.id.tvMonthNum1).text = data[0].moth_total.toString()

        view!!.findViewById<SuperTextView>(R.id.tvPotentialPercent2).text = data[1].moth_total.toString()
        view!!.findViewById<TextView>(R.id.tvTitle2).text = data[1].title
        view!!.findViewById<TextView>(R.id.tvDayNum2).text = data[1].day_total.toString()
        view!!.findViewById<TextView>(R.id.tvWeekNum2).text = data[1].week_total.toString()
        view!!.findViewById<TextView>(R.id.tvMonthNum2).text = data[1].moth_total.toString()

        view!!.findViewById<SuperTextView>(R.id.tvPotentialPercent3).text = data[2].moth_total.toString()
        view!!.findViewById<TextView>(R.id.tvTitle3).text = data[2].title
        view!!.findViewById<TextView>(R.id.tvDayNum3).text = data[2].day_total.toString()
        view!!.findViewById<TextView>(R.id.tvWeekNum3).text = data[2].week_total.toString()
        view!!.findViewById<TextView>(R.id.tvMonthNum3).text = data[2].moth_total.toString()

        // Each ring gets 100 with an identity interpolator (t maps to t), so all three fill
        // completely at a steady rate whatever the totals are.
        view!!.findViewById<CirclePercentBar>(R.id.circlePotentialBar1).setPercentData(100f, TimeInterpolator { t -> t })
        view!!.findViewById<CirclePercentBar>(R.id.circlePotentialBar2).setPercentData(100f, TimeInterpolator { t -> t })
        view!!.findViewById<CirclePercentBar>(R.id.circlePotentialBar3).setPercentData(100f, TimeInterpolator { t -> t })
    }

}
