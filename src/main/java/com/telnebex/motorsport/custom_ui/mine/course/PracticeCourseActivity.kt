/*
 * Builds one PracticeCourseFragment tab for each course type that the presenter returns. initView
 * asks the presenter for the types, and the answer arrives in getTypeList. getTypeList builds the
 * tab titles from the names and the fragments from c_id in the same order, then binds both to the
 * pager. The title bar menu opens ActListActivity.
 */
package com.telnebex.motorsport.custom_ui.mine.course

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.PracticeCourseBean
import com.telnebex.motorsport.bean.mine.PracticeCourseTypeBean
import com.telnebex.motorsport.custom_presenter.mine.PracticeCourseCollection
import com.telnebex.motorsport.custom_ui.home.act.ActListActivity
import kotlinx.android.synthetic.main.activity_exer_course.*

class PracticeCourseActivity : BaseMvpActivity<PracticeCourseCollection.View, PracticeCourseCollection.Presenter>(),PracticeCourseCollection.View {

    override fun getDataList(data: List<PracticeCourseBean>?) {

    }

    override fun getTypeList(bean: MutableList<PracticeCourseTypeBean>?) {

        // titles is null only when bean is null.
        val titles = bean?.let { Array(it.size){i -> bean[i].name}}

        // A null list throws here from bean!!.
        for (i in bean!!.indices){
            fragments.add(PracticeCourseFragment(bean[i].c_id))
        }
        // For example, four types give a limit of 4, so every tab stays loaded.
        viewPager.offscreenPageLimit = titles?.size ?: 0
        tabLayout.setViewPager(viewPager, titles, activity as FragmentActivity, fragments)
    }

    // Filled only by getTypeList, one fragment per returned type.
    private var fragments = arrayListOf<Fragment>()

    override fun getContentViewId() = R.layout.activity_exer_course

    override fun initPresenter() = PracticeCourseCollection.Presenter()

    override fun initData() {

    }

    override fun initView() {
        presenter.getType()
    }

    override fun initListener() {
        titleBar.setOnMenuListener(object :TitleBar.OnMenuListener{
            override fun onMenuClick() {
                val intent = Intent(context, ActListActivity::class.java)
                intent.putExtra("store_id", "")
                startAct(intent)
            }
        })
    }


}
