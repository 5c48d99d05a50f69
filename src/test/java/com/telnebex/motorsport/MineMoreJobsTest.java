/*
 * Robolectric tests that drive the customer app's mine-tab screens through JobTest's shared
 * `device` helper. Each test checks both what the screen shows and the records BackendStub keeps
 * for the seed customer's token. A test reaches its screen in one of two ways: it logs in and taps
 * through the mine tab (mineTab, then open with a view id or label), or it sets the token and
 * starts the activity directly (open(Class)). After a tap, the helpers my and order read the
 * customer's data back, so a test can assert server-side effects such as an order's status or the
 * wallet balance. Photo results come from an in-memory PNG registered with Robolectric's content
 * resolver shadow and handed to the screen's onActivityResult.
 */
package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.telnebex.backend.BackendStub;
import com.telnebex.base.http.interceptor.ParamsInterceptor;
import com.telnebex.base.view.StarBar;
import com.telnebex.motorsport.custom_ui.login.LoginActivity;
import com.telnebex.motorsport.custom_ui.login.VerificationCodeActivity;
import com.telnebex.motorsport.custom_ui.login.register.AddHeadActivity;
import com.telnebex.motorsport.custom_ui.mine.achievement.AchievementActivity;
import com.telnebex.motorsport.custom_ui.mine.act.MineActActivity;
import com.telnebex.motorsport.custom_ui.mine.address.AddressManagerActivity;
import com.telnebex.motorsport.custom_ui.mine.address.EditAddressActivity;
import com.telnebex.motorsport.custom_ui.mine.badge.MineBadgedActivity;
import com.telnebex.motorsport.custom_ui.mine.integral.IntegralActivity;
import com.telnebex.motorsport.custom_ui.mine.order.AppraiseActivity;
import com.telnebex.motorsport.custom_ui.mine.order.CreateOrderActivity;
import com.telnebex.motorsport.custom_ui.mine.order.MineOrderActivity;
import com.telnebex.motorsport.custom_ui.mine.order.OrderDetailActivity;
import com.telnebex.motorsport.custom_ui.mine.set.SettingActivity;
import com.telnebex.motorsport.custom_ui.mine.set.about.AboutActivity;
import com.telnebex.motorsport.custom_ui.mine.set.privacy.PrivacyActivity;
import com.telnebex.motorsport.custom_ui.mine.set.safe.SafeActivity;
import com.telnebex.motorsport.custom_ui.mine.set.safe.SetPwdActivity;
import com.telnebex.motorsport.custom_ui.mine.set.safe.UpdatePhoneActivity;
import com.telnebex.motorsport.custom_ui.mine.trends.TrendsActivity;
import com.telnebex.motorsport.custom_ui.mine.wallet.WalletActivity;
import com.telnebex.motorsport.custom_ui.pay.PayResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** Jobs M11–M19: the mine tab's screens, from the mine tab after log-in or from their starters. */
public class MineMoreJobsTest extends JobTest {

    /** The seed customer's session, as the log-in screens store it. */
    static void loggedIn() {
        // This is the same token that my() passes to BackendStub.mine, so screens started after
        // this call read and write that customer's records.
        ParamsInterceptor.setToken("demo-customer-token");
    }

    /**
     * Sets the token first because the activity is started directly and never passes through the
     * log-in screens. The started activity is returned to the caller.
     */
    Activity open(Class<? extends Activity> cls) {
        loggedIn();
        return device.start(cls);
    }

    @Test
    public void m11_myActivitiesByState() {
        open(MineActActivity.class);
        // The running activity's title is the sign that the list loaded for the logged-in
        // customer.
        device.waitFor("the running activity", () -> device.shows("新年挑战赛"));
    }

    @Test
    public void m12_deleteMyPost() {
        open(TrendsActivity.class);
        device.waitFor("my post", () -> device.shows("新的一周，继续加油"));
        // The delete tap only opens a confirmation; the post is removed once 确定 is pressed on the
        // next line.
        device.click(R.id.tvDelete);
        device.click("确定");
        device.waitFor("the post removed", () -> !device.shows("新的一周，继续加油"));
        // Searches the whole BackendStub data dump as a string. The post's text must be gone from
        // every stored record, not only from the list on screen.
        assertFalse(BackendStub.data().toString().contains("新的一周，继续加油"));
    }

