/*
 * Searches courses by name and lists the results page by page. initView loads page 1 with an empty
 * query, and the keyboard search action reloads page 1 with the typed text. The presenter returns
 * each page to getList. neme holds the last submitted query so that load-more requests reuse it.
 * page is inherited state shared between the request calls and getList.
 */
package com.telnebex.motorsport.custom_ui.home.sport_course

import com.telnebex.motorsport.api.FactoryInters
import android.view.inputmethod.EditorInfo

import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.SimpleCourseBean
import com.telnebex.motorsport.custom_presenter.home.SearchCourseCollection
import com.telnebex.motorsport.custom_ui.home.sport_course.adapter.SearchCourseAdapter
import com.telnebex.motorsport.custom_ui.web.WebActivity
import kotlinx.android.synthetic.main.activity_search_friends.*

class SearchCourseActivity : BaseMvpActivity<SearchCourseCollection.View, SearchCourseCollection.Presenter>(), SearchCourseCollection.View {

    lateinit var adapter: SearchCourseAdapter
    var neme = ""

    override fun getContentViewId(): Int {
        return R.layout.activity_search_friends
    }

    override fun initListener() {
        // Returning true consumes only the search action. Any other editor action returns false
        // and is left to the default handling.
        etSearch.setOnEditorActionListener { view, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                neme = view.text.toString()
                // Resetting page to 1 makes getList clear the previous query's results before
                // adding the new ones.
                page = 1
                presenter.courseList(neme, page)
                etSearch.clearFocus()
                true
            } else {
                false
            }
        }
    }

    override fun initData() {
    }

    override fun initPresenter(): SearchCourseCollection.Presenter {
        return SearchCourseCollection.Presenter()
    }

    override fun initView() {
        titleBar.setTitleText("搜索课程")

        etSearch.setSingleLine()
        etSearch.setMaxLines(1)
        // A single-line field lets the keyboard show the search action that initListener checks
        // for.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH)
        adapter = SearchCourseAdapter(context)
        easyRecyclerView.setAdapter(adapter)
        adapter.setOnItemClickListener {
            // it is the clicked position. For example, position 2 opens the detail page with the
            // third item's course_id as the id parameter.
            WebActivity.start(activity, FactoryInters.course_detail + "?id=${adapter.allData[it].course_id}")
        }
        page = 1
        presenter.courseList("", page)
    }


    // Page 1 clears the adapter before adding. Null or empty data with rows already shown ends
    // paging. Otherwise page advances, and load-more fetches that page with neme.
    override fun getList(data: List<SimpleCourseBean>?) {
        if (page == 1) {
            adapter.clear()
        }
        // On page 1 the adapter was just cleared, so an empty first page takes the else branch and
        // page still advances.
        if (adapter.allData.size > 0
                && (data == null || data.isEmpty())) {
            adapter.showNoMore()
        } else {
            easyRecyclerView.showRecycler()
            // After page 1 arrives, page becomes 2, and the next load-more requests page 2.
            page += 1
            adapter.setOnMoreShowListener {
                presenter.courseList(neme, page)
            }
        }
        // addAll runs in both branches, including the no-more case.
        adapter.addAll(data)
    }
}
