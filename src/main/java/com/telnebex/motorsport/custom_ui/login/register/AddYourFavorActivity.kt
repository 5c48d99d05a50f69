/*
 * Shows interest sports from the presenter in a grid and lets the user toggle them. At least three
 * selections are needed before registering. On confirm it joins the selected scc_id values into
 * one comma-separated string and passes it with every draft field from Hawk to presenter.login.
 * RegisterSuccess opens MainActivity on code 200 and otherwise shows the server message. A
 * separate link opens VipBindActivity.
 */
package com.telnebex.motorsport.custom_ui.login.register

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.TagAliasCallback
import com.orhanobut.hawk.Hawk
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.AddYourFavoBean
import com.telnebex.motorsport.bean.Login.RegisterInfo
import com.telnebex.motorsport.custom_presenter.login.RegisterCollection
import com.telnebex.motorsport.custom_ui.MainActivity
import com.telnebex.motorsport.custom_ui.login.register.adapter.AddYourFavorAdapter
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loge
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_add_your_favo.*

class AddYourFavorActivity :BaseMvpActivity<RegisterCollection.View, RegisterCollection.Presenter>(),RegisterCollection.View{
    lateinit var adapter:AddYourFavorAdapter
    // Starts empty and is reassigned from adapter.list on each grid tap, so the select flags and
    // the ids built on confirm refer to the adapter's current items.
    var list:List<AddYourFavoBean> = mutableListOf<AddYourFavoBean>()
    // Presenter callback for interestSports; it replaces the adapter content, while the list field
    // catches up only on the next tap.
    override fun getSportList(list: List<AddYourFavoBean>?) {
        adapter.refeshData(list)
    }

    override fun initPresenter(): RegisterCollection.Presenter {
        return RegisterCollection.Presenter()
    }


    var bean: RegisterInfo?=null
    override fun initData() {
        bean=Hawk.get<RegisterInfo>(Constant.REGISTER_INFO)
    }

    override fun initView() {
        adapter= AddYourFavorAdapter(context,list)
        gridView.setAdapter(adapter)
        // Called after the adapter is assigned, so getSportList never reaches the lateinit adapter
        // before it is set.
        presenter.interestSports()
    }

    var canRegister=false

    override fun initListener() {
        gridView.setOnItemClickListener { _, _, position, _ ->
            list=adapter.list
            // Toggles the flag: 0 becomes 1, and any other value becomes 0.
            if(list[position].select==0)
                list[position].select=1
            else
                list[position].select=0
            adapter.refeshData(list)
            val selected=list.filter { it.select==1 }
            // Recomputed on every tap. For example, selecting three items gives true, and
            // deselecting one of them gives 2 selected, so false again.
            canRegister=selected.size>=3
            if(selected.size<3){
                tvBtn.text="至少选三个"
            }
            else{
                tvBtn.text="确定"
            }
        }
        tvBtn.clickWithTrigger {
            // Taps before three items are selected do nothing apart from the hint on the button.
            if(canRegister){
                var ids=""
                list.forEach { item ->
                    if(item.select==1)
                        // For selected ids 2, 5 and 9 this builds "2,5,9,".
                        ids="$ids${item.scc_id},"
                }
                // Drops the trailing comma, giving "2,5,9"; the string is never empty here because
                // canRegister requires at least three selections.
                ids=ids.substring(0,ids.length-1)
                // If no draft was found in Hawk, no request is sent.
                bean?.let {
                    // Arguments are passed by position, so their order must match the presenter's
                    // login parameters.
                    presenter.login(it.avatar,it.nikname,it.sex,it.birthday,it.address,it.height,it.weight,it.exercise_status,it.exercise_target,ids)
                }

            }

        }
        tvBind.clickWithTrigger {
            startAct(VipBindActivity::class.java)
        }
    }
    override fun RegisterSuccess(code: Int, message: String?, token: String?) {
        // Only code 200 counts as success; any other code shows the message from the response.
        if(code==200){
            startAct(MainActivity::class.java)
        }
        else{
            toast(message!!)
        }
    }
    override fun CardBindSuccess(code: Int, message: String?) {
    }
    override fun getContentViewId(): Int {
        return R.layout.activity_add_your_favo
    }

    private fun setAlias(code: Int, message: String, token: String) {
        // 6002 is retried with the same arguments
        JPushInterface.setAlias(applicationContext, Hawk.get<String>(com.telnebex.base.Constant.NO_SN), object : TagAliasCallback {
            override fun gotResult(i: Int, s: String?, set: Set<String?>?) {
                when (i) {
                    0 -> {

                    }
                    6002 -> setAlias(code, message, token)
                    else -> {
                        s?.loge()
                        toast("注册失败$i")
                    }
                }
            }

        })
    }

}
