/*
 * Runs the start-up, log-in and registration flows through JobTest's `device`, checking the screen
 * reached and what Hawk or BackendStub then hold. Most tests launch the app fresh; s2 and s6 first
 * run another test to reach its end state. WeChat log-in is driven by installing a package under
 * WeChat's name and then having the OpenSDK's MMessageActV2 build the intent the WeChat app would
 * send. That intent is captured instead of started, and the device then starts it, so the app's
 * own callback handles the answer.
 */
package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.telnebex.motorsport.custom_ui.login.register.AddYourFavorActivity;
import com.orhanobut.hawk.Hawk;
import com.telnebex.base.Constant;
import com.telnebex.motorsport.business_ui.BsMainActivity;
import com.telnebex.motorsport.custom_ui.AdActivity;
import com.telnebex.motorsport.custom_ui.MainActivity;
import com.telnebex.motorsport.custom_ui.login.LoginActivity;
import com.telnebex.motorsport.custom_ui.login.VerificationCodeActivity;
import com.telnebex.motorsport.custom_ui.login.ForgetActivity;
import com.telnebex.motorsport.custom_ui.web.WebActivity;
import com.telnebex.motorsport.custom_ui.login.XieYiActivity;
import com.telnebex.motorsport.custom_ui.login.register.AddHeadActivity;
import com.telnebex.motorsport.custom_ui.login.register.MobileBindActivity;
import com.telnebex.motorsport.custom_ui.login.register.VipBindActivity;
import com.telnebex.backend.BackendStub;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

/** Jobs S1–S10: start, log in, register. */
public class StartJobsTest extends JobTest {

    @Test
    public void s1_startWithoutTokenOpensLogin() {
        // With no token stored, launch lands on log-in.
        launch();
        assertScreen(LoginActivity.class);
    }

    @Test
    public void s4_staffLogsInWithAccountAndPassword() {
        launch();
        // Switches the form from SMS code to account and password; a wrong password only toasts
        // and stays on log-in.
        device.click(R.id.tvChangeType);
        device.type(R.id.etPhone, "coach");
        device.type(R.id.etPassword, "wrong");
        device.click(R.id.tvBtn);
        device.waitFor("the error", () -> Device.lastToast() != null);
        assertScreen(LoginActivity.class);

        device.type(R.id.etPassword, "123456");
        device.click(R.id.tvBtn);
        device.waitFor("the staff shell", () -> device.current() instanceof BsMainActivity);
        // The coach account stores role id 6 and login type "b".
        assertEquals(Integer.valueOf(6), Hawk.get(Constant.ROLE_ID));
        assertEquals("b", Hawk.get(Constant.LOGIN_TYPE));
    }

    @Test
    public void s3_customerLogsInWithSmsCode() {
        launch();
        device.type(R.id.etPhone, CUSTOMER);
        device.click(R.id.tvBtn);
        device.waitFor("the code screen", () -> device.current() instanceof VerificationCodeActivity);
        // 9999 is a wrong code, so the screen stays.
        device.type(R.id.et_code, "9999");
        device.click(R.id.tvBtn);
        device.waitFor("the error", () -> Device.lastToast() != null);
        assertScreen(VerificationCodeActivity.class);

        // The accepted code is the number's last four digits, as in s6, where 13900000456 takes
        // 0456.
        device.type(R.id.et_code, CUSTOMER.substring(CUSTOMER.length() - 4));
        device.click(R.id.tvBtn);
        device.waitFor("the home screen", () -> device.current() instanceof MainActivity);
    }

    @Test
    public void s3_resendAsksTheServerForANewCode() throws Exception {
        launch();
        device.type(R.id.etPhone, CUSTOMER);
        device.click(R.id.tvBtn);
        device.waitFor("the code screen", () -> device.current() instanceof VerificationCodeActivity);
        // the stand-in forgets the first code, so only a resent one lets the customer in
        BackendStub.reset();
        // A minute passes, so the resend button's countdown has run out and the tap below sends a
        // new request.
        device.advance(60_000);
        device.click(R.id.tvSendCode);
        device.type(R.id.et_code, CUSTOMER.substring(CUSTOMER.length() - 4));
        device.click(R.id.tvBtn);
        device.waitFor("the home screen", () -> device.current() instanceof MainActivity);
    }

    @Test
    public void s2_storedCustomerTokenShowsTheAdThenHome() {
        // Reuses s3 so a customer token is stored.
        s3_customerLogsInWithSmsCode();
        // Closing every activity makes the next launch a cold start that finds the token.
        device.finishAll();
        launch();
        device.waitFor("the ad", () -> device.current() instanceof AdActivity);
        // Tapping the ad opens its web page; going back from it ends on home, not on the ad again.
        device.click(R.id.iv_ad);
        device.waitFor("the ad's page", () -> device.current() instanceof WebActivity);
        device.back();
        device.waitFor("the home screen", () -> device.current() instanceof MainActivity);
    }

    @Test
    public void s5_wechatUserGoesOnToBindAPhone() {
        launch();
        // This code belongs to a WeChat user with no phone, so the nickname is passed on to the
        // bind screen.
        wechatAnswers("wx-code-1");
        device.waitFor("the bind screen", () -> device.current() instanceof MobileBindActivity);
        assertEquals("阿微", device.current().getIntent().getStringExtra("openNickName"));
    }

    @Test
    public void s5_boundWechatUserLogsIn() {
        launch();
        // This code belongs to an already bound user, who goes straight to home.
        wechatAnswers("wx-code-2");
        device.waitFor("the home screen", () -> device.current() instanceof MainActivity);
    }

