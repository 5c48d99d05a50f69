package com.telnebex.motorsport.business_ui.home.course

import androidx.core.content.ContextCompat

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.CourseApplyBean
import com.telnebex.motorsport.business_presenter.BsCourseApplyCollection
import com.telnebex.motorsport.business_ui.home.course.adapter.BsCourseApplyAdapter
import com.telnebex.motorsport.util.ext.toast

import kotlinx.android.synthetic.main.activity_list.*

class BsCourseApplyActivity : BaseMvpActivity<BsCourseApplyCollection.View, BsCourseApplyCollection.Presenter>(), BsCourseApplyCollection.View {

    override fun initData() {

    }

    override fun initPresenter(): BsCourseApplyCollection.Presenter {
        return BsCourseApplyCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_list;
    }

    lateinit var adapter: BsCourseApplyAdapter

    override fun initView() {
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.list_line5))
        titleBar.setTitleText("预约通知")

        adapter = BsCourseApplyAdapter(context)
        easyRecyclerView.setAdapter(adapter)
        page = 1;
        presenter.reservation(page);
    }

    /**
     * 获取申请列表数据
     * */
    override fun getList(data: MutableList<CourseApplyBean>?) {
        isFirst = false;
        // Page 1 clears the list. For a later page, an empty or null result while items are
        // already shown ends paging. Otherwise, for page 1 with data or any later page, the page
        // number moves forward and the load-more listener fetches the next page.
        if (page == 1) {
            adapter.clear()
        }
        if (page > 1 || (data != null && data.size > 0)) {
            if (adapter.allData.size > 0 && (data == null || data.size <= 0)) {
                adapter.showNoMore()
            } else {
                easyRecyclerView.showRecycler()
                // A page that returned data advances page, so the load-more listener
                // always asks for the page after the last one received.
                page++
                adapter.setOnMoreShowListener(object : EasyRecyclerAdapter.OnMoreShowListener {
                    override fun onMoreShow() {
                        presenter.reservation(page);
                    }
                })
            }
        }
        // Data is added in every branch, including the first page right after the clear.
        adapter.addAll(data)
    }

    /**
     *  更新申请
     * */
    override fun updataSuccess(code: Int, message: String?, position: Int, type: Int) {
        toast(this, message!!)
        // The row is only updated when the request succeeded. Its is_confirm is set to the type
        // that was sent, and then that row alone is redrawn.
        if (code == 200) {
            (adapter.allData[position] as CourseApplyBean).setIs_confirm(type)
            adapter.notifyItemChanged(position)
        }
    }

    // The adapter is lateinit, so this must run after initView has created it.
    override fun initListener() {
        adapter.setMyClick(object : BsCourseApplyAdapter.MyClick {
            override fun sure(position: Int) {
                val id = (adapter.allData[position] as CourseApplyBean).id
                // A confirmation sends 1 and a cancellation sends 2. The position travels with the
                // request so the reply can update that row.
                presenter.confirm(id, 1, position)
            }

            override fun cancel(position: Int) {
                val id = (adapter.allData[position] as CourseApplyBean).id
                presenter.confirm(id, 2, position)

            }
        })
    }


}
