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
    public void m19_badgesAndRanking() {
        loggedIn();
        device.start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MineBadgedActivity.class).putExtra("type", 1));
        device.waitFor("the badge", () -> device.shows("连续打卡7天"));
        device.start(AchievementActivity.class);
        device.waitFor("the ranking", () -> device.shows("阿杰"));
    }
}
