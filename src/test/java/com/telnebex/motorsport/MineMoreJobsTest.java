package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telnebex.backend.BackendStub;
import com.telnebex.base.http.interceptor.ParamsInterceptor;
import com.telnebex.motorsport.custom_ui.login.LoginActivity;
import com.telnebex.motorsport.custom_ui.mine.achievement.AchievementActivity;
import com.telnebex.motorsport.custom_ui.mine.act.MineActActivity;
import com.telnebex.motorsport.custom_ui.mine.address.AddressManagerActivity;
import com.telnebex.motorsport.custom_ui.mine.address.EditAddressActivity;
import com.telnebex.motorsport.custom_ui.mine.badge.MineBadgedActivity;
import com.telnebex.motorsport.custom_ui.mine.integral.IntegralActivity;
import com.telnebex.motorsport.custom_ui.mine.order.CreateOrderActivity;
import com.telnebex.motorsport.custom_ui.mine.order.MineOrderActivity;
import com.telnebex.motorsport.custom_ui.mine.set.SettingActivity;
import com.telnebex.motorsport.custom_ui.mine.set.safe.SafeActivity;
import com.telnebex.motorsport.custom_ui.mine.set.safe.SetPwdActivity;
import com.telnebex.motorsport.custom_ui.mine.trends.TrendsActivity;
import com.telnebex.motorsport.custom_ui.mine.wallet.WalletActivity;
import com.telnebex.motorsport.custom_ui.pay.PayResultActivity;

import org.junit.Test;

/** Jobs M11–M19: the mine tab's screens, each from its starter with the seed customer logged in. */
public class MineMoreJobsTest extends JobTest {

    /** The seed customer's session, as the log-in screens store it. */
    static void loggedIn() {
        ParamsInterceptor.setToken("demo-customer-token");
    }

    Activity open(Class<? extends Activity> cls) {
        loggedIn();
        return device.start(cls);
    }

    static JsonObject my() {
        return BackendStub.data().getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("my");
    }

    static JsonObject order(String sn) {
        for (JsonElement e : my().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("order_sn").getAsString().equals(sn)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void m11_myActivitiesByState() {
        open(MineActActivity.class);
        device.waitFor("the running activity", () -> device.shows("新年挑战赛"));
    }

    @Test
    public void m12_deleteMyPost() {
        open(TrendsActivity.class);
        device.waitFor("my post", () -> device.shows("新的一周，继续加油"));
        device.click(R.id.tvDelete);
        device.click("确定");
        device.waitFor("the post removed", () -> !device.shows("新的一周，继续加油"));
        assertFalse(BackendStub.data().toString().contains("新的一周，继续加油"));
    }

    @Test
    public void m13_cancelAnUnpaidOrder() {
        open(MineOrderActivity.class);
        device.waitFor("the unpaid order", () -> device.shows("SN1001"));
        device.click("取消订单");
        device.click("确定");
        device.waitFor("the order cancelled", () -> !"1".equals(order("SN1001").get("status").getAsString()));
    }

    @Test
    public void m14_orderFromCartPaidWithBalance() {
        loggedIn();
        device.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CreateOrderActivity.class)
                .putExtra("type", "cart").putExtra("cart_ids", "1"));
        device.waitFor("the settlement", () -> device.shows("余额支付"));
        device.click("余额支付");
        device.click(R.id.tvBtn);
        device.waitFor("the pay result", () -> device.current() instanceof PayResultActivity);
        assertEquals(4, my().getAsJsonArray("orders").size());
        assertEquals("410.00", my().getAsJsonObject("wallet").get("balance").getAsString());
    }

    @Test
    public void m15_editAnAddress() {
        open(AddressManagerActivity.class);
        device.waitFor("the address", () -> device.shows("小林"));
        device.click(R.id.tvUpdate);
        device.waitFor("the form", () -> device.current() instanceof EditAddressActivity);
        device.type(R.id.etName, "林先生");
        device.click(R.id.tvBtn);
        device.waitFor("the list again", () -> device.current() instanceof AddressManagerActivity && device.shows("林先生"));
        assertEquals("林先生", my().getAsJsonArray("address").get(0).getAsJsonObject().get("consignee").getAsString());
    }

    @Test
    public void m16_walletShowsBalanceAndRecharges() {
        open(WalletActivity.class);
        device.waitFor("the records", () -> device.shows("余额充值"));
        assertTrue(device.describe(), device.shows("余额:￥500.00"));
        device.click(R.id.tvRecharge);
        device.type(R.id.etMoney, "100");
        device.click(R.id.tvAli);
        device.click(R.id.tvSure);
        device.waitFor("the unpaid answer", () -> Device.lastToast() != null && Device.lastToast().contains("未支付"));
        assertScreen(WalletActivity.class);
        assertEquals("500.00", my().getAsJsonObject("wallet").get("balance").getAsString());
    }

    @Test
    public void m17_pointsRecords() {
        open(IntegralActivity.class);
        device.waitFor("the points earned", () -> device.shows("每日签到"));
    }

    @Test
    public void m18_changePasswordLogsOut() {
        open(SettingActivity.class);
        device.click(R.id.tvSafe);
        device.waitFor("the safety screen", () -> device.current() instanceof SafeActivity);
        device.click(R.id.tvSetPwd);
        device.waitFor("the password form", () -> device.current() instanceof SetPwdActivity);
        device.type(R.id.etOldPwd, "123456");
        device.type(R.id.etNewPwd, "654321");
        device.type(R.id.etNewPwd2, "654321");
        device.click(R.id.tvBtn);
        device.waitFor("the log-in screen", () -> device.current() instanceof LoginActivity);
        assertEquals("654321", BackendStub.data().getAsJsonArray("accounts").get(0).getAsJsonObject().get("password").getAsString());
    }

    @Test
    public void m19_badgesAndRanking() {
        loggedIn();
        device.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MineBadgedActivity.class).putExtra("type", 1));
        device.waitFor("the badge", () -> device.shows("连续打卡7天"));
        device.start(AchievementActivity.class);
        device.waitFor("the ranking", () -> device.shows("阿杰"));
    }
}
