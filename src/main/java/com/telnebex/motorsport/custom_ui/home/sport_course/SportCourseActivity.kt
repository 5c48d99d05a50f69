/*
 * Shows one tab per course category above a paged course list that can be filtered by body part
 * and difficulty and sorted. initView sets up the list adapter and asks the presenter for
 * categories, and getTypeList then builds the tabs and loads page 1 of the first category. Every
 * tab change and every popup choice writes into the shared fields category_id, filter_ids,
 * difficult and sort_order, sets page to 1 and calls presenter.courseList with all four, so each
 * request carries the whole current filter state. getList then clears or appends results depending
 * on page.
 */
package com.telnebex.motorsport.custom_ui.home.sport_course

import com.telnebex.motorsport.api.FactoryInters
import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.androidkun.xtablayout.XTabLayout
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.telnebex.base.http.exception.ApiException
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.util.EasyRecyclerAdapter
import com.telnebex.base.view.loadsir.ErrorCallback
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.SelectBean
import com.telnebex.motorsport.bean.home.SportCourseListBean
import com.telnebex.motorsport.bean.home.SportCourseTypeBean
import com.telnebex.motorsport.custom_presenter.home.SportCourseCollection
import com.telnebex.motorsport.custom_ui.home.sport_course.adapter.SportCourseAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity
import com.telnebex.motorsport.util.FragmentAdapter
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.view.EmptyFragment
import com.telnebex.motorsport.view.popup.MultPopup
import com.telnebex.motorsport.view.popup.SortPopup

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_sport_course.*

