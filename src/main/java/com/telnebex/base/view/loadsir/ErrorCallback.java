/*
 * Gives LoadSir the error-state layout resource to inflate when this callback is shown.
 */
package com.telnebex.base.view.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.telnebex.base.R;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.loadsir_error;
    }
}
