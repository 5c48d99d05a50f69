/*
 * Reads height and weight as text and writes them as numbers into the Hawk registration draft,
 * then opens AddYourStatusActivity. The title bar menu opens the same screen without saving
 * anything.
 */
package com.telnebex.motorsport.custom_ui.login.register

import com.loper7.layout.TitleBar
import com.orhanobut.hawk.Hawk
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.RegisterInfo
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_add_height_aand_weight.*

class AddHeightAndWeightActivity : BaseActivity() {

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initListener() {
        tvBtn.clickWithTrigger {
            val height=etHeight.text.toString()
            if(height=="")
                return@clickWithTrigger toast("请输入身高")
            val weight=etWeight.text.toString()
            if(weight=="")
                return@clickWithTrigger toast("请输入体重")
            // Reads the draft saved by earlier screens and changes only height and weight, so all
            // other fields are kept.
            val bean:RegisterInfo= Hawk.get(Constant.REGISTER_INFO)
            bean.weight=weight.toDouble()
            bean.height=height.toDouble()
            Hawk.put(Constant.REGISTER_INFO,bean)
            startAct(AddYourStatusActivity::class.java)
        }
        titleBar.setOnMenuListener(object :TitleBar.OnMenuListener{
            // Skipping leaves the draft's height and weight as they were.
            override fun onMenuClick() {
                startAct(AddYourStatusActivity::class.java)
            }

        })
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_add_height_aand_weight
    }

}
