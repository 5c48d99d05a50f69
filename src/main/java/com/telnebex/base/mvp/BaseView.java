/*
 * Callbacks the request pipeline uses to show progress and report failures.
 */
package com.telnebex.base.mvp;

import com.telnebex.base.http.exception.ApiException;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void requestException(ApiException ae);
}
