/*
 * Hosts a tabbed pager of product-list fragments, one per shop category passed in the intent, with
 * a shared search field. initData builds the tab titles and fragments from the "typeData" list and
 * opens the tab at "index". The tab listener keeps index current so the search action knows which
 * fragment to refresh. The search text is kept in name, which each fragment reads back through its
 * activity when it requests goods.
 */
package com.telnebex.motorsport.custom_ui.home.sport_shop

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.flyco.tablayout.listener.OnTabSelectListener
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.home.SportShopTypeBean
import com.telnebex.motorsport.custom_ui.home.shopping_car.ShoppingCarActivity
import com.telnebex.motorsport.util.ext.clickWithTrigger
import kotlinx.android.synthetic.main.activity_sport_shop_list.*

class SportShopListActivity : BaseActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_sport_shop_list
    }

    override fun initView() {
    }

    var index = 0
    var typeData: List<SportShopTypeBean>? = null
    var name: String = ""

    private var fragments: ArrayList<Fragment> = ArrayList()
    override fun initData() {
        // typeData is cast without a null check, so a missing list makes this cast fail, while a
        // missing index falls back to the first tab.
        typeData = intent.getSerializableExtra("typeData") as MutableList<SportShopTypeBean>
        index = intent.getIntExtra("index", 0)

        val titles = Array(typeData!!.size) { "" }
        for ((i, value) in typeData!!.withIndex()) {
            titles[i] = value.name
            // Each fragment gets the category's children as its sub-category chips and the
            // category id as its fallback filter.
            fragments.add(
                SportShopListFragment(
                    value.children,
                    value.category_id
                )
            )
        }
        // Setting the limit to the tab count keeps every page alive off screen, so
        // fragments[index] stays the live instance that a search refreshes.
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles, activity as FragmentActivity, fragments)
        viewPager.currentItem = index


    }

    override fun initListener() {
        ivBack.clickWithTrigger {
            onBackPressed()
        }

        ivToCar.clickWithTrigger {
            startAct(ShoppingCarActivity::class.java)
        }

        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Only this listener updates index, so a search always targets the tab the user
                // last selected.
                index = position
            }

            override fun onTabReselect(position: Int) {

            }
        })

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field only hides the keyboard and moves focus away; the list is not
                // requested again until the next search action.
                if (s.toString() == "") {
                    //为空时 自动收回键盘
                    hideInputMethodManager(etSearch)
                    ivBack.requestFocus()
                }
            }

        })

        etSearch.setOnEditorActionListener { p0, actionId, p2 ->
            when (actionId) {
                /**
                 * 判断是否是“搜索”键
                 */
                EditorInfo.IME_ACTION_SEARCH -> {
                    ivBack.requestFocus()
                    //回车 键盘自动收回
                    hideInputMethodManager(p0)


                    // name must be set before the refresh, because the fragment reads
                    // activity.name when it builds the request; passing false makes refreshDate
                    // show the loading indicator.
                    name = p0.text.toString()

                    (fragments[index] as SportShopListFragment).refreshDate(false)
                }
                else -> {
                }
            }
            // Returning false leaves the editor action unconsumed.
            return@setOnEditorActionListener false
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        tabLayout.visibility = View.INVISIBLE
    }
}
