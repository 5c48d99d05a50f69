/*
 * Robolectric tests for the two payment hand-offs and for a GPS-tracked guided workout. Each
 * payment test creates an order from cart id 2, picks the method by its label and submits. It then
 * checks which screen opens and that the order BackendStub keeps for the customer still has status
 * "1". The WeChat test registers a com.tencent.mm package so the SDK treats WeChat as installed,
 * then delivers a PayResp to WXPayEntryActivity itself. The workout test grants location, enables
 * GPS, feeds simulated fixes and moves the fragment's clock by reflection. It stops the workout
 * with a held press and follows the result into the mine tab, sport data and history.
 */
package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnebex.motorsport.custom_ui.map.MapActivity;
import com.telnebex.motorsport.custom_ui.mine.data.SportDataActivity;
import com.telnebex.motorsport.custom_ui.mine.data.SportHistoryActivity;
import com.telnebex.motorsport.custom_ui.mine.order.CreateOrderActivity;
import com.telnebex.motorsport.custom_ui.mine.order.OrderDetailActivity;
import com.telnebex.motorsport.custom_ui.pay.PayActivity;
import com.telnebex.motorsport.custom_ui.pay.PayResultActivity;
import com.telnebex.motorsport.custom_ui.sport.main.SportMainActivity;
import com.telnebex.motorsport.custom_ui.sport.main.SportMainFragment;
import com.telnebex.motorsport.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Jobs P1 and W1: paying through WeChat Pay / Alipay, and the guided workout with GPS. */
public class PayJobsTest extends JobTest {

