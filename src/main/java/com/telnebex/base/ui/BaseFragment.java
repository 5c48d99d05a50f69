/*
 * Common fragment base. onAttach stores the context and host activity, onCreateView inflates
 * getLayout(), and onViewCreated runs initData, initView and initListener in that order. startAct
 * starts screens through the fragment, so results return here.
 */
package com.telnebex.base.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    //startAct 打开页面时的请求码
    protected final int REQUEST = 100;
    protected Context context;
    //宿主 Activity
    protected Activity parentActivity;
    //getLayout() 的根布局
    protected View view;

    protected abstract int getLayout();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        parentActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        view = inflater.inflate(getLayout(), container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By now view is set, and context was stored in onAttach.
        initData();
        initView();
        initListener();
    }

    public void startAct(Class<?> cls) {
        startAct(new Intent(context, cls));
    }

    public void startAct(Intent intent) {
        // Fragment.startActivityForResult routes the result back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, REQUEST);
    }

    public void startAct(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
