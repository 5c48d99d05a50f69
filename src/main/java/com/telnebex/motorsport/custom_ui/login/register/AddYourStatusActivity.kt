/*
 * Runs a two-step questionnaire in one ListView: step 0 (index 0) picks the current exercise
 * status from listAge, and step 1 picks an exercise goal from listStatus. initData builds both
 * option lists and loads the pending RegisterInfo from Hawk. The item listener and the next button
 * both branch on index, so index decides which list and which field a tap updates. The last step
 * writes both choices into RegisterInfo, saves it back to Hawk and opens AddYourFavorActivity.
 */
package com.telnebex.motorsport.custom_ui.login.register

import android.widget.ListView
import com.coorchice.library.SuperTextView
import com.loper7.layout.TitleBar
import com.orhanobut.hawk.Hawk
import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.AddYourStatusBean
import com.telnebex.motorsport.bean.Login.RegisterInfo
import com.telnebex.motorsport.custom_ui.login.register.adapter.AddYourStatusAdapter
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast

class AddYourStatusActivity : BaseActivity() {
    lateinit var adapter: AddYourStatusAdapter
    var index = 0
    /**
     * listAge backs step 0 and listStatus backs step 1; the adapter is handed one of them whenever
     * the step changes.
     */
    var listAge: MutableList<AddYourStatusBean> = ArrayList()
    var listStatus: MutableList<AddYourStatusBean> = ArrayList()

    /**
     * 运动现状
     */
    private var exercise_status: Int = -1

    /**
     * 运动目标
     */
    private var exercise_target = -1
    var bean: RegisterInfo? = null

    override fun initData() {
        //取出数据
        bean = Hawk.get(Constant.REGISTER_INFO)
        // This local bean shadows the field, so the field keeps the RegisterInfo just read from
        // Hawk while the option rows are built.
        var bean = AddYourStatusBean()
        bean.content = "零基础"
        bean.select = 0
        listAge.add(bean)
        bean = AddYourStatusBean()
        bean!!.content = "有一定经验"
        bean!!.select = 0
        listAge.add(bean)
        bean = AddYourStatusBean()
        bean!!.content = "健身达人"
        bean!!.select = 0
        listAge.add(bean)
        bean = AddYourStatusBean()
        bean!!.content = "减脂"
        listStatus.add(bean)
        bean = AddYourStatusBean()
        bean!!.content = "局部塑形"
        listStatus.add(bean)
        bean = AddYourStatusBean()
        bean!!.content = "增肌"
        listStatus.add(bean)
        bean = AddYourStatusBean()
        bean!!.content = "保持健康"
        listStatus.add(bean)
    }

    override fun initView() {
        adapter = AddYourStatusAdapter(context, listAge)
        val listView = findViewById<ListView>(R.id.listView)
        listView.adapter = adapter
    }

    override fun initListener() {
        findViewById<TitleBar>(R.id.titleBar).setOnBackListener {
            back()
        }

        //listview条目选中
        findViewById<ListView>(R.id.listView).setOnItemClickListener{parent, view, position, id  ->
            if (index == 0) {
                // Single choice: only the tapped row gets select 1 and every other row is reset to
                // 0.
                for (j in 0 until listAge!!.size) {
                    if (j == position) {
                        listAge!![j].select = 1
                    } else {
                        listAge!![j].select = 0
                    }
                }
                adapter.refeshData(listAge)

                // The position is 0-based but the stored value is 1-based, so the third row
                // (position 2) gives 3 and -1 can still mean nothing chosen.
                exercise_status = position +1
            } else {
                for (j in 0 until listStatus!!.size) {
                    if (j == position) {
                        listStatus!![j].select = 1
                    } else {
                        listStatus!![j].select = 0
                    }
                }
                adapter.refeshData(listStatus)
                exercise_target = position + 1
            }
        }

        //下一步
        findViewById<SuperTextView>(R.id.tvBtn).clickWithTrigger {
            // Next is refused until the current step has a choice.
            if(index==0) {
                if(exercise_status == -1) {
                    toast("请选择您的运动现状")
                    return@clickWithTrigger
                }
                // Setting index to 1 switches both the list shown and the list that taps update.
                index =1
                adapter.refeshData(listStatus)
            } else {
                if(exercise_target == -1) {
                    toast("请选择您的运动目标")
                    return@clickWithTrigger
                }
                //数据保存
                if(bean!=null) {
                    // Both codes go into the RegisterInfo loaded in initData and are saved under
                    // the same key for later registration screens; with no stored info nothing is
                    // saved, but the next screen still opens.
                    bean!!.exercise_target = exercise_target
                    bean!!.exercise_status = exercise_status

                    Hawk.put(Constant.REGISTER_INFO ,bean!!)
                }

                startAct(AddYourFavorActivity::class.java)
            }
        }
    }
    override fun getContentViewId(): Int {
        return R.layout.activity_aadd_your_status
    }
    /**
     * Back from step 1 returns to step 0 and keeps both choices and row marks; back from step 0
     * closes the screen.
     */
    private fun back() {
        if(index ==0) {
            finish()
        } else {
            index=0
            adapter.refeshData(listAge)

        }
    }

    /**
     * System back uses the same step-aware logic as the title bar.
     */
    override fun onBackPressed() {
        back()
    }
}
