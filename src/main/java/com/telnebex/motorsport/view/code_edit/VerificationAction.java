package com.telnebex.motorsport.view.code_edit;

/**
 * What a verification-code input offers: a listener for each change and for a full code.
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** Called once every digit is entered. */
        void onInputCompleted(CharSequence s);
    }
}
