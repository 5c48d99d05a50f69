package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.AdapterView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.telnebex.backend.BackendStub;
import com.telnebex.motorsport.business_ui.BsMainActivity;
import com.telnebex.motorsport.business_ui.home.set.BsSettingActivity;
import com.telnebex.motorsport.custom_ui.MainActivity;
import com.telnebex.motorsport.custom_ui.SplashActivity;
import com.telnebex.motorsport.custom_ui.login.LoginActivity;
import com.telnebex.motorsport.custom_ui.login.VerificationCodeActivity;
import com.telnebex.motorsport.custom_ui.login.register.AddBirthSexActivity;
import com.telnebex.motorsport.custom_ui.login.register.AddCityActivity;
import com.telnebex.motorsport.custom_ui.login.register.AddHeadActivity;
import com.telnebex.motorsport.custom_ui.login.register.AddHeightAndWeightActivity;
import com.telnebex.motorsport.custom_ui.login.register.AddYourFavorActivity;
import com.telnebex.motorsport.custom_ui.login.register.AddYourStatusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the job tests: the app on the backend stand-in, started from SplashActivity by a Device. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    static final String CUSTOMER = "13800000001";

    protected Device device;

    /** Starts the backend once per JVM (the app reads its address once) and gives each test fresh data. */
    static synchronized void backend() throws java.io.IOException {
        if (System.getProperty("motorsport.server") == null) {
            int port = BackendStub.start(0);
            System.setProperty("motorsport.server", "http://127.0.0.1:" + port);
            System.setProperty("motorsport.wechat", "http://127.0.0.1:" + port);
        }
        BackendStub.reset();
    }

    // The app's crash reporter (Bugly) ends the process on an exception in any thread: keep the test JVM
    // alive and fail the test instead.
    private final java.util.List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    @Before
    public void startDevice() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        backend();
        device = new Device();
    }

    @After
    public void stopDevice() {
        device.finishAll();
        if (!crashes.isEmpty()) throw new AssertionError("the app crashed on a background thread", crashes.get(0));
    }

    /** From the launcher: the splash waits two seconds, then the next screen shows. */
    protected Activity launch() {
        device.start(SplashActivity.class);
        device.advance(2000);
        return device.current();
    }

    protected void assertScreen(Class<? extends Activity> expected) {
        Activity a = device.current();
        assertEquals(device.describe(), expected, a == null ? null : a.getClass());
    }

    /** The seed customer logs in from the start with phone and SMS code and reaches the home screen. */
    protected void logInCustomer() {
        launch();
        device.type(R.id.etPhone, CUSTOMER);
        device.click(R.id.tvBtn);
        device.waitFor("the code screen", () -> device.current() instanceof VerificationCodeActivity);
        device.type(R.id.et_code, CUSTOMER.substring(CUSTOMER.length() - 4));
        device.click(R.id.tvBtn);
        device.waitFor("the home screen", () -> device.current() instanceof MainActivity);
    }

    /** A seed staff account (manager, coach, coach2, sales, cleaner) logs in from the start and reaches its shell. */
    protected void logInStaff(String account) {
        launch();
        device.click(R.id.tvChangeType);
        device.type(R.id.etPhone, account);
        device.type(R.id.etPassword, "123456");
        device.click(R.id.tvBtn);
        device.waitFor("the staff shell", () -> device.current() instanceof BsMainActivity);
    }

    /** A new phone logs in with its SMS code and fills the register steps up to the favourite sports. */
    protected void toFavouriteSports(String phone) {
        launch();
        device.type(R.id.etPhone, phone);
        open(R.id.tvBtn, VerificationCodeActivity.class);
        device.type(R.id.et_code, phone.substring(7));
        open(R.id.tvBtn, AddHeadActivity.class);
        device.click(R.id.tvBtn);
        assertEquals("昵称不能为空", Device.lastToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.click("添加");
        shadowOf(device.current()).callOnActivityResult(188, Activity.RESULT_OK, new Intent().setData(photo()));
        device.type(R.id.etName, "小周");
        open(R.id.tvBtn, AddBirthSexActivity.class);
        device.click("女");
        device.click(R.id.tvBirth);
        device.click("确定");
        open(R.id.tvBtn, AddCityActivity.class);
        device.type(R.id.etCity, "上海市");
        open(R.id.tvBtn, AddHeightAndWeightActivity.class);
        device.type(R.id.etHeight, "165");
        device.type(R.id.etWeight, "52");
        open(R.id.tvBtn, AddYourStatusActivity.class);
        pick(R.id.listView, 1);
        device.click(R.id.tvBtn);
        pick(R.id.listView, 2);
        open(R.id.tvBtn, AddYourFavorActivity.class);
    }

    /** Taps a row of a list or grid (AdapterView). */
    protected void pick(int listId, int position) {
        AdapterView<?> list = (AdapterView<?>) device.find(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        device.settle();
    }

    /** From the staff dashboard, through the settings' log-out, back on the log-in screen. */
    protected void logOut() {
        open(R.id.ivSetting, BsSettingActivity.class);
        device.click(R.id.tvLogout);
        device.waitFor("the log-in screen", () -> device.current() instanceof LoginActivity);
    }

    /** A customer's tap on the settings' log-out, from the home screen's mine tab, back on the log-in screen. */
    protected void logOutCustomer() {
        device.click("我");
        open("设置", com.telnebex.motorsport.custom_ui.mine.set.SettingActivity.class);
        device.click(R.id.tvLogout);
        waitScreen(LoginActivity.class);
    }

    /** From 我的私教课, books the first private course's lesson today at that hour (within the coach's hours). */
    protected void bookCoachLesson(int hour) {
        open(R.id.tvToOrder, com.telnebex.motorsport.custom_ui.mine.coach_class.ToCoachClassActivity.class);
        device.click(R.id.tvSelect);
        ((android.widget.NumberPicker) ((android.view.ViewGroup) first(device.findText("确定").getRootView(), android.widget.NumberPicker.class).getParent()).getChildAt(3)).setValue(hour);
        device.click("确定");
        device.click(R.id.tvBtn);
        device.waitFor("the list again", () -> device.current() instanceof com.telnebex.motorsport.custom_ui.mine.coach_class.CoachClassActivity);
    }

    /** Clicks the view and waits for the screen it opens. */
    protected void open(int id, Class<? extends Activity> screen) {
        device.click(id);
        waitScreen(screen);
    }

    /** Taps the word and waits for the screen it opens. */
    protected void open(String word, Class<? extends Activity> screen) {
        device.click(word);
        waitScreen(screen);
    }

    protected void waitScreen(Class<?> screen) {
        device.waitFor(screen.getSimpleName(), () -> screen.isInstance(device.current()));
    }

    /** Types the text into the field and presses the keyboard's action key, the one the field's layout gives it. */
    protected void search(int id, String text) {
        device.type(id, text);
        android.widget.TextView field = (android.widget.TextView) device.find(id);
        field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        device.settle();
    }

    protected void clickIn(android.view.View row, int id) {
        row.findViewById(id).performClick();
        device.settle();
    }

    /** The first view of the type in the tree under v, depth first. */
    protected static <T extends android.view.View> T first(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T f = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        return null;
    }

    protected void see(String text) {
        device.waitFor("'" + text + "'", () -> device.shows(text));
    }

    /** The record of the backend's shared data (BackendStub.data()) whose field has the value. */
    protected static JsonObject row(String collection, String key, String value) {
        for (JsonElement e : BackendStub.data().getAsJsonArray(collection))
            if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        throw new AssertionError("no " + collection + " with " + key + "=" + value);
    }

    /** The seed customer's own records of that name (orders, addresses, follows, ...). */
    protected static JsonArray mine(String name) {
        return BackendStub.mine("demo-customer-token").getAsJsonArray(name);
    }

    /** The seed customer's own record of that name whose field has the value, or null. */
    protected static JsonObject mineRow(String name, String key, String value) {
        for (JsonElement e : mine(name)) if (e.getAsJsonObject().has(key) && e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** Two photos, as a photo picker hands back a multiple choice. */
    protected static Intent twoPhotos() {
        android.content.ClipData clip = android.content.ClipData.newRawUri("", photo());
        clip.addItem(new android.content.ClipData.Item(photo()));
        Intent picked = new Intent();
        picked.setClipData(clip);
        return picked;
    }

    /** A small JPEG on the device, as a photo picker hands it back. */
    protected static Uri photo() {
        try {
            java.io.File f = java.io.File.createTempFile("photo", ".jpg");
            try (java.io.FileOutputStream o = new java.io.FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
            return Uri.fromFile(f);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
