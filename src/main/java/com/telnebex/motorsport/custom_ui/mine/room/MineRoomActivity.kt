/*
 * Lists the user's gym stores with their cards and lets the user view a card, call the store or
 * make a store their main one. The presenter fills the list through getList after storeUserCard,
 * which is called once from initView. setMain goes to the presenter with the row position, and
 * setSuccess gets that position back to mark the new main row.
 */
package com.telnebex.motorsport.custom_ui.mine.room

import androidx.core.content.ContextCompat

import com.loper7.layout.TitleBar
import com.lxj.xpopup.XPopup
import com.orhanobut.hawk.Hawk
import com.telnebex.base.Constant
import com.telnebex.base.bean.Event
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.EventBusUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.MineRoomBean
import com.telnebex.motorsport.custom_presenter.mine.MineRoomCollection
import com.telnebex.motorsport.custom_ui.mine.room.adapter.MineRoomAdapter
import com.telnebex.motorsport.util.ext.Call
import com.telnebex.motorsport.util.ext.toast
import com.telnebex.motorsport.view.popup.CardPopup

class MineRoomActivity : BaseMvpActivity<MineRoomCollection.View, MineRoomCollection.Presenter>(),
    MineRoomCollection.View {

    lateinit var adapter: MineRoomAdapter


    override fun initPresenter(): MineRoomCollection.Presenter {
        return MineRoomCollection.Presenter()
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_list
    }

    override fun initData() {
    }

    override fun initView() {
        findViewById<TitleBar>(R.id.titleBar).setTitleText("我的健身房")
        easyRecyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.list_line5))
        adapter = MineRoomAdapter(context)
        easyRecyclerView.adapter = adapter
        // This is the only load; the list is not reloaded after setMain and is updated locally in
        // setSuccess instead.
        presenter.storeUserCard()
    }


    override fun initListener() {
        adapter.myClick = object : MineRoomAdapter.MyClick {
            // position picks the store row and index picks a card in that row's card list for the
            // popup.
            override fun onLookCard(position: Int, index: Int) {
                XPopup.Builder(context).asCustom(
                    CardPopup(context)
                        .setData(adapter.allData[position].card[index])
                ).show()
            }

            override fun call(position: Int) {
                Call(act = this@MineRoomActivity,phone = adapter.allData[position].mobile)
            }

            override fun setMain(position: Int) {
                // A store with no cards is not sent to the presenter; the row's own tip text is
                // shown instead.
                if (adapter.allData[position].card.size > 0) {
                    presenter.setMain(adapter.allData[position].store_id, position)
                } else {
                    this@MineRoomActivity.toast(adapter.allData[position].tip)
                }
            }
        }
    }

    override fun getList(list: MutableList<MineRoomBean>?) {
        // Each response replaces the whole list rather than appending to it.
        adapter.clear()
        adapter.addAll(list)
    }

    /**
     * The message is shown whatever the code is; only code 200 changes the list.
     */
    override fun setSuccess(code: Int, message: String?, token: String?, position: Int) {
        toast(message!!)
        if (code != 200) {
            return
        }
        // Exactly one row ends with is_main 1: for example, with position 2 in three rows, is_main
        // becomes 0, 0, 1.
        adapter.allData.forEachIndexed { index, mineRoomBean ->
            mineRoomBean.is_main = if (position == index) 1 else 0
        }
        adapter.notifyDataSetChanged()
        // A non-empty token replaces the stored one, and the event that is sent carries the key
        // name, not the token itself.
        if (token != null && token != "") {
            Hawk.put(Constant.HAWK_TOKEN, token)
            EventBusUtil.sendEvent(Event<String>().apply {
                this.data = Constant.HAWK_TOKEN
            })
        }
    }


}
