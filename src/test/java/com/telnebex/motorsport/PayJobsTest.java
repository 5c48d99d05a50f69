package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.telnebex.motorsport.custom_ui.mine.order.CreateOrderActivity;
import com.telnebex.motorsport.custom_ui.mine.order.OrderDetailActivity;
import com.telnebex.motorsport.custom_ui.pay.PayActivity;
import com.telnebex.motorsport.custom_ui.pay.PayResultActivity;
import com.telnebex.motorsport.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs P1 and W1: paying through WeChat Pay / Alipay, and the guided workout. */
public class PayJobsTest extends JobTest {

    private static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The WeChat SDK reads the app's signing certificate; an installed app always has one.
        wechat.signatures = new Signature[]{new Signature("3082")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    private void createOrder(String payWith) {
        Application app = RuntimeEnvironment.getApplication();
        device.start(new Intent(app, CreateOrderActivity.class).putExtra("type", "cart").putExtra("cart_ids", "2"));
        see(payWith);
        device.click(payWith);
        device.click(R.id.tvBtn);
    }

    /** WeChat's "paid" answer is played here only: the server's order stays unpaid. */
    @Test
    public void p1_wechatPaidAnswerReachesTheCallerAndPayResult() {
        logInCustomer();
        installWeChat();
        createOrder("微信");
        device.waitFor("the WeChat hand-over", () -> device.current() instanceof PayActivity && "微信支付跳转中...".equals(Device.lastToast()));
        String sn = mine("orders").get(3).getAsJsonObject().get("order_sn").getAsString();
        device.start(WXPayEntryActivity.class);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        ((WXPayEntryActivity) device.current()).onResp(paid);
        device.waitFor("the pay result", () -> device.current() instanceof PayResultActivity);
        assertEquals(sn, device.current().getIntent().getStringExtra("order_sn"));
        assertEquals("1", MineMoreJobsTest.order(sn).get("status").getAsString());
    }

    /** Alipay's SDK cannot pay the stand-in's order: the caller gets the cancel result and opens the unpaid order. */
    @Test
    public void p1_alipayUnpaidOpensTheOrderToPayLater() {
        logInCustomer();
        createOrder("支付宝");
        device.waitFor("the order detail", () -> device.current() instanceof OrderDetailActivity && device.shows("立即支付"));
        assertEquals("支付失败", Device.lastToast());
        String sn = mine("orders").get(3).getAsJsonObject().get("order_sn").getAsString();
        assertEquals(sn, device.current().getIntent().getStringExtra("order_sn"));
        assertEquals("1", MineMoreJobsTest.order(sn).get("status").getAsString());
    }
}
