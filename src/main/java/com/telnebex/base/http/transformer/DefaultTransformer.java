/*
 * Prepares a request observable for the UI. The call runs on the IO scheduler, results arrive on
 * the main thread, and the server envelope is unwrapped there.
 */
package com.telnebex.base.http.transformer;

import com.telnebex.base.bean.HttpResult;
import com.telnebex.base.http.exception.ApiException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 切换线程, 状态 200 时交出 data (可为 null), 否则抛出 ApiException
 */
public class DefaultTransformer<T> implements Observable.Transformer<HttpResult<T>, T> {
    @Override
    public Observable<T> call(Observable<HttpResult<T>> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> {
                    // Runs after observeOn, so on the main thread. The exception thrown here ends
                    // the stream through onError, where RxSubscriber passes it on unchanged; e.g.
                    // status 500 becomes ApiException(500, message).
                    if (result.getStatus() != 200) {
                        throw new ApiException(result.getStatus(), result.getMessage());
                    }
                    return result.getData();
                });
    }
}
