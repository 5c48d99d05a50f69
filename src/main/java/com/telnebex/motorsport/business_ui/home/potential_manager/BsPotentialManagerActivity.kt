/*
 * Shows a filterable list of potential customers fetched through the presenter, and lets the user
 * search, filter, open or add entries. initView sets up the list and two three-option day grids,
 * then requests the list with an empty name and zero filters. initListener's handlers update the
 * shared name, protect_num and birthday_num fields. Every reload passes all three, so a search
 * keeps the current day filters and applying filters keeps the last searched name. Results arrive
 * through getUserList, which replaces the whole list.
 */
package com.telnebex.motorsport.business_ui.home.potential_manager

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView

import com.coorchice.library.SuperTextView
import com.loper7.layout.TitleBar
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.SelectBean
import com.telnebex.motorsport.bean.bussiness.VipManagerListBean
import com.telnebex.motorsport.business_presenter.VipManagerListCollection
import com.telnebex.motorsport.business_ui.home.potential_manager.adapter.BsPotentialManagerAdapter
import com.telnebex.motorsport.business_ui.home.vip_manager.adapter.BsSelectDayAadapter
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger

class BsPotentialManagerActivity : BaseMvpActivity<VipManagerListCollection.View, VipManagerListCollection.Presenter>(), VipManagerListCollection.View {

    /**
     * Fixed at 1 and sent with every list request.
     */
    private val type = 1
    /**
     * Tracks whether llWindow is shown. Only openWindow flips it, and it starts false, so the
     * first openWindow call shows the panel.
     */
    private var isOpen = false
    /**
     * Day filters are 0 when nothing is picked; otherwise they hold the picked grid position plus
     * one, giving 1 to 3.
     */
    private var protect_num = 0
    private var birthday_num = 0
    private var name = ""

    private lateinit var potentialManagerAdapter: BsPotentialManagerAdapter
    private lateinit var protectAdapter: BsSelectDayAadapter
    private lateinit var birthAdapter: BsSelectDayAadapter

    override fun getContentViewId() = R.layout.activity_bs_potential_manager

    override fun initPresenter() = VipManagerListCollection.Presenter()

    override fun initView() {
        findViewById<TitleBar>(R.id.titleBar).setTitleText("潜客管理")

        potentialManagerAdapter = BsPotentialManagerAdapter(context)
        easyRecyclerView.adapter = potentialManagerAdapter

        protectAdapter = BsSelectDayAadapter(context, getDayDate1())
        findViewById<GridView>(R.id.gvProtect).adapter = protectAdapter

        birthAdapter = BsSelectDayAadapter(context, getDayDate2())
        findViewById<GridView>(R.id.gvBirth).adapter = birthAdapter

        presenter.membershipList(type, name, protect_num, birthday_num, false)
    }

    override fun initData() {
    }

    override fun initListener() {
        // Empty handler so taps on the filter panel are consumed by it
        findViewById<LinearLayout>(R.id.llWindow).click { }

        findViewById<SuperTextView>(R.id.tvAdd).clickWithTrigger {
            // Request code 1 is shared with the detail screen, so onActivityResult reloads after
            // either screen returns RESULT_OK.
            startAct(BsAddPotentialManagerActivity::class.java, 1)
        }

        findViewById<TitleBar>(R.id.titleBar).setOnMenuListener(object : TitleBar.OnMenuListener {
            override fun onMenuClick() {
                openWindow()
            }
        })

        findViewById<GridView>(R.id.gvBirth).setOnItemClickListener { parent, view, position, id ->
            val list = birthAdapter.list
            // Marks only the tapped cell selected. For example, tapping position 2 clears the
            // other cells and sets birthday_num to 3. This does not reload; only tvSure does.
            list.forEachIndexed { index, bean -> bean.isSelect = index == position }
            birthAdapter.list = list
            birthday_num = position + 1
        }

        findViewById<GridView>(R.id.gvProtect).setOnItemClickListener { parent, view, position, id ->
            val list = protectAdapter.list
            list.forEachIndexed { index, bean -> bean.isSelect = index == position }
            protectAdapter.list = list
            protect_num = position + 1
        }

        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 3 is the IME search action
                if (actionId == 3) {
                    // The stored name is reused by later filter applies even though the search box
                    // is then cleared.
                    name = v!!.text.toString()
                    presenter.membershipList(type, name, protect_num, birthday_num, false)
                    findViewById<EditText>(R.id.etSearch).setText("")
                    return true
                }
                return false
            }

        })

        potentialManagerAdapter.setOnItemClickListener {
            val intent = Intent(context, BsPotentialDetailActivity::class.java)
            // it is the row position in allData, and the cast expects every row to be a
            // VipManagerListBean.
            val data = potentialManagerAdapter.allData[it] as VipManagerListBean
            intent.putExtra("user_id", data.user_id)
            startAct(intent, 1)
        }

        // Reset clears both grids' selections and zeroes both filters without requesting. name is
        // left unchanged.
        findViewById<TextView>(R.id.tvReset).click {
            val protectList = protectAdapter.list
            for (bean in protectList) {
                bean.isSelect = false
            }
            protectAdapter.list = protectList

            val birthList = birthAdapter.list
            for (bean in birthList) {
                bean.isSelect = false
            }
            birthAdapter.list = birthList

            protect_num = 0
            birthday_num = 0
        }

        findViewById<TextView>(R.id.tvSure).click {
            // tvSure sits inside the open panel, so this toggle closes the panel before the
            // reload.
            openWindow()
            presenter.membershipList(type, name, protect_num, birthday_num, false)
        }

    }

    override fun getUserList(data: MutableList<VipManagerListBean>?) {
        // Clearing first makes each response replace the shown rows rather than append to them.
        potentialManagerAdapter.clear()
        potentialManagerAdapter.addAll(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Requests with an empty name and zero filters. The fields keep their earlier values,
            // so the next search or apply sends those again.
            presenter.membershipList(type, "", 0, 0, false)
        }
    }

    private fun openWindow() {
        if (!isOpen) {
            findViewById<LinearLayout>(R.id.llWindow).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.llWindow).visibility = View.GONE
        }
        isOpen = !isOpen
    }

    /**
     * Builds three entries whose labels are 1 to 3 followed by one suffix character. getDayDate2
     * builds the same content, but each grid gets its own beans, so selecting in one grid leaves
     * the other untouched.
     */
    private fun getDayDate1(): MutableList<SelectBean> {
        val list = ArrayList<SelectBean>()
        for (i in 1..3) {
            val bean = SelectBean()
            bean.content = "$i\u65E5"
            list.add(bean)
        }
        return list
    }

    private fun getDayDate2(): MutableList<SelectBean> {
        val list = ArrayList<SelectBean>()
        for (i in 1..3) {
            val bean = SelectBean()
            bean.content = "$i\u65E5"
            list.add(bean)
        }
        return list
    }

}
