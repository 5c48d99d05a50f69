package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.telnebex.motorsport.custom_ui.mine.order.CreateOrderActivity;
import com.telnebex.motorsport.custom_ui.pay.PayActivity;
import com.telnebex.motorsport.custom_ui.pay.PayResultActivity;
import com.telnebex.motorsport.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job P1: pay with WeChat Pay; the server's order stays unpaid, only this test plays WeChat's "paid" answer. */
public class PayJobsTest extends JobTest {

    @Test
    public void p1_wechatPaidAnswerReachesTheCallerAndPayResult() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        MineMoreJobsTest.loggedIn();
        device.start(new Intent(app, CreateOrderActivity.class).putExtra("type", "cart").putExtra("cart_ids", "2"));
        device.waitFor("the settlement", () -> device.shows("微信"));
        device.click("微信");
        device.click(R.id.tvBtn);
        device.waitFor("the WeChat hand-over", () -> device.current() instanceof PayActivity && "微信支付跳转中...".equals(Device.lastToast()));
        String sn = MineMoreJobsTest.my().getAsJsonArray("orders").get(3).getAsJsonObject().get("order_sn").getAsString();

        device.start(WXPayEntryActivity.class);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        ((WXPayEntryActivity) device.current()).onResp(paid);
        device.waitFor("the pay result", () -> device.current() instanceof PayResultActivity);
        assertEquals(sn, device.current().getIntent().getStringExtra("order_sn"));
        assertEquals("1", MineMoreJobsTest.order(sn).get("status").getAsString());
    }
}
