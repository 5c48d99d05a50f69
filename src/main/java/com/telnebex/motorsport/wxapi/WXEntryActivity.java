/*
 * Receives WeChat SDK callbacks and, for a successful login authorization, swaps the returned code
 * for an access token and openid, then fetches the user's nickname and avatar URL. onCreate and
 * onNewIntent hand each incoming intent to the IWXAPI, which calls back onResp. On success onResp
 * calls getAccess_token, and that method's HTTP callback calls getUserMesg; both are asynchronous
 * OkHttp GETs. The profile is posted as an Event holding a WxLoginInfoBean through EventBusUtil.
 * The activity finishes on cancel, denial, network failure, unparsable replies and success.
 */
package com.telnebex.motorsport.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.coorchice.library.utils.LogUtils;
import com.dw.meiqi_education.bean.WxLoginInfoBean;
import com.telnebex.base.bean.Event;
import com.telnebex.base.util.EventBusUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    private IWXAPI mWeixinAPI;
    public static int WX_RESULT = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent delivered by the WeChat client and calls onReq or onResp
        // on this activity.
        mWeixinAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWeixinAPI.handleIntent(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent. handleIntent then dispatches it,
        // because a reused instance receives later callbacks here instead of in onCreate.
        setIntent(intent);
        mWeixinAPI.handleIntent(intent, this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        // 微信发送请求到第三方应用时，会回调到该方法

    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("onResp");
        // As the log lines show, 0 is success, -4 is denied authorization and -2 is user cancel.
        // Every code other than 0 only finishes the page.
        switch (baseResp.errCode) {
            case 0:
                LogUtils.e("ERR_OK");
                try {
                    // The cast assumes a login response. Any other response type throws
                    // ClassCastException, which the catch turns into finish().
                    SendAuth.Resp resp1 = (SendAuth.Resp) baseResp;
                    getAccess_token(resp1.code);
                } catch (Exception e) {
                    //获取access_token失败，销毁该页面
                    finish();
                }
                break;
            case -4:
                LogUtils.e("ERR_AUTH_DENIED");
                finish();
                //授权失败，销毁该页面
                break;
            case -2:
                LogUtils.e("ERR_USER_CANCEL");
                //取消授权，销毁该页面
                finish();
                break;
            default:
                //默认情况下销毁该页面
                finish();
                break;
        }
    }

    /**
     * 用授权code换取access_token
     */
    private void getAccess_token(String mCode) {
        // 此接口获取access_token
        String path = System.getProperty("motorsport.wechat", "https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code="
                + mCode + "&grant_type=authorization_code";

        // The URL built above carries the app id, secret and code as query parameters with
        // grant_type authorization_code. Its base comes from the motorsport.wechat system property
        // when that is set, otherwise from the public API host.
        LogUtils.e("getAccess_token");
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(path)
                .method("GET", null)
                .build();
        final Call call = client.newCall(request);
        // enqueue runs the request off the main thread and delivers the result on an OkHttp worker
        // thread. That is why the toast in the catch below is posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String info = response.body().string();
                try {
                    JSONObject object = new JSONObject(info);
                    // getString throws JSONException when a key is absent, for example in an error
                    // reply with no openid. The catch below then handles it, so no profile request
                    // is made.
                    final String openid = object.getString("openid").toString().trim();
                    final String access_token = object.getString("access_token").toString().trim();
                    // Starts the profile request straight from this worker thread. The activity
                    // stays open until that request's callback finishes it.
                    getUserMesg(access_token, openid);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // 获取access_token失败（如code无效或已过期），提示并销毁该页面
                    runOnUiThread(() -> {
                        Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                        finish();
                    });
                }
            }
        });
    }

    /**
     * 获取微信的个人信息
     */
    private void getUserMesg(String access_token, String openid) {
        // The openid is sent along with the token, so the reply describes the account that granted
        // authorization.
        String path = System.getProperty("motorsport.wechat", "https://api.weixin.qq.com") + "/sns/userinfo?access_token=" + access_token + "&openid=" + openid;

        LogUtils.e("getUserMesg");
        final OkHttpClient client = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(path)
                .method("GET", null)
                .build();
        final Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String info = response.body().string();
                LogUtils.e(info);
                try {
                    JSONObject object = new JSONObject(info);
                    String nickname = object.getString("nickname");
                    String headimgurl = object.getString("headimgurl");
                    // Wraps openid, nickname and avatar URL in an Event so that listeners reached
                    // through EventBusUtil receive the login result. Nothing is returned to a
                    // caller.
                    Event<WxLoginInfoBean> event = new Event<>();
                    event.setData(new WxLoginInfoBean(openid, nickname, headimgurl));
                    EventBusUtil.sendEvent(event);
                } catch (JSONException e) {
                    e.printStackTrace();
                    runOnUiThread(() -> Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show());
                } finally {
                    // finally closes the page whether the profile reply parsed or not.
                    finish();
                }
            }
        });
    }

}
