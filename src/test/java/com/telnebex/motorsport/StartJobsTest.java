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
import com.telnebex.motorsport.custom_ui.login.register.AddHeadActivity;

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
        device.click(R.id.tvLogin);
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
}
