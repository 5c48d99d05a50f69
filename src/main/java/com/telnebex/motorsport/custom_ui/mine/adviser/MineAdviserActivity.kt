/*
 * Shows the user's bound health adviser and lets them chat with or call that adviser. initView
 * asks the presenter for the adviser. getMineAdviser then either redirects to
 * SelectAdviserActivity when none is bound or fills in the name, avatar and contact fields. The
 * chat button and the name click read those fields later, so both act on whatever the last
 * response set. A successful result from a started screen triggers the same reload.
 */
package com.telnebex.motorsport.custom_ui.mine.adviser

import android.app.Activity
import android.content.Intent
import android.view.View
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.AdviserBean
import com.telnebex.motorsport.bean.mine.SelectAdviserBean
import com.telnebex.motorsport.custom_presenter.mine.HealthAdviserCollection
import com.telnebex.motorsport.nim.uikit.api.NimUIKit
import com.telnebex.motorsport.util.ext.Call
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_mine_adviser.*

class MineAdviserActivity : BaseMvpActivity<HealthAdviserCollection.View, HealthAdviserCollection.Presenter>(), HealthAdviserCollection.View {

    override fun initPresenter() = HealthAdviserCollection.Presenter()

    override fun getContentViewId() = R.layout.activity_mine_adviser

    override fun initData() {
    }

    // Set by getMineAdviser; until a response arrives, both fields keep their initial values.
    var mobile = ""
    var acc_id: String? = ""

    override fun initView() {
        presenter.myHealthVisitor()
    }

    override fun initListener() {
        tvBtn.click {
            // Only null shows the toast saying the adviser has not registered. Any other value,
            // including the initial one, opens a chat session.
            if (acc_id == null) {
                toast(this, "当前顾问未注册登录，请联系客服...")
            } else {
                NimUIKit.startP2PSession(context, acc_id, null)
            }
        }
        tvName.clickWithTrigger {
            Call(this, mobile)
        }
    }

    override fun getMineAdviser(data: AdviserBean?) {
        // A null adviser means none is bound, so this screen is replaced by the selection screen.
        if (data == null) {
            startAct(SelectAdviserActivity::class.java)
            finish()
        } else {
            tvName.visibility = View.VISIBLE
            tvName.text = data.real_name
            ivHead.loadCircle(Constant.IMAGE_URL + data.avatar)
            mobile = data.mobile
            tvBtn.visibility = View.VISIBLE
            mobile = data.mobile
            acc_id = data.acc_id
        }
    }

    override fun bindSuccess(code: Int, message: String?) {
    }

    override fun getList(bean: MutableList<SelectAdviserBean>?) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST && resultCode == Activity.RESULT_OK) {
            presenter.myHealthVisitor()
        }
    }

}
