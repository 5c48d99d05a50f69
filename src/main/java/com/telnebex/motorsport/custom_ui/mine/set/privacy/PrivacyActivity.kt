/*
 * Lets the user flip one privacy switch and save it. The cached user profile is read from Hawk,
 * and its is_friend value sets the switch. Switch changes update open, the title-bar menu sends
 * open to the presenter, and updateSuccess writes it back into the cached profile.
 */
package com.telnebex.motorsport.custom_ui.mine.set.privacy

import com.orhanobut.hawk.Hawk
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.UploadImageBean
import com.telnebex.motorsport.bean.mine.UserInfoBean
import com.telnebex.motorsport.custom_presenter.mine.UpdateUserInfoCollection
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_privacy.*

//隐私管理页面
class PrivacyActivity : BaseMvpActivity<UpdateUserInfoCollection.View, UpdateUserInfoCollection.Presenter>(),
    UpdateUserInfoCollection.View {

    var bean: UserInfoBean ?= null  //用户信息
    var open : Int = 0              //是否是好友

    override fun initPresenter() = UpdateUserInfoCollection.Presenter()

    override fun initData() {
        bean = Hawk.get(Constant.USER_INFO)
    }

    override fun initView() {
        bean?.let {
            open = it.is_friend
            // The switch is checked exactly when is_friend is 0; any other value, such as 1,
            // leaves it unchecked.
            sw.isChecked = open == 0
        }
    }

    override fun initListener() {
        sw.setOnCheckedChangeListener { _, b ->
            open = if (b) 0 else 1
        }
        titleBar.setOnMenuListener {
            // Sends the pending value as a string, e.g. "1" after unchecking; the cached profile
            // is not touched until the reply arrives.
            presenter.userUpdate(bean!!.id, open.toString())
        }
    }

    override fun getContentViewId() = R.layout.activity_privacy

    override fun updateSuccess(code: Int, message: String?) {
        if (code == 200) {
            //保存用户信息
            bean?.let {
                // Only a 200 reply copies open into the profile and saves it, so the cache keeps
                // what the server accepted.
                it.is_friend = open
            }
            Hawk.put(Constant.USER_INFO, bean)
        }
        toast(this, message!!)
    }

    override fun uploadSuccess(data: UploadImageBean?) {

    }
}
