/*
 * Shows an invitation code and lets the user copy it. initView asks the presenter for data, and
 * the presenter answers through getData, which writes the string into tvCode. Tapping tvCopy puts
 * tvCode's current text on the clipboard and shows a toast.
 */
package com.telnebex.motorsport.custom_ui.mine.invitation

import android.content.Context
import android.text.ClipboardManager
import android.widget.Toast
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.custom_presenter.mine.InvitationCollection
import com.telnebex.motorsport.util.ext.click
import kotlinx.android.synthetic.main.activity_invitation.*

class InvitationActivity : BaseMvpActivity<InvitationCollection.View, InvitationCollection.Presenter>(),
    InvitationCollection.View {

    override fun initPresenter(): InvitationCollection.Presenter {
        return InvitationCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_invitation
    }

    override fun initData() {
    }

    override fun initView() {
        presenter.getData()
    }

    override fun initListener() {
        tvCopy.click {
            // Uses android.text.ClipboardManager, whose text property sets plain clipboard text;
            // whatever tvCode shows at tap time is copied, even before getData has answered.
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.text = tvCode.text
            Toast.makeText(this, "复制成功!", Toast.LENGTH_LONG).show()
        }
    }

    override fun getData(data: String?) {
        // A null value leaves tvCode empty.
        tvCode.text = data
    }

}
