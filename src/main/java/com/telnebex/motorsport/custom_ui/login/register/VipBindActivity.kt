/*
 * Submits a membership card number for binding. A tap on the button rejects an empty field,
 * otherwise it calls the presenter's userCardBind. The result comes back through CardBindSuccess,
 * which shows the message and closes the screen on code 200. The registration and sport-list
 * callbacks of the shared View interface are empty here.
 */
package com.telnebex.motorsport.custom_ui.login.register

import android.widget.EditText
import com.coorchice.library.SuperTextView
import com.orhanobut.hawk.Hawk
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.AddYourFavoBean
import com.telnebex.motorsport.bean.Login.RegisterInfo
import com.telnebex.motorsport.custom_presenter.login.RegisterCollection
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast

class VipBindActivity: BaseMvpActivity<RegisterCollection.View, RegisterCollection.Presenter>(), RegisterCollection.View {
    /**
     * Registration and sport-list results are not used on this screen; only the card-binding
     * callback acts.
     */
    override fun RegisterSuccess(code: Int, message: String?, token: String?) {
    }

    override fun getSportList(sport: MutableList<AddYourFavoBean>?) {
    }

    /**
     * Any other code keeps the screen open so the number can be edited and retried.
     */
    override fun CardBindSuccess(code: Int, message: String?) {
        toast(message!!)
        if(code ==200) {
            finish()
        }
    }

    override fun getContentViewId(): Int  = R.layout.activity_vip_bind
    override fun initPresenter(): RegisterCollection.Presenter  = RegisterCollection.Presenter()
    override fun initData() {

    }
    override fun initView() {
    }
    override fun initListener() {
        findViewById<SuperTextView>(R.id.tvBtn).clickWithTrigger {
            val cardNum = findViewById<EditText>(R.id.etCard).text.toString()
            // Only an empty field is rejected; a blank or whitespace-only number is still
            // submitted.
            if(cardNum=="") {
                toast("卡号不能为空")
                return@clickWithTrigger
            }
            val bean: RegisterInfo = Hawk.get(Constant.REGISTER_INFO)
            //提交
            presenter.userCardBind(cardNum)
        }
    }
}
