/*
 * Ties a request's lifecycle to a BaseView. Loading is shown when the subscription starts and
 * hidden on completion or error, and every error reaches requestException as an ApiException.
 * Subclasses supply onNext.
 */
package com.telnebex.base.http.subscribers;

import com.telnebex.base.http.exception.ApiException;
import com.telnebex.base.mvp.BaseView;

import retrofit2.HttpException;
import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final BaseView view;

    public RxSubscriber(BaseView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        view.showLoading();
    }

    @Override
    public void onCompleted() {
        view.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        view.hideLoading();
        if (e instanceof ApiException) {
            view.requestException((ApiException) e);
        } else {
            // Other errors are wrapped with the HTTP status when retrofit reports one, e.g. 404,
            // and with -1 otherwise.
            view.requestException(new ApiException(e, e instanceof HttpException ? ((HttpException) e).code() : -1));
        }
    }
}
