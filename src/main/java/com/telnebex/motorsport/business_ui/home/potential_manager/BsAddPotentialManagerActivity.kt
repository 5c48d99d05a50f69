/*
 * Collects a new potential customer's name, phone, sex, acquisition channel and a free-text note,
 * then submits them through the presenter. Sex comes from three image buttons whose highlighting
 * selectSex keeps in step with selectSexValue. The channel comes from a centred XPopup list. The
 * title bar menu checks that both selections are made and both text fields are filled before
 * calling AddPotential. The presenter reports back through addSuccess, which closes the screen
 * with RESULT_OK only on code 200.
 */
package com.telnebex.motorsport.business_ui.home.potential_manager

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher

import com.loper7.layout.TitleBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.business_presenter.AddPotentialCollection
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_add_potential_manager.*

class BsAddPotentialManagerActivity : BaseMvpActivity<AddPotentialCollection.View,AddPotentialCollection.Presenter>(),
    AddPotentialCollection.View,TextWatcher {
    override fun initPresenter(): AddPotentialCollection.Presenter {
        return AddPotentialCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_add_potential_manager
    }

    override fun initData() {


    }
    // -1 means no choice yet. 0, 1 and 2 match ivMan, ivWoMan and ivUnKnow, and the value is
    // passed unchanged to AddPotential.
    private var selectSexValue = -1
    override fun initView() {



    }
    // Stays -1 until an item is picked, then holds the item's index in the popup list (0 to 2),
    // which is what gets submitted.
    var channel = -1
    override fun initListener() {
        click(ivMan){
            selectSexValue = 0
            selectSex()
        }
        click(ivWoMan){
            selectSexValue = 1
            selectSex()
        }
        click(ivUnKnow){
            selectSexValue = 2
            selectSex()
        }
        click(tvSelect){
            val ss = arrayOf("互联网","人力推广","自己上门")
            XPopup.Builder(activity).asCenterList("请选择获取渠道",ss,null,-1,
                OnSelectListener { position, text ->
                    tvSelect.text = text
                    channel = position
                }).show()
        }
        titleBar.setOnMenuListener(object: TitleBar.OnMenuListener {
            override fun onMenuClick() {
                // Name and phone are compared only with an empty string, so input made only of
                // spaces passes. The note in etContent may be empty.
                if (etName.text.toString() == ""
                ||etPhone.text.toString() == ""
                ||selectSexValue == -1
                ||channel == -1){
                    toast(this@BsAddPotentialManagerActivity, "请录入完整信息")
                }else{
                    presenter.AddPotential(etName.text.toString(),selectSexValue,etPhone.text.toString(),channel,etContent.text.toString())
                }
            }
        })
        // The activity registers itself as the watcher. Of its three callbacks, only
        // afterTextChanged does anything.
        etContent.addTextChangedListener(this)
    }

    private fun selectSex(){
        // Any value other than 0 or 1 highlights the unknown icon. Callers only set values from 0
        // to 2 before calling this.
        when(selectSexValue){
            0->{
                ivMan.setImageResource(R.drawable.bs_ic_s_m)
                ivWoMan.setImageResource(R.drawable.bs_ic_uns_wm)
                ivUnKnow.setImageResource(R.drawable.ic_un_know_sex)
            }
            1->{
                ivMan.setImageResource(R.drawable.bs_ic_uns_m)
                ivWoMan.setImageResource(R.drawable.bs_ic_s_wm)
                ivUnKnow.setImageResource(R.drawable.ic_un_know_sex)

            }
            else -> {
                ivMan.setImageResource(R.drawable.bs_ic_uns_m)
                ivWoMan.setImageResource(R.drawable.bs_ic_uns_wm)
                ivUnKnow.setImageResource(R.drawable.ic_know_sex)
            }
        }
    }

    override fun addSuccess(code: Int, message: String?) {
       if (code == 200){
           setResult(Activity.RESULT_OK)
           finish()
       }
       // The message is shown whether or not the code is 200. The !! throws if the presenter
       // passes a null message.
       toast(this, message!!)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(p0: Editable?) {
        // Shows the note's current length over 200; for example, 15 typed characters display
        // 15/200.
        tvNum.text = "${p0.toString().length}/200"

    }

}
