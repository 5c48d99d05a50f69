/*
 * Fragment counterpart of BaseMvpActivity. The presenter is made in onCreate, and the loading
 * popup and optional list are prepared in onViewCreated, ahead of the base class's init calls. It
 * also offers the installed version code and a jump to this package's store page.
 */
package com.telnebex.base.mvp;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.telnebex.base.R;
import com.telnebex.base.http.exception.ApiException;
import com.telnebex.base.ui.BaseFragment;

public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment implements BaseView {
    protected P presenter;
    //分页页码
    protected int page = 1;
    //首次加载成功前为 true
    protected boolean isFirst = true;
    //布局中 id 为 easyRecyclerView 的列表, 没有则为 null
    protected EasyRecyclerView easyRecyclerView;
    /**
     * Created anew in every onViewCreated, so showLoading and hideLoading need the view to have
     * been created.
     */
    protected BasePopupView loadingDialog;

    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate; context was already stored in onAttach.
        presenter = initPresenter();
        presenter.mView = (V) this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Built before super.onViewCreated, which runs initData, initView and initListener, so
        // those may already show loading or use the list.
        loadingDialog = new XPopup.Builder(context).asLoading("加载中");
        // Searched in this fragment's own view, not the activity's.
        easyRecyclerView = view.findViewById(R.id.easyRecyclerView);
        if (easyRecyclerView != null) {
            easyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void requestException(ApiException ae) {
        Toast.makeText(context, ae.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * 已安装的版本号
     */
    public int getVersionCode() {
        try {
            // Looks up this app's own package; 0 when the lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 去应用市场下载新版本
     */
    public void toUpdate() {
        try {
            // The market: scheme is handled by whatever store app is installed. Without one,
            // startActivity throws ActivityNotFoundException, which is caught below.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }
}
