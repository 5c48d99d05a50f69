/*
 * Shows a member list with a filter panel. initView wires the two day grids and loads the list,
 * and the presenter returns its results through getUserList. The search name, the protect and
 * birthday day counts and the deal flag are the shared state that every membershipList call sends.
 * The list is fetched at start, when a search is submitted and when the panel is confirmed. Reset
 * and the deal toggle only change that state, so it takes effect on the next request. Tapping a
 * row opens either a detail screen or a chat, depending on the role id.
 */
package com.telnebex.motorsport.business_ui.home.vip_manager

import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.SelectBean
import com.telnebex.motorsport.bean.bussiness.VipManagerListBean
import com.telnebex.motorsport.business_presenter.VipManagerListCollection
import com.telnebex.motorsport.business_ui.home.potential_manager.adapter.BsPotentialManagerAdapter
import com.telnebex.motorsport.business_ui.home.vip_manager.adapter.BsSelectDayAadapter
import com.telnebex.motorsport.nim.main.ImPreferences
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.util.RoleUtil
import com.telnebex.motorsport.util.ext.click
import kotlinx.android.synthetic.main.activity_bs_potential_manager.*

//会员管理
class BsVipManagerActivity : BaseMvpActivity<VipManagerListCollection.View, VipManagerListCollection.Presenter>(), VipManagerListCollection.View {
    // Nothing here changes type, so every request sends 0.
    private var type: Int = 0
    private var isDeal = false
    private lateinit var potentialManagerAdapter: BsPotentialManagerAdapter
    private var name = ""
    // A value of 0 means no day is picked. Otherwise the value is the grid position plus one, so
    // tapping the third cell ("3日") gives 3.
    private var birthday_num = 0
    private var protect_num = 0
    // Tracks whether llWindow is shown. Only openWindow flips it, together with the visibility, so
    // the two stay paired.
    private var isOpen = false

    private lateinit var protectAdapter: BsSelectDayAadapter
    private lateinit var birthAdapter: BsSelectDayAadapter

    override fun initPresenter(): VipManagerListCollection.Presenter {
        return VipManagerListCollection.Presenter()
    }

    override fun initView() {
        tvAdd.visibility = View.GONE
        titleBar.setTitleText("会员管理")
        tvBirthLabel.text = "几日内会员生日"
        potentialManagerAdapter = BsPotentialManagerAdapter(context)
        easyRecyclerView.adapter = potentialManagerAdapter

        protectAdapter = BsSelectDayAadapter(context, getDayDate1())
        gvProtect.adapter = protectAdapter
        birthAdapter = BsSelectDayAadapter(context, getDayDate2())
        gvBirth.adapter = birthAdapter

        llDeal.visibility = View.VISIBLE
        // This first load uses the defaults: an empty name, both counts 0 and the deal flag off.
        presenter.membershipList(type, name, protect_num, birthday_num,isDeal)
    }

    override fun initListener() {
        //拦截筛选窗口上的点击
        llWindow.click { }
        titleBar.setOnMenuListener { openWindow() }
        gvBirth.setOnItemClickListener { _, _, positon, _ ->
            var list = birthAdapter.list
            // Keeps one selection: every item's flag is rewritten, and only the tapped position
            // ends up true. The list is then handed back to the adapter.
            list.forEachIndexed { index, selectBean ->
                selectBean.select = index == positon
            }
            birthAdapter.list = list
            birthday_num = positon + 1
        }
        gvProtect.setOnItemClickListener { _, _, positon, _ ->
            var list = protectAdapter.list
            list.forEachIndexed { index, selectBean ->
                selectBean.select = index == positon
            }
            protectAdapter.list = list
            protect_num = positon + 1
        }
        etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    name = v.text.toString()
                    // The search uses the current filters too. The field is cleared afterwards,
                    // but name keeps the text, so a later confirm still filters by it.
                    presenter.membershipList(type, name, protect_num, birthday_num,isDeal)
                    etSearch.setText("")
                    true
                }
                else -> false
            }
        }
        potentialManagerAdapter.setOnItemClickListener(RecyclerArrayAdapter.OnItemClickListener {
            val position = it
            val user_id = potentialManagerAdapter.allData[position].user_id
            val acc_id = potentialManagerAdapter.allData[position].acc_id
            val accountId = ImPreferences.getUserAccount()
            val id = RoleUtil.getInstance().id
            // Any role id other than 6 or 7 opens the member detail screen. Roles 6 and 7 open a
            // peer-to-peer chat instead.
            if (id != 6 && id != 7) {
                //进入会员详情
                var intent = Intent(context, BsVipDetailActivity::class.java)
                intent.putExtra("user_id", user_id)
                startAct(intent)

            } else {
                //进入IM会话
                Log.e("w/ok", "$accountId  ----  $acc_id")
                // If either the stored account or the row's acc_id is empty, the session is
                // started with a fixed text in place of the account id.
                if (accountId == "" || acc_id == "") NimUIKit.startP2PSession(context, "用户不存在", null, user_id)
                else NimUIKit.startP2PSession(context, acc_id, null, user_id)
            }
        })
        // Clears both grids and sets both counts back to 0. Nothing is reloaded until tvSure is
        // tapped.
        tvReset.click {
            var list = protectAdapter.list
            list.forEach { it.select = false }
            protectAdapter.list = list
            var blist = birthAdapter.list
            blist.forEach { it.select = false }
            birthAdapter.list = blist
            protect_num = 0
            birthday_num = 0
        }
        tvSure.click {
            // tvSure sits inside the panel, so the panel is open when it is tapped. The toggle
            // therefore closes it before the list is reloaded.
            openWindow()
            presenter.membershipList(type, name, protect_num, birthday_num,isDeal)
        }
        tvMyDeal.click {
            // The style is chosen from the value before the flip, so the highlight is applied when
            // the flag is about to become true.
            if (!isDeal) {
                tvMyDeal.setSolid(Color.parseColor("#1002BC73"))
                tvMyDeal.setTextColor(Color.parseColor("#02BC73"))
                tvMyDeal.setStrokeColor(Color.parseColor("#02BC73"))
            } else {
                tvMyDeal.setSolid(Color.parseColor("#F5F5F5"))
                tvMyDeal.setTextColor(Color.parseColor("#333333"))
                tvMyDeal.setStrokeColor(Color.parseColor("#F0F0F0"))
            }
            isDeal = !isDeal
        }
    }

    override fun initData() {}
    override fun getContentViewId(): Int {
        return R.layout.activity_bs_potential_manager
    }

    override fun getUserList(data: MutableList<VipManagerListBean>?) {
        // Clearing first makes each response replace the rows instead of being appended to them.
        potentialManagerAdapter.clear()
        potentialManagerAdapter.addAll(data)
    }

    private fun openWindow() {
        if (!isOpen) {
            llWindow.visibility = View.VISIBLE
        } else {
            llWindow.visibility = View.GONE
        }
        isOpen = !isOpen
    }

    // Builds the entries "1日", "2日" and "3日". A pick in either grid maps back to 1 to 3 through
    // position plus one.
    private fun getDayDate1(): List<SelectBean> {
        var dataList = ArrayList<SelectBean>()
        (1..3).forEach {
            var bean = SelectBean()
            bean.content = "$it" + "日"
            dataList.add(bean)
        }
        return dataList
    }

    private fun getDayDate2(): List<SelectBean> {
        var dataList = ArrayList<SelectBean>()
        (1..3).forEach {
            var bean = SelectBean()
            bean.content = "$it" + "日"
            dataList.add(bean)
        }
        return dataList
    }

}
