package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import com.dw.meiqi_education.bean.WxLoginInfoBean;
import com.telnebex.backend.BackendStub;
import com.telnebex.motorsport.bean.Login.RegisterInfo;
import com.telnebex.base.bean.Event;
import com.telnebex.base.util.EventBusUtil;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;

/** Jobs S1–S10: start, log in, register. */
public class StartJobsTest extends JobTest {

    @Test
    public void s1_startWithoutTokenOpensLogin() {
        launch();
        assertScreen(LoginActivity.class);
    }

    @Test
    public void s4_staffLogsInWithAccountAndPassword() {
        launch();
        device.click(R.id.tvChangeType);
        device.type(R.id.etPhone, "coach");
        device.type(R.id.etPassword, "wrong");
        device.click(R.id.tvBtn);
        device.waitFor("the error", () -> Device.lastToast() != null);
        assertScreen(LoginActivity.class);

        device.type(R.id.etPassword, "123456");
        device.click(R.id.tvBtn);
        device.waitFor("the staff shell", () -> device.current() instanceof BsMainActivity);
        assertEquals(Integer.valueOf(6), Hawk.get(Constant.ROLE_ID));
        assertEquals("b", Hawk.get(Constant.LOGIN_TYPE));
    }

    @Test
    public void s3_customerLogsInWithSmsCode() {
        launch();
        device.type(R.id.etPhone, CUSTOMER);
        device.click(R.id.tvBtn);
        device.waitFor("the code screen", () -> device.current() instanceof VerificationCodeActivity);
        device.type(R.id.et_code, "9999");
        device.click(R.id.tvBtn);
        device.waitFor("the error", () -> Device.lastToast() != null);
        assertScreen(VerificationCodeActivity.class);

        device.type(R.id.et_code, CUSTOMER.substring(CUSTOMER.length() - 4));
        device.click(R.id.tvBtn);
        device.waitFor("the home screen", () -> device.current() instanceof MainActivity);
    }

    @Test
    public void s2_storedCustomerTokenShowsTheAdThenHome() {
        s3_customerLogsInWithSmsCode();
        device.finishAll();
        launch();
        device.waitFor("the ad", () -> device.current() instanceof AdActivity);
        device.click(R.id.iv_ad);
        device.waitFor("the ad's page", () -> device.current() instanceof WebActivity);
        device.back();
        device.waitFor("the home screen", () -> device.current() instanceof MainActivity);
    }

    @Test
    public void s9_newPhoneRegisters() {
        launch();
        device.type(R.id.etPhone, "13900000123");
        device.click(R.id.tvBtn);
        device.waitFor("the code screen", () -> device.current() instanceof VerificationCodeActivity);
        device.type(R.id.et_code, "0123");
        device.click(R.id.tvBtn);
        device.waitFor("the first register step", () -> device.current() instanceof AddHeadActivity);
        assertTrue(device.describe(), device.current() instanceof AddHeadActivity);
    }
    @Test
    public void s5_wechatUserGoesOnToBindAPhone() {
        launch();
        device.click(R.id.tvWxLogin);
        Event<WxLoginInfoBean> answer = new Event<>();
        answer.setData(new WxLoginInfoBean("wx-open-1", "微信用户", ""));
        EventBusUtil.sendEvent(answer);
        device.waitFor("the bind screen", () -> device.current() instanceof MobileBindActivity);
    }



    @Test
    public void s8_agreementOpensFromLogin() {
        launch();
        device.click(R.id.tvXieYi);
        assertScreen(XieYiActivity.class);
    }

    @Test
    public void s9_emptyNameStays() {
        Hawk.put(com.telnebex.motorsport.Constant.REGISTER_INFO, new RegisterInfo());
        device.start(AddHeadActivity.class);
        device.click(R.id.tvBtn);
        assertEquals("昵称不能为空", Device.lastToast());
        assertScreen(AddHeadActivity.class);
    }

}
