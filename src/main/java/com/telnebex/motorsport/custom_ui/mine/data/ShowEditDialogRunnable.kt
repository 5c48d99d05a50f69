/*
 * Runs after an input popup is shown and restricts its edit text to decimal-number input of at
 * most three characters; does nothing when the edit text is null.
 */
package com.telnebex.motorsport.custom_ui.mine.data

import android.text.InputFilter
import android.text.InputType

import com.lxj.xpopup.impl.InputConfirmPopupView

class ShowEditDialogRunnable(private val inputView: InputConfirmPopupView) : Runnable {
    override fun run() {
        inputView.editText?.run {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        }
    }
}
