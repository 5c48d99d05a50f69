/*
 * Records a follow-up for the user in the "user_id" extra. Three popup lists set the connection
 * status, the follow type and the result, and a text field adds free notes. The menu submits these
 * through the presenter. changeSuccess shows the server message and, on code 200, returns
 * RESULT_OK and finishes, which lets the detail screen refresh its follow tab.
 */
package com.telnebex.motorsport.business_ui.home.potential_manager

import android.app.Activity

import com.loper7.layout.TitleBar
import com.lxj.xpopup.XPopup
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.business_presenter.PotentialFollowCollection
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_bs_potential_follow.*

class BsPotentialFollowActivity:
    BaseMvpActivity<PotentialFollowCollection.View,PotentialFollowCollection.Presenter>(),
    PotentialFollowCollection.View {

    private val titleStr = arrayOf("请选择通讯状态","请选择跟进方式","请选择跟进结果")
    private val connectStr = arrayOf("接通成功","接通失败")
    private val typeStr = arrayOf("电话跟进","拜访客户","在线跟进", "其他方式")
    private val result = arrayOf("预约成功","跟进失败","普通拜访","节假日拜访")

    var user_id = 0
    var is_vip = false

    // A value of 0 means nothing has been chosen yet. showSex stores the list position plus 1, so
    // chosen values start at 1.
    var status = 0
    var types = 0
    var results = 0

    override fun getContentViewId(): Int = R.layout.activity_bs_potential_follow

    override fun initPresenter()= PotentialFollowCollection.Presenter()

    override fun initData() {
        user_id = intent.getIntExtra("user_id",0)
        is_vip = intent.getBooleanExtra("is_vip",false)
    }

    override fun initView() {
        titleBar.setTitleText(if (is_vip) "会员跟进" else "潜客跟进")
    }

    override fun initListener() {
        llConnectStatus.click { showSex(0) }
        llFollowType.click { showSex(1) }
        llFollowResult.click { showSex(2) }
        titleBar.setOnMenuListener(object :TitleBar.OnMenuListener{
            override fun onMenuClick() {
                // All three choices must be non-zero before submitting, while the text field may
                // be empty.
                if (types == 0 || results == 0 || status == 0){
                    toast("请录入完整信息")
                }else presenter.followUp(user_id,types,results,status,etContent.text.toString())
            }
        })
    }

    override fun changeSuccess(code: Int, message: String?) {
        toast(message!!)
        // Any other code keeps the screen open so the user can retry.
        if (code == 200){
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    // An index of 0 picks the connection list and 1 picks the type list. Any other index picks the
    // result list and writes to results.
    private fun showSex(index:Int){
        XPopup.Builder(activity)
            .asCenterList(titleStr[index],when(index){
                0-> connectStr
                1-> typeStr
                else-> result
            }, null, -1) { i, text ->
                when(index){
                    0->{
                        // For example, choosing the second connection entry gives i = 1, so status
                        // becomes 2.
                        status = i+1
                        tvConnectStatus.text = text
                    }
                    1->{
                        types = i+1
                        tvFollowType.text = text
                    }
                    else->{
                        results = i+1
                        tvFollowResult.text = text
                    }
                }
        }.show()
    }
}