    /** The seed customer logs in and opens the mine tab (MainActivity's last tab). */
    private void mineTab() {
        // Goes through the real log-in and MainActivity, unlike open(Class), so the tab bar's
        // labels can be clicked.
        logInCustomer();
        device.click("我");
        // The calorie figure on the mine tab is used as the sign that the tab has loaded its data.
        see("1780千卡");
    }

    /** One of the seed customer's own records that is an object (user, wallet, ...). */
    static JsonObject my(String name) {
        // Gson's getAsJsonObject casts the named member, so this gives null for a name the record
        // lacks.
        return BackendStub.mine("demo-customer-token").getAsJsonObject(name);
    }

    /**
     * Scans the customer's orders array in order and returns the first entry whose order_sn
     * matches. An unknown sn throws AssertionError, so the test fails naming the sn instead of
     * failing later on a null.
     */
    static JsonObject order(String sn) {
        for (JsonElement e : mine("orders"))
            if (e.getAsJsonObject().get("order_sn").getAsString().equals(sn)) return e.getAsJsonObject();
        throw new AssertionError("no order " + sn);
    }

    /**
     * Two steps: the tap on the labelled button opens a dialog, and 确定 accepts it. The int
     * overload below does the same for a view id.
     */
    private void confirm(String button) {
        device.click(button);
        device.click("确定");
    }

    private void confirm(int button) {
        device.click(button);
        device.click("确定");
    }

    /** A photo the system picker hands back to the screen that asked for it. */
    static Intent pickedPhoto() {
        // Builds a 40×40 bitmap and encodes it as PNG. PNG is lossless, so the quality argument of
        // 100 has no effect on the bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://gallery.test/review.png");
        // Registers the PNG bytes for this content URI, so a screen that opens the returned Uri
        // through the content resolver reads the bitmap above.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return new Intent().setData(uri);
    }

    @Test
    public void m13_ordersComeBackWhenTheScreenIsRebuilt() {
        mineTab();
        open(R.id.tvMineOrder, MineOrderActivity.class);
        see("SN1001");
        // Rebuilds the activity as a configuration change would. The check below needs the rebuilt
        // screen to load the orders again on its own.
        device.recreate();
        device.waitFor("the orders again", () -> device.current() instanceof MineOrderActivity && device.shows("SN1001"));
    }