    private static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The WeChat SDK reads the app's signing certificate; an installed app always has one.
        wechat.signatures = new Signature[]{new Signature("3082")};
        // Installed through Robolectric's package manager shadow, so the WeChat SDK can find the
        // package when it asks the package manager.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    private void createOrder(String payWith) {
        // Cart id 2 is used by both payment tests. The method is chosen by its visible label
        // before tvBtn submits the order.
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
        // The hand-over is seen as PayActivity being current together with its 微信支付跳转中... toast.
        // No WeChat screen opens.
        device.waitFor("the WeChat hand-over", () -> device.current() instanceof PayActivity && "微信支付跳转中...".equals(Device.lastToast()));
        // The created order is expected at index 3 of the customer's orders array.
        String sn = mine("orders").get(3).getAsJsonObject().get("order_sn").getAsString();
        // WeChat's callback activity is started directly, and a PayResp with errCode 0 (the SDK's
        // success code) is handed to its onResp.
        device.start(WXPayEntryActivity.class);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        ((WXPayEntryActivity) device.current()).onResp(paid);
        device.waitFor("the pay result", () -> device.current() instanceof PayResultActivity);
        // PayResultActivity must receive the same order_sn as the order just created.
        assertEquals(sn, device.current().getIntent().getStringExtra("order_sn"));
        assertEquals("1", MineMoreJobsTest.order(sn).get("status").getAsString());
    }

    /** Alipay's SDK cannot pay the stand-in's order: the caller gets the cancel result and opens the unpaid order. */
    @Test
    public void p1_alipayUnpaidOpensTheOrderToPayLater() {
        logInCustomer();
        createOrder("支付宝");
        // The unpaid answer lands on the order detail, which shows the chosen 支付宝支付 and still
        // offers 立即支付.
        device.waitFor("the order detail", () -> device.current() instanceof OrderDetailActivity && device.shows("支付宝支付") && device.shows("立即支付"));
        assertEquals("支付失败", Device.lastToast());
        String sn = mine("orders").get(3).getAsJsonObject().get("order_sn").getAsString();
        assertEquals(sn, device.current().getIntent().getStringExtra("order_sn"));
        assertEquals("1", MineMoreJobsTest.order(sn).get("status").getAsString());
    }

    /** The device's GPS reports a position. */
    private void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // An accuracy of 5 m is set on each fix. settle() then lets the simulated location reach
        // the screen's listeners before the next fix.
        l.setAccuracy(5);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        device.settle();
    }

    @Test
    public void w1_guidedWorkoutTracksTheRouteAndReportsIt() throws Exception {
        logInCustomer();
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions and an enabled GPS provider are needed before the workout
        // screen starts, so it can receive fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Extras for course 2, the third attempt, a 60 weight, a name and a duration. start_number
        // shows up as 准备开始第 3 次.
        device.start(new Intent(app, SportMainActivity.class).putExtra("course_id", 2).putExtra("start_number", 3)
                .putExtra("weight", 60).putExtra("name", "户外跑").putExtra("durations", "30分钟"));
        see("准备开始第 3 次");
        // Moves 6 s forward so the count-down can finish.
        device.advance(6000);
        // the timer starts only on the 3-2-1 count-down's OK result
        device.waitFor("the timer", () -> device.current() instanceof SportMainActivity && "开始计时".equals(Device.lastToast()));
        // Three fixes step north by 0.001° of latitude, about 111 m each. 31.220 → 31.221 → 31.222
        // is about 222 m, which shows as 0.22 on tvSportValue.
        for (int i = 0; i < 3; i++) fix(31.22 + i * 0.001, 121.44);
        see("信号良好");
        // The calorie text at this point is kept and compared later with what the server stored
        // and what the history shows.
        String kcal = ((TextView) device.find(R.id.tvHot)).getText().toString();
        assertEquals("0.22", ((TextView) device.find(R.id.tvSportValue)).getText().toString());
        open("地图", MapActivity.class);
        see("线路轨迹");
        device.back();
        // The workout's clock (a java.util.Timer) is moved on to its first minute, when the start is reported.
        java.lang.reflect.Field t = SportMainFragment.class.getDeclaredField("sportTime");
        t.setAccessible(true);
        // Writes the private sportTime field of the workout fragment as 59_000 instead of letting
        // the Timer run for a minute. The next ticks then reach the first minute, when the start
        // is reported and one motions record appears.
        t.setInt(((SportMainActivity) device.current()).getMainFragment(), 59_000);
        device.waitFor("the start reported", () -> mine("motions").size() == 1);
        see("01:01");
        device.click("暂停");
        View stop = device.find(R.id.flStop);
        // A down event, 500 ms of advanced time, then an up event stamped 600 ms later makes a
        // held press on flStop, which ends the workout.
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        device.advance(500);
        stop.dispatchTouchEvent(MotionEvent.obtain(0, 600, MotionEvent.ACTION_UP, 0, 0, 0));
        device.waitFor("the workout closed", () -> !(device.current() instanceof SportMainActivity));
        JsonObject m = mine("motions").get(0).getAsJsonObject();
        assertEquals("2", m.get("course_id").getAsString());
        // The stored record carries course 2 and a motion_time of 1, along with the calorie text
        // seen on screen.
        assertEquals(1, m.get("motion_time").getAsInt());
        assertEquals(kcal, m.get("consume_calorie").getAsString());
        device.click("我");
        device.waitFor("Mine's minutes with the workout's one", () -> device.shows("281分"));
        device.click("我的运动数据");
        // Picks today's cell of the week grid: getDayOfWeek().getValue() runs Monday=1 to
        // Sunday=7, so Monday maps to child 0 and Sunday to child 6.
        device.waitFor("today's bar with it", () -> device.current() instanceof SportDataActivity && Device.texts(((GridView) device.find(R.id.gvWeek))
                .getChildAt(java.time.LocalDate.now().getDayOfWeek().getValue() - 1)).contains("31分"));
        // filed as a 健身 workout, whatever its course, with its 千卡
        open(R.id.tvHistory, SportHistoryActivity.class);
        device.click("日");
        // The 日 view lists today's entry with 跑步5公里, 健身 and the same 千卡 figure as the workout
        // screen.
        device.waitFor("today's workout as 健身", () -> Device.texts(device.find(R.id.rvHistory)).containsAll(Arrays.asList("跑步5公里", "健身", kcal + "千卡")));
    }
}
