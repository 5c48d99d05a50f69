/*
 * Shows a member's body measurements. The user id from the launching intent is sent to the
 * presenter, which calls back getUserData to fill five text views. initView sends whatever user_id
 * holds at that moment, so the id must already have been read from the intent.
 */
package com.telnebex.motorsport.business_ui.home.vip_manager

import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.bussiness.BsBodySideBean
import com.telnebex.motorsport.business_presenter.BsBodySideCollection

class BsVipBodySideDateActivity : BaseMvpActivity<BsBodySideCollection.View, BsBodySideCollection.Presenter>(),BsBodySideCollection.View {
    /**
     * Stays 0 until initData reads the intent, and is 0 whenever the extra is missing.
     */
    var user_id = 0
    override fun initPresenter(): BsBodySideCollection.Presenter {
        return BsBodySideCollection.Presenter()
    }

    override fun initData() {
        // If the "user_id" extra is missing this gives 0, and that 0 is still sent to the
        // presenter in initView.
        user_id = intent.getIntExtra("user_id", 0)
    }

    override fun initView() {
        // Only starts the request; the values reach the screen later through the getUserData
        // callback.
        presenter.userInfo(user_id)
    }

    override fun initListener() {

    }
    override fun getContentViewId(): Int {
        return R.layout.activity_bs_vip_body_side_date
    }

    /**
     * Presenter callback. A null bean leaves every text view as the layout set it.
     */
    override fun getUserData(data: BsBodySideBean?) {
        data?.let {
            // Each field is shown with toString, so the number is displayed exactly as stored,
            // with no unit or formatting.
            findViewById<TextView>(R.id.tvAbdominalMuscles).text = it.abdominal_muscle.toString()
            findViewById<TextView>(R.id.tvPectoral).text = it.pectoral_muscle.toString()
            findViewById<TextView>(R.id.tvCardiopulmonary).text = it.cardiopulmonary.toString()
            findViewById<TextView>(R.id.tvLegs).text = it.lower_limbs.toString()
            findViewById<TextView>(R.id.tvJoint).text = it.hip_joint.toString()
        }
    }

    private fun showEditDialog(tv:TextView, msg: String) {
        val inputDialog: InputConfirmPopupView = XPopup.Builder(activity)
                .asInputConfirm(msg, "", "请输入$msg"
                ) { text ->
                    tv.text = text
                }
        inputDialog.show()
        // The popup's edit text is only available once the popup is shown
        Handler().postDelayed({
            val editText: AppCompatEditText? = inputDialog.editText
            editText?.inputType = InputType.TYPE_CLASS_PHONE
            editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10000))
        }, 200)
    }

}
