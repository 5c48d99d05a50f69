/*
 * Shows one user's health consultant form and lets a coach be assigned to them. A search from the
 * name field's keyboard asks the presenter for data, which comes back through getHealthData; that
 * call fills the user name, keeps the staff list and preselects the staff entry marked as main.
 * Picking from a centred popup list changes coachId, and save sends userID and coachId to the
 * presenter, whose reply shows as a toast in changeSuccess. Both ids start at -1 until data or a
 * pick sets them.
 */
package com.telnebex.motorsport.business_ui.home.health

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.HealthConsultantBean
import com.telnebex.motorsport.business_presenter.HealthConsultantCollection
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_bshealth_consultant.*

/****
 * @Description: 健康管理 - 咨询单
 */
class BsHealthConsultantActivity : BaseMvpActivity<HealthConsultantCollection.View,HealthConsultantCollection.Presenter>(), HealthConsultantCollection.View {
    override fun initPresenter(): HealthConsultantCollection.Presenter {
        return HealthConsultantCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bshealth_consultant
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListener() {
        etName.setOnEditorActionListener(object :TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action runs a query; returning false for other
                // actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val content = v.text.toString()
                    presenter.consultantList(content)
                    return true
                }
                return false;
            }

        });
        tvSave.clickWithTrigger {
           // coachId stays -1 until loaded data has a main coach or the user picks one, so saving
           // is refused with a prompt until then.
           if (coachId == -1) {
               toast("请选择教练")
               return@clickWithTrigger
           }
            presenter.consultant_update(userID,coachId)
        }
        tvCoachName.click {
            val list: ArrayList<String> = ArrayList()
            coachList.forEach {
                list.add(it.staff_name)
            }
            // The popup rows are built from coachList in the same order, so position indexes
            // straight back into coachList for the staff_id.
            XPopup.Builder(activity).asCenterList("请选择教练",list.toTypedArray(),null,-1){position, text ->
                tvCoachName.text = text
                coachId = coachList[position].staff_id
            } .show()
        }
    }


    var coachId = -1
    @SuppressLint("SetTextI18n")
    override fun getHealthData(data: HealthConsultantBean?) {
        data?.run {
            llContent.visibility = View.VISIBLE
            userID = user_id
            tvUserName.text = user_name
            // staff is force-unwrapped, so a null list throws here; if several entries have
            // is_main 1, the last one wins.
            if (staff!!.size > 0) {
                for (it in staff!!){
                    if (it.is_main==1) {
                        coachId = it.staff_id!!
                        tvCoachName.text = it.staff_name
                    }
                }
                // coachList is replaced only when staff is non-empty; an empty staff list keeps
                // whatever list was there before.
                coachList = staff ?: mutableListOf()
            }else {
                tvCoachName.text = "暂无教练"
            }
        }
    }
    var coachList = mutableListOf<HealthConsultantBean.StaffBean>()
    var userID = -1
    override fun changeSuccess(code: Int, message: String?) {
      toast(message!!)
    }
}
