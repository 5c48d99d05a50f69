/*
 * Shows and edits five body test results held in text views. On start the presenter loads the
 * stored values, which getData copies into the views. Tapping a row opens an XPopup input dialog
 * for that row, and a confirmed non-empty entry sends all five current values to the presenter at
 * once. uploadSuccess then reloads on code 200 so the screen shows the saved data, or toasts the
 * message otherwise.
 */
package com.telnebex.motorsport.custom_ui.mine.body_side

import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.mine.BodySideBean
import com.telnebex.motorsport.custom_presenter.mine.BodySideCollection
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_body_side.*

class BodySideActivity : BaseMvpActivity<BodySideCollection.View,BodySideCollection.Presenter>(),BodySideCollection.View{

    override fun initPresenter(): BodySideCollection.Presenter {
        return BodySideCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_body_side
    }

    override fun initView() {
        presenter.userPhysicalList()
    }

    override fun initData() {
    }

    override fun initListener() {
        // Each row is paired with its own text view and a fixed label that serves as the dialog
        // title and, prefixed, as its hint.
        llAbdominalMuscles.click { showEditDialog(tvAbdominalMuscles,"腹肌耐力") }
        llPectoral.click { showEditDialog(tvPectoral,"胸肌耐力") }
        llCardiopulmonary.click { showEditDialog(tvCardiopulmonary,"心肺功能测试") }
        llJoint.click { showEditDialog(tvJoint,"髋关节柔韧测试") }
        llLegs.click { showEditDialog(tvLegs,"下肢耐力测试") }
    }

    private fun showEditDialog(tv: TextView, msg: String)  {
        val builder = XPopup.Builder(activity)
            .asInputConfirm(msg, "", "请输入${msg}", object : OnInputConfirmListener{
                override fun onConfirm(text: String?) {
                    // The view is updated before the empty check, so confirming an empty entry
                    // clears the shown value without sending anything.
                    tv.text = text
                    if (text != ""){
                        // All five fields are read back from the views, so the request carries the
                        // new value plus the other four as currently displayed.
                        val abdominalMuscles = tvAbdominalMuscles.text.toString()
                        val pectoral = tvPectoral.text.toString()
                        val cardiopulmonary = tvCardiopulmonary.text.toString()
                        val legs = tvLegs.text.toString()
                        val joint = tvJoint.text.toString()
                        presenter.addUserPhysical(abdominalMuscles,pectoral,cardiopulmonary,legs,joint)
                    }
                }
            })
        builder.show()
        // The edit text is only available once the popup has been shown
        Handler().postDelayed({
            builder.editText?.run {
                inputType = InputType.TYPE_CLASS_NUMBER
                filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
            }
        }, 200)

    }

    override fun getData(bean: BodySideBean?) {
        // A null bean leaves the views unchanged.
        bean?.apply {
            tvAbdominalMuscles.text = abdominal_muscle
            tvPectoral.text = pectoral_muscle
            tvCardiopulmonary.text = cardiopulmonary
            tvLegs.text = lower_limbs
            tvJoint.text = hip_joint
        }

    }

    override fun uploadSuccess(code: Int, message: String?) {
        // A 200 code starts a fresh load, which ends in getData overwriting the views with the
        // stored values.
        if (code == 200){
            presenter.userPhysicalList()
        }else{
            toast(this,message!!)
        }
    }
}
