/*
 * Receives WeChat payment results and forwards them to PayActivity. The IWXAPI hands the launching
 * intent or a new intent to onResp. onResp waits 500 ms, then on the main thread shows a toast for
 * the result code, starts PayActivity with a result extra, and finishes itself.
 */
package com.telnebex.motorsport.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.telnebex.motorsport.custom_ui.pay.PayActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent before it is dispatched again.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(final BaseResp resp) {
        // The timer delays the hand-off by half a second, and only onComplete acts on it.
        // observeOn runs toPage on the main thread, where the toast and startActivity are called.
        Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                toPage(resp);
            }
        });
    }

    private void toPage(BaseResp resp) {
        Intent intent = new Intent(WXPayEntryActivity.this, PayActivity.class);
        // errCode 0 sets result to success and -2 sets it to cancel. -1 and any other code start
        // PayActivity with no result extra, and codes other than 0, -1 and -2 show no toast.
        if (resp.errCode == 0) {//正确返回
            Toast.makeText(WXPayEntryActivity.this, "支付成功!", Toast.LENGTH_SHORT).show();
            intent.putExtra("result", "success");
        } else if (resp.errCode == -1) {//错误返回
            Toast.makeText(WXPayEntryActivity.this, "支付失败!", Toast.LENGTH_SHORT).show();
        } else if (resp.errCode == -2) {//用户取消
            Toast.makeText(WXPayEntryActivity.this, "取消支付!", Toast.LENGTH_SHORT).show();
            intent.putExtra("result", "cancel");
        }
        startActivity(intent);
        finish();
    }

}
