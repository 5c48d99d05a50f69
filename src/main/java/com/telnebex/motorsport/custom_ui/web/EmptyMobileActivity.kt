package com.telnebex.motorsport.custom_ui.web

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.util.ext.Call

/**
 * No screen of its own: the H5 bridge's call(phone) lands here, and the dialer opens with the
 * "mobile" extra filled in.
 */
class EmptyMobileActivity : BaseActivity() {
    override fun getContentViewId(): Int = 0

    override fun initData() {
        Call(this, intent.getStringExtra("mobile"))
        finish()
    }

    override fun initView() {}

    override fun initListener() {}
}