class SportCourseActivity : BaseMvpActivity<SportCourseCollection.View, SportCourseCollection.Presenter>(),
    SportCourseCollection.View {
    // Filled in getTypeList with one EmptyFragment per category, so the ViewPager and tabs have a
    // page for each; the courses themselves appear in easyRecyclerView.
    private val fragments: ArrayList<Fragment> = ArrayList()
    private lateinit var loadService: LoadService<*>
    var category_id = ""//课程分类id
    var filter_ids = ""//运动部位
    var difficult = ""//难易度
    // Holds the id of the entry picked in the sort popup, for example "duration"; it is cleared on
    // every tab change.
    var sort_order = ""
    // The four popups are recreated on each opening in setOnMenuClickListener, and each new one
    // takes over the previous popup's date list so earlier choices are kept.
    var sortPopup: SortPopup? = null//排序的popup
    var leavePopup: MultPopup? = null//难易度popup
    var child1Popup: MultPopup? = null
    var child2Popup: MultPopup? = null
    override fun initPresenter(): SportCourseCollection.Presenter = SportCourseCollection.Presenter()
    override fun showLoading() {
    }

    override fun initData() {
        // The retry callback of the LoadSir page asks for categories again, which leads back to
        // getTypeList on success.
        loadService =
            LoadSir.getDefault().register(clContent!!) { presenter.courseCategory() }
    }

    override fun getContentViewId(): Int = R.layout.activity_sport_course
    private var adapter: SportCourseAdapter? = null
    override fun initView() {
        easyRecyclerView.setNestedScrollingEnabled(false)
        easyRecyclerView.setPadding(0, DisplayUtil.dip2px(context, 15f), 0, 0)
        adapter = SportCourseAdapter(context)
        easyRecyclerView.adapter = adapter
        // On success the presenter answers through getTypeList, which then starts the first
        // courseList request.
        presenter.courseCategory()
        initSort()
        initLeave()
    }

    override fun initListener() {

        setOnMenuClickListener()
        // Builds the detail address from FactoryInters.course_detail plus the clicked course's id;
        // a course_id of 42 appends "?id=42".
        adapter?.setOnItemClickListener {
            WebActivity.start(activity as Activity,FactoryInters.course_detail + "?id="+(adapter!!.allData[it] as SportCourseListBean).course_id)
        }
        tabLayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: XTabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: XTabLayout.Tab?) {

            }

            // A new category starts with no body-part, difficulty or sort filter and page 1, then
            // the request is sent before the filter bars are rebuilt.
            override fun onTabSelected(p0: XTabLayout.Tab?) {
                val mCurrentPosition: Int = p0!!.position
                category_id = data?.get(mCurrentPosition)?.id.toString()
                page = 1
                filter_ids = ""
                difficult = ""
                sort_order = ""
                presenter.courseList(category_id, filter_ids, difficult, sort_order, page)
                // Rebuilds the body-part popups from the new category's children, so selections
                // made in the previous category's popups are not carried over.
                changeSportType(data!![mCurrentPosition])
            }
        })
        etSearch.click {
            startAct(SearchCourseActivity::class.java)
        }
    }

    var data: MutableList<SportCourseTypeBean>? = null
    // Receives the category list; a null list leaves the screen with no tabs and no course
    // request.
    override fun getTypeList(data: MutableList<SportCourseTypeBean>?) {
        loadService.showSuccess()
        // Once categories have loaded, requestException no longer swaps the content for the error
        // page.
        isFirst = false
        if (data != null) {
            this.data = data
            val titleArr = arrayOfNulls<String>(data.size)
            data.forEachIndexed { index, sportCourseTypeBean ->
                if (index < data.size) {
                    fragments.add(EmptyFragment())
                    titleArr[index] = sportCourseTypeBean.name
                }
            }
            // Keeps every category page alive, so switching tabs does not recreate the placeholder
            // fragments.
            viewPager.offscreenPageLimit = titleArr.size
            val adapter = FragmentAdapter(supportFragmentManager, fragments, titleArr)
            viewPager.adapter = adapter
            tabLayout.setupWithViewPager(viewPager)
            // Needs at least one category, since the first one is loaded right away.
            val sportCourseTypeBean = data[0]
            page = 1
            category_id =sportCourseTypeBean.id.toString()
            presenter.courseList(category_id, filter_ids, difficult, sort_order, page)
            changeSportType(sportCourseTypeBean)
        }
    }

    // Maps a category's first child group to llMult and child1Popup and its second to llMult2 and
    // child2Popup. With three groups, indexes 0 and 1 are used and index 2 is ignored; with one
    // group only llMult shows and child2Popup is cleared so its ids no longer join filter_ids;
    // with none both bars are hidden.
    private fun changeSportType(data: SportCourseTypeBean) {
        if (data.children.size > 0) {
            if (data.children.size > 1) {
                for (i in 0 until data.children.size) {
                    if (i == 0) {
                        initChild1Popup(data.children[i])
                    } else if (i == 1) {
                        initChild2Popup(data.children[i])
                    }
                }
            } else {
                initChild1Popup(data.children[0])
                child2Popup = null
                llMult2.visibility = View.GONE
            }
        } else {
            llMult.visibility = View.GONE
            llMult2.visibility = View.GONE
        }
    }

    // Page 1 replaces the list, and later pages append to it.
    override fun getList(data: MutableList<SportCourseListBean>?) {
        if (page == 1) adapter?.clear()
        // More than 10 results counts as "another page exists": 12 results register a more-click
        // that asks for page 2 with the same filters, while 8 results end the list with
        // showNoMore.
        if (data!!.size > 10) {
            //模拟是否到了最后一页
            adapter?.setOnMoreClickListener(object : EasyRecyclerAdapter.OnMoreClickListener {
                override fun onMoreClick() {
                    page++
                    presenter.courseList(category_id, filter_ids, difficult, sort_order, page)
                }
            })
        } else {
            adapter?.showNoMore()
        }
        adapter?.addAll(data)
    }

    override fun requestException(ex: ApiException?) {
        super.requestException(ex)
        if (isFirst) loadService.showCallback(ErrorCallback::class.java)
    }

    /**
     * 排序类型的popup
     */
    private fun initSort() {
        // Four sort entries; the first, with an empty id, starts selected, and the others send
        // "new", "duration" or "fat_burn" as sort_order.
        val sortList = arrayListOf<SelectBean>()
        val sel1 = SelectBean()
        sel1.content = "综合排序"
        sel1.id = ""
        sel1.isSelect = true
        sortList.add(sel1)
        val sel2 = SelectBean()
        sel2.content = "新课优先"
        sel2.id = "new"
        sel2.isSelect = false
        sortList.add(sel2)
        val sel3 = SelectBean()
        sel3.content = "时长从短到长"
        sel3.id = "duration"
        sel3.isSelect = false
        sortList.add(sel3)
        val sel4 = SelectBean()
        sel4.content = "卡路里消耗从高到低"
        sel4.id = "fat_burn"
        sel4.isSelect = false
        sortList.add(sel4)
        sortPopup = SortPopup(context)
        sortPopup?.setData(sortList)
    }

    /**
     * 难度popup
     */
    private fun initLeave() {
        // Five difficulty levels with ids "1" to "5", none selected at first; a MultPopup is used
        // here, unlike the SortPopup for sorting.
        val sortList = arrayListOf<SelectBean>()
        val sel1 = SelectBean()
        sel1.content = "K1零基础"
        sel1.id = "1"
        sel1.isSelect = false
        sortList.add(sel1)
        val sel2 = SelectBean()
        sel2.content = "K2初学"
        sel2.id = "2"
        sel2.isSelect = false
        sortList.add(sel2)
        val sel3 = SelectBean()
        sel3.content = "K3进阶"
        sel3.id = "3"
        sel3.isSelect = false
        sortList.add(sel3)
        val sel4 = SelectBean()
        sel4.content = "K4强化"
        sel4.id = "4"
        sel4.isSelect = false
        sortList.add(sel4)
        val sel5 = SelectBean()
        sel5.content = "K5挑战"
        sel5.id = "5"
        sel5.isSelect = false
        sortList.add(sel5)
        leavePopup = MultPopup(context)
        leavePopup?.setData(sortList)
    }

    // Each menu bar toggles its popup: a click while it is showing dismisses it, otherwise a fresh
    // popup is built from the old one's date list and anchored under the clicked bar. Title and
    // click listener are set on the new instance after show, since the old instance is dropped.
    private fun setOnMenuClickListener() {
        //排序
        llSort.setOnClickListener { popupView ->
            if (sortPopup!!.isShow) sortPopup!!.dismiss()
            else {
                val mData = sortPopup?.date
                sortPopup = SortPopup(context)
                sortPopup?.setData(mData)
                XPopup.Builder(context)
                    .atView(popupView)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow() {}
                        override fun onDismiss() {}
                    })
                    .asCustom(sortPopup)
                    .show()
                sortPopup?.setTitle("请选择排序")
                sortPopup?.setMyClick(object : SortPopup.MyClick {
                    override fun onItemClick(id: String) {
                        sort_order = id
                        page = 1
                        presenter.courseList(category_id, filter_ids, difficult, sort_order, page)
                    }
                })
            }
        }
        //运动部位--大部位
        llMult.setOnClickListener { popupView ->
            if (child1Popup!!.isShow) child1Popup!!.dismiss()
            else {
                val mData = child1Popup?.date
                child1Popup = MultPopup(context)
                child1Popup?.setData(mData)
                XPopup.Builder(context)
                    .atView(popupView)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow() {}
                        override fun onDismiss() {}
                    })
                    .asCustom(child1Popup)
                    .show()
                // The chosen ids from this popup come first and child2Popup's ids are appended
                // after a comma. For example, ids "3" here with "7,8" in the other popup give
                // "3,7,8", and ids "3" with nothing chosen there give "3".
                child1Popup!!.setMyClick(object : MultPopup.MyClick {
                    override fun onItemClick(id: String) {
                        filter_ids = ""
                        filter_ids = id
                        child2Popup?.apply {
                            if (this.ids != "") filter_ids += ",${this.ids}"
                        }
                        page = 1
                        presenter.courseList(category_id, filter_ids, difficult, sort_order, page)
                    }
                })
            }
        }
        //运动部位--详细部位
        llMult2.setOnClickListener { popupView ->
            if (child2Popup!!.isShow) child2Popup!!.dismiss()
            else {
                val mData = child2Popup?.date
                child2Popup = MultPopup(context)
                child2Popup?.setData(mData)
                XPopup.Builder(context)
                    .atView(popupView)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow() {}
                        override fun onDismiss() {}
                    })
                    .asCustom(child2Popup)
                    .show()
                // Mirror of the first body-part popup with the order reversed: this popup's ids
                // come first, so "7,8" here with "3" in child1Popup gives "7,8,3".
                child2Popup!!.setMyClick(object : MultPopup.MyClick {
                    override fun onItemClick(id: String) {
                        filter_ids = ""
                        filter_ids = id
                        child1Popup?.apply {
                            if (this.ids != "") filter_ids += ",${this.ids}"
                        }
                        page = 1
                        presenter.courseList(category_id, filter_ids, difficult, sort_order, page)
                    }
                })
            }
        }
        //难易度
        llLeave.setOnClickListener { popupView ->
            if (leavePopup!!.isShow) leavePopup!!.dismiss()
            else {
                val mData = leavePopup?.date
                leavePopup = MultPopup(context)
                leavePopup?.setData(mData)
                XPopup.Builder(context)
                    .atView(popupView)
                    .autoOpenSoftInput(true)
                    .setPopupCallback(object : SimpleCallback() {
                        override fun onShow() {}
                        override fun onDismiss() {}
                    })
                    .asCustom(leavePopup)
                    .show()
                leavePopup?.setMyClick(object : MultPopup.MyClick {
                    override fun onItemClick(id: String) {
                        // Difficulty replaces its previous value outright and, unlike the
                        // body-part filters, is not combined with any other popup.
                        difficult = id
                        page = 1
                        presenter.courseList(category_id, filter_ids, difficult, sort_order, page)
                    }
                })
            }
        }
    }

    // Shows the first filter bar labelled with the group name and turns each sub-entry into a
    // SelectBean whose id is the entry's id as text. A new popup is created every time, so nothing
    // starts selected.
    private fun initChild1Popup(data: SportCourseTypeBean.ChildrenBeanX) {
        llMult.visibility = View.VISIBLE
        tvMult.text = data.name
        val sortList = arrayListOf<SelectBean>()
        for (i in data.children.indices) {
            val selectBean = SelectBean()
            selectBean.content = data.children[i].name
            selectBean.id = data.children[i].id.toString()
            sortList.add(selectBean)
        }
        child1Popup = MultPopup(context)
        child1Popup?.setData(sortList)
    }

    // Same as initChild1Popup but for the second filter bar, whose ids end up after or before the
    // first bar's ids in filter_ids depending on which popup was clicked last.
    private fun initChild2Popup(data: SportCourseTypeBean.ChildrenBeanX) {
        llMult2.visibility = View.VISIBLE
        tvMult2.text = data.name
        val sortList = arrayListOf<SelectBean>()
        for (i in data.children.indices) {
            val selectBean = SelectBean()
            selectBean.content = data.children[i].name
            selectBean.id = data.children[i].id.toString()
            sortList.add(selectBean)
        }
        child2Popup = MultPopup(context)
        child2Popup?.setData(sortList)
    }
}
