/*
 * Common activity base. onCreate registers the screen in AppManager, sets the layout and status
 * bar, and prepares a loading popup and an optional list. It registers with EventBus on request,
 * then calls initData, initView and initListener in that order. onDestroy undoes the AppManager
 * and EventBus registrations. Helpers cover starting screens for a result, the soft keyboard,
 * phone-number checks and handing a location to an external map app.
 */
package com.telnebex.base.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.telnebex.base.R;
import com.telnebex.base.bean.Event;
import com.telnebex.base.http.interceptor.ParamsInterceptor;
import com.telnebex.base.util.AppManager;
import com.telnebex.base.util.EventBusUtil;
import com.telnebex.base.util.StatusBarHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {
    //startAct 打开页面时的请求码
    protected final int REQUEST = 100;
    protected Context context;
    /**
     * Both this and context point at this instance.
     */
    protected AppCompatActivity activity;
    /**
     * Shown and dismissed by subclasses, e.g. by BaseMvpActivity's showLoading.
     */
    protected BasePopupView loading;
    //布局中 id 为 easyRecyclerView 的列表, 没有则为 null
    protected EasyRecyclerView easyRecyclerView;

    /**
     * @return 布局 id, 0 表示不设置布局
     */
    protected abstract int getContentViewId();

    protected abstract void initData();

    protected abstract void initView();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added first, so AppManager.currentActivity already returns this screen during the init
        // calls.
        AppManager.getAppManager().addActivity(this);
        context = this;
        activity = this;
        int layoutId = getContentViewId();
        // 0 skips setContentView, for subclasses that set their own layout.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        setStatusBar();
        loading = new XPopup.Builder(this).asLoading("加载中");
        // Looked up after setContentView; with no layout or no such id it stays null.
        easyRecyclerView = findViewById(R.id.easyRecyclerView);
        if (easyRecyclerView != null) {
            easyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        // Registered before the init calls, so events posted during them are received.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        // Order matters to subclasses: data first, then views, then listeners. For example,
        // BaseMapActivity.initView needs the layout already set.
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // isRegisterEventBus is read here and in onCreate, so it should give the same answer both
        // times.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 透明状态栏 (内容延伸到状态栏下) 或白底深色图标
     */
    protected void setStatusBar() {
        if (isTranslucent()) {
            StatusBarHelper.setStatusBar(this, StatusBarHelper.Translucent);
        } else {
            getWindow().setStatusBarColor(Color.WHITE);
            StatusBarHelper.setDarkStatusIcon(this, true);
        }
    }

    /**
     * Override to return true for the translucent status bar.
     */
    protected boolean isTranslucent() {
        return false;
    }

    /**
     * Override to return true to receive posted Events through receiveEvent.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * EventBus calls this on the main thread for every posted Event while the screen is
     * registered; subclasses override receiveEvent instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        receiveEvent(event);
    }

    protected void receiveEvent(Event event) {
    }

    public void startAct(Class<?> cls) {
        startAct(new Intent(this, cls));
    }

    public void startAct(Intent intent) {
        startActivityForResult(intent, REQUEST);
    }

    public void startAct(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void startAct(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void hideInputMethodManager(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // v must be attached to a window to supply a token.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void openInputMethodManager(View v) {
        // Focus comes first, since the keyboard is shown for the focused view.
        v.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 手机号: 1 开头的 11 位数字
     */
    public boolean isPhoneNumber(String s) {
        // Exactly 11 digits: "1", a second digit 3–9, then nine more. "13900000000" passes;
        // "12900000000" fails on its second digit.
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /**
     * 用手机上的地图应用打开该位置
     */
    public void openOutMap(double lat, double lng, String address) {
        // Latitude comes before longitude, and the address is percent-encoded as the marker label.
        // Lat 30.5, lng 114.3 and "A B" give "geo:30.5,114.3?q=30.5,114.3(A%20B)"; a null address
        // gives the empty label "()".
        Uri uri = Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng
                + "(" + Uri.encode(address == null ? "" : address) + ")");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Checks for a handler first, since startActivity would throw without one.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "未安装地图应用", Toast.LENGTH_SHORT).show();
        }
    }

    public void setToken(String token) {
        ParamsInterceptor.setToken(token);
    }
}