    /** Without the WeChat app its button says so; an unknown code gets WeChat's error form, and its page closes back to log-in. */
    @Test
    public void s5_unknownWechatCodeLeadsBackToLogIn() {
        launch();
        // The package is not installed yet, so the button only toasts.
        device.click(R.id.tvWxLogin);
        assertEquals("请安装微信", Device.lastToast());
        wechatAnswers("wx-code-0");
        device.waitFor("the log-in screen again", () -> device.current() instanceof LoginActivity && "微信登录失败".equals(Device.lastToast()));
    }

    /** On the log-in screen, with the WeChat app installed: taps the WeChat button, then plays the WeChat app: its auth answer with the code, as the OpenSDK's channel sends it, started on the device. */
    private void wechatAnswers(String code) {
        // A package under WeChat's name with a signature is installed, so the SDK treats the
        // WeChat app as present before the button is tapped.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("3082")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        device.click(R.id.tvWxLogin);
        // The auth answer carries the code and the state "login".
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "login";
        // The args address this app and carry the app id in the content URI; resp.toBundle writes
        // the answer's fields into the bundle.
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = BuildConfig.APPLICATION_ID;
        answer.content = "weixin://sendresp?appid=" + BuildConfig.WX_APPID;
        answer.launchMode = 0;
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Intent[] sent = new Intent[1];
        // The wrapper records the intent instead of starting it; sent[0] is read right after send
        // returns, so the intent must be sent within that call.
        MMessageActV2.send(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, answer);
        // Started through the device, so the app's callback screen handles it like a real reply.
        device.start(sent[0]);
    }



    @Test
    public void s8_agreementOpensFromLogin() {
        launch();
        // The agreement link on log-in opens its screen.
        device.click(R.id.tvXieYi);
        assertScreen(XieYiActivity.class);
    }

    @Test
    public void s6_wechatUserBindsAPhoneAndGoesOnToRegister() {
        // Reuses s5 to reach the bind screen carrying the WeChat nickname.
        s5_wechatUserGoesOnToBindAPhone();
        device.type(R.id.etPhone, "13900000456");
        device.click(R.id.tvGetCode);
        device.type(R.id.etCode, "0456");
        open(R.id.tvBtn, AddHeadActivity.class);
        // The nickname is carried into the name field of the next registration step.
        assertEquals("阿微", ((TextView) device.find(R.id.etName)).getText().toString());
        // Binding stores the WeChat id on the new phone's account.
        assertEquals("wx-open-1", BackendStub.account("13900000456").get("weixin").getAsString());
    }

    @Test
    public void s7_forgottenPasswordIsReset() {
        launch();
        open(R.id.tvForget, ForgetActivity.class);
        // Requests a code, then submits it, which reveals the new-password step.
        see("忘记密码");
        device.type(R.id.etPhone, CUSTOMER);
        device.click(R.id.tvGetCode);
        device.type(R.id.etCode, "0001");
        device.click(R.id.tvBtn);
        // The second step counts as shown once the password field is visible.
        device.waitFor("the new password step", () -> device.find(R.id.etPassword).isShown());
        device.type(R.id.etPassword, "654321");
        device.type(R.id.etPasswordAgain, "654321");
        device.click(R.id.tvBtn);
        device.waitFor("back to log-in", () -> device.current() instanceof LoginActivity);
        // Logging in with the new password shows the reset took effect.
        device.type(R.id.etPhone, CUSTOMER);
        device.type(R.id.etPassword, "654321");
        device.click(R.id.tvBtn);
        device.waitFor("the home screen", () -> device.current() instanceof MainActivity);
    }

    @Test
    public void s9_newPhoneRegistersInSixSteps() {
        // The helper drives registration up to the favourite-sports step for that phone.
        toFavouriteSports("13900000123");
        // Picking the first three sports gives the stored interest "1,2,3".
        for (int i = 0; i < 3; i++) pick(R.id.gridView, i);
        open(R.id.tvBtn, MainActivity.class);
        JsonObject account = BackendStub.account("13900000123"), user = account.getAsJsonObject("my").getAsJsonObject("user");
        // The account is marked registered and holds what the earlier steps entered; the birthday
        // is checked only for its yyyy-MM-dd form.
        assertEquals(1, account.get("registered").getAsInt());
        assertEquals("小周", user.get("nickname").getAsString());
        assertEquals(1, user.get("sex").getAsInt());
        assertTrue(user.get("birthday").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("上海市", user.get("address").getAsString());
        assertEquals(165, user.get("height").getAsDouble(), 0);
        assertEquals(2, user.get("exercise_status").getAsInt());
        assertEquals(3, user.get("exercise_target").getAsInt());
        assertEquals("1,2,3", user.get("interest").getAsString());
        assertTrue(user.get("avatar").getAsString().startsWith("upload/"));
    }

    @Test
    public void s10_memberCardIsBoundWhileRegistering() {
        toFavouriteSports("13900000789");
        // A card can be bound from the sports step, which is shown again afterwards; the card is
        // stored in the card list of the account for the current token.
        open(R.id.tvBind, VipBindActivity.class);
        device.type(R.id.etCard, "VIP2000");
        device.click(R.id.tvBtn);
        device.waitFor("the sports step again", () -> device.current() instanceof AddYourFavorActivity);
        assertEquals("VIP2000", BackendStub.mine(Hawk.get(Constant.HAWK_TOKEN)).getAsJsonArray("my_cards").get(0).getAsJsonObject().get("user_card_sn").getAsString());
    }

}
