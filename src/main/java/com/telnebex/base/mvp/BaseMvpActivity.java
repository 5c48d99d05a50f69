/*
 * Activity base for the presenter pattern. It builds its presenter, hands this screen to it as the
 * view, and implements BaseView with the loading popup and a toast.
 */
package com.telnebex.base.mvp;

import android.os.Bundle;
import android.widget.Toast;

import com.telnebex.base.http.exception.ApiException;
import com.telnebex.base.ui.BaseActivity;

public abstract class BaseMvpActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity implements BaseView {
    protected P presenter;
    //分页页码
    protected int page = 1;
    //首次加载成功前为 true
    protected boolean isFirst = true;

    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Done before super.onCreate, because that call runs initData, initView and initListener,
        // which may already use the presenter.
        presenter = initPresenter();
        // Unchecked cast, erased to BaseView; a subclass that does not implement V fails with
        // ClassCastException only where the presenter uses mView as V.
        presenter.mView = (V) this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showLoading() {
        // loading is created in BaseActivity.onCreate, so this works only after that has run.
        loading.show();
    }

    @Override
    public void hideLoading() {
        loading.dismiss();
    }

    @Override
    public void requestException(ApiException ae) {
        Toast.makeText(context, ae.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