    @Test
    public void m13_ordersCancelConfirmAndReviewWithPhoto() {
        mineTab();
        open(R.id.tvMineOrder, MineOrderActivity.class);
        see("SN1001");
        confirm("取消订单");
        // Cancelling is checked on the server record, where the order's status becomes "0".
        device.waitFor("SN1001 cancelled", () -> order("SN1001").get("status").getAsString().equals("0"));
        device.click("SN1002");
        device.waitFor("the detail", () -> device.current() instanceof OrderDetailActivity && device.shows("确认收货"));
        // Confirming receipt moves SN1002 to status "4", and the detail then offers 去评价 for
        // writing a review.
        confirm("确认收货");
        see("去评价");
        assertEquals("4", order("SN1002").get("status").getAsString());
        open(R.id.tvLeftBtn, AppraiseActivity.class);
        // Storage permissions are granted before the add-photo tap, because that tap leads to the
        // picker whose result is delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.click("添加");
        // The picker is not run. Its result is delivered straight to the current screen under
        // PictureConfig.CHOOSE_REQUEST, carrying the registered PNG's Uri.
        shadowOf(device.current()).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, pickedPhoto());
        // getList_finish holding one entry is taken as the sign that the picked photo was
        // processed and uploaded.
        device.waitFor("the uploaded photo", () -> ((AppraiseActivity) device.current()).getList_finish().size() == 1);
        device.type(R.id.etContent, "垫子很厚实");
        ((StarBar) device.find(R.id.starBar)).setStarMark(5);
        device.click("发送");
        device.waitFor("the detail again", () -> device.current() instanceof OrderDetailActivity);
        // The stored comment is found by its text, and its image array must hold exactly the one
        // uploaded photo. Sending moves the order on to status "5".
        assertEquals(1, row("goods_comments", "content", "垫子很厚实").getAsJsonArray("image").size());
        assertEquals("5", order("SN1002").get("status").getAsString());
    }

    @Test
    public void m13_refundFromTheOrderDetail() {
        mineTab();
        open(R.id.tvMineOrder, MineOrderActivity.class);
        device.click("SN1002");
        device.waitFor("the detail", () -> device.current() instanceof OrderDetailActivity && device.shows("申请退款"));
        confirm("申请退款");
        see("退款中");
        // Asking for a refund from the detail sets status "6", and the screen shows 退款中.
        assertEquals("6", order("SN1002").get("status").getAsString());
    }

    @Test
    public void m14_orderFromCartPaidWithBalance() {
        mineTab();
        // Starts order creation from the cart with cart id 1, the same extras a cart screen would
        // pass.
        device.start(new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class).putExtra("type", "cart").putExtra("cart_ids", "1"));
        see("余额支付");
        device.click("余额支付");
        device.click(R.id.tvBtn);
        device.waitFor("the pay result", () -> device.current() instanceof PayResultActivity);
        // The new order is expected at index 3 of the customer's orders array, after the entries
        // already stored there.
        String sn = mine("orders").get(3).getAsJsonObject().get("order_sn").getAsString();
        see(sn);
        see("￥89.00");
        // The balance was 500.00 (see m16), and the order costs ￥89.00, so paying from the balance
        // leaves 500.00 − 89.00 = 411.00.
        assertEquals("411.00", my("wallet").get("balance").getAsString());
        // tvRight on the pay result screen leads to the order list, which must include the new
        // order.
        open(R.id.tvRight, MineOrderActivity.class);
        see(sn);
    }

    @Test
    public void m15_addAnAddressAndPickIt() {
        mineTab();
        device.start(new Intent(RuntimeEnvironment.getApplication(), CreateOrderActivity.class).putExtra("type", "cart").putExtra("cart_ids", "2"));
        // Cart id 2 opens with the customer's existing address filled in.
        see("世纪大道100号");
        open(R.id.clAddress, AddressManagerActivity.class);
        see("小林");
        open(R.id.tvAdd, EditAddressActivity.class);
        device.type(R.id.etName, "林先生");
        device.type(R.id.etPhone, "13800000009");
        device.type(R.id.etAddress, "南京西路1号");
        // tvAddress opens the region picker. Its wheels are found from the root view of the dialog
        // that holds 确定.
        device.click(R.id.tvAddress);
        // the third province of the picker (广东省) with its first city and area
        first(device.findText("确定").getRootView(), NumberPicker.class).setValue(2);
        device.click("确定");
        device.click(R.id.tvBtn);
        device.waitFor("the list again", () -> device.current() instanceof AddressManagerActivity && device.shows("林先生"));
        // The list entry joins province, city, area and street. Index 2 of the first wheel gave
        // 广东省, and the city and area wheels kept their first entries.
        see("地址：广东省广州市荔湾区南京西路1号");
        // The new address is stored after the existing one, at index 1.
        assertEquals("南京西路1号", mine("address").get(1).getAsJsonObject().get("address").getAsString());
        // Tapping an entry in the address list picks it: the order screen returns showing the new
        // name.
        device.click("林先生");
        device.waitFor("the order with the new address", () -> device.current() instanceof CreateOrderActivity && device.shows("林先生"));
    }

    @Test
    public void m16_walletRechargeAnswersUnpaid() {
        mineTab();
        open(R.id.tvMineWallet, WalletActivity.class);
        see("余额充值");
        see("余额:￥500.00");
        device.click(R.id.tvRecharge);
        device.type(R.id.etMoney, "100");
        device.click(R.id.tvAli);
        device.click(R.id.tvSure);
        // The Alipay path answers unpaid, and the only trace on screen is the 支付失败 toast.
        device.waitFor("Alipay's unpaid answer", () -> "支付失败".equals(Device.lastToast()));
        assertScreen(WalletActivity.class);
        // After an unpaid answer the wallet stays on WalletActivity and the stored balance is
        // still 500.00.
        assertEquals("500.00", my("wallet").get("balance").getAsString());
    }

    @Test
    public void m17_pointsEarnedAndUsed() {
        mineTab();
        open("积分", IntegralActivity.class);
        // The points total is shown first; the earned entry (签到, +20) and, after 使用积分, the spent
        // entry (积分抵扣, -10) come from separate lists.
        see("120");
        see("签到");
        see("+20");
        device.click("使用积分");
        see("积分抵扣");
        see("-10");
    }

    @Test
    public void m18_settingsPrivacyAboutCacheAndLogout() throws Exception {
        mineTab();
        // Writes 2048 zero bytes into the app's cache directory, so the cache has something to
        // clear. After clearing, tvCache must read "0K".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp").toPath(), new byte[2048]);
        open("设置", SettingActivity.class);
        device.click("清理缓存");
        assertEquals("0K", ((TextView) device.find(R.id.tvCache)).getText().toString());
        open(R.id.tvPrivacy, PrivacyActivity.class);
        // Flipping the switch and saving sets the user's is_friend to "0" on the server.
        device.click(R.id.sw);
        device.click("保存");
        device.waitFor("the privacy saved", () -> "0".equals(my("user").get("is_friend").getAsString()));
        device.back();
        open(R.id.tvAbout, AboutActivity.class);
        // Each time the condition is checked it taps tvCall again and takes the next started
        // intent. getNextStartedActivity removes that intent from Robolectric's queue, so a check
        // that fails does not leave a stale intent behind. It passes once a dial intent for the
        // brand's number appears.
        device.waitFor("the brand's phone", () -> {
            device.find(R.id.tvCall).performClick();
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return dial != null && "tel:400-800-0001".equals(String.valueOf(dial.getData()));
        });
        device.back();
        device.click(R.id.tvLogout);
        device.waitFor("the log-in screen", () -> device.current() instanceof LoginActivity);
        // Logging out empties the token stored by ParamsInterceptor and returns to LoginActivity.
        assertEquals("", ParamsInterceptor.getToken());
    }

    @Test
    public void m18_changePasswordNeedsTheOldOne() {
        mineTab();
        open("设置", SettingActivity.class);
        open(R.id.tvSafe, SafeActivity.class);
        see(CUSTOMER);
        open(R.id.tvSetPwd, SetPwdActivity.class);
        // 000000 is refused with 原密码错误. Only the old-password field is retyped afterwards; the two
        // new-password fields keep 654321.
        device.type(R.id.etOldPwd, "000000");
        device.type(R.id.etNewPwd, "654321");
        device.type(R.id.etNewPwd2, "654321");
        device.click(R.id.tvBtn);
        device.waitFor("the refusal", () -> "原密码错误".equals(Device.lastToast()));
        device.type(R.id.etOldPwd, "123456");
        // With the right old password the change goes through, and the app returns to the log-in
        // screen.
        device.click(R.id.tvBtn);
        device.waitFor("the log-in screen", () -> device.current() instanceof LoginActivity);
    }

    /**
     * Enters a phone number and requests a code. The test's code is the number's last four digits:
     * for 13800000077, substring(7) gives "0077".
     */
    private void phoneWithCode(String phone) {
        device.type(R.id.etPhone, phone);
        device.click(R.id.tvGetCode);
        device.type(R.id.etCode, phone.substring(7));
        device.click(R.id.tvBtn);
    }

    @Test
    public void m18_changePhoneOldThenNew() {
        mineTab();
        open("设置", SettingActivity.class);
        open(R.id.tvSafe, SafeActivity.class);
        open(R.id.tvUpdatePhone, UpdatePhoneActivity.class);
        // The current number is verified first. Only after that does the screen ask for 新手机号, and
        // the second call submits the new number with its own code.
        phoneWithCode(CUSTOMER);
        see("新手机号");
        phoneWithCode("13800000077");
        device.waitFor("the log-in screen", () -> device.current() instanceof LoginActivity);
        // Changing the phone ends the session, and the user record now holds the new mobile.
        assertEquals("13800000077", my("user").get("mobile").getAsString());
    }

    @Test
    public void m18_cancelAccountStartsAfresh() {
        mineTab();
        open("设置", SettingActivity.class);
        // Cancelling the account sends the app back to LoginActivity.
        confirm(R.id.tvWrittenOff);
        device.waitFor("the log-in screen", () -> device.current() instanceof LoginActivity);
        device.type(R.id.etPhone, CUSTOMER);
        device.click(R.id.tvBtn);
        device.waitFor("the code screen", () -> device.current() instanceof VerificationCodeActivity);
        // Logging in again with the same number leads to AddHeadActivity, the register steps,
        // because the account now counts as new.
        device.type(R.id.et_code, CUSTOMER.substring(7));
        device.click(R.id.tvBtn);
        device.waitFor("the register steps", () -> device.current() instanceof AddHeadActivity);
    }

    @Test
    public void m19_badgesAndRanking() {
        loggedIn();
        // Badges are opened with type 1 as an int extra, and the achievement ranking is started
        // right after with the token already set.
        device.start(new Intent(RuntimeEnvironment.getApplication(), MineBadgedActivity.class).putExtra("type", 1));
        device.waitFor("the badge", () -> device.shows("连续打卡7天"));
        device.start(AchievementActivity.class);
        device.waitFor("the ranking", () -> device.shows("阿杰"));
    }
}
