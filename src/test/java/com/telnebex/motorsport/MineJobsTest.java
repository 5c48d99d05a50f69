/*
 * Drives the customer's mine-tab jobs through JobTest's Device, each test on backend data reset by
 * the base class, and checks both what the screen shows and what BackendStub recorded under the
 * seed customer's token. Most tests begin with mine(), which logs in and opens the tab; a few open
 * a screen directly with start(), which sets that token first so the screen's requests read the
 * seed customer's records. The helpers reach views Device can't pick by id alone: mineClick clicks
 * inside MineFragment only, nth counts every view with an id, and grid taps menu cells by
 * position.
 */
package com.telnebex.motorsport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.orhanobut.hawk.Hawk;
import com.telnebex.backend.BackendStub;
import com.telnebex.base.Constant;
import com.telnebex.base.http.interceptor.ParamsInterceptor;
import com.telnebex.motorsport.custom_ui.MainActivity;
import com.telnebex.motorsport.custom_ui.home.act.ActListActivity;
import com.telnebex.motorsport.custom_ui.home.coach.CoachDetailActivity;
import com.telnebex.motorsport.custom_ui.home.sale.SalesRoomActivity;
import com.telnebex.motorsport.custom_ui.mine.MineFragment;
import com.telnebex.motorsport.custom_ui.mine.business_try.BusinessActivity;
import com.telnebex.motorsport.custom_ui.mine.coach_class.CoachClassActivity;
import com.telnebex.motorsport.custom_ui.mine.collect.CollectActivity;
import com.telnebex.motorsport.custom_ui.mine.course.AppointmentCourseActivity;
import com.telnebex.motorsport.custom_ui.mine.course.CommentCourseActivity;
import com.telnebex.motorsport.custom_ui.mine.course.MineCourseActivity;
import com.telnebex.motorsport.custom_ui.mine.course.NeedPayCourseActivity;
import com.telnebex.motorsport.custom_ui.mine.course.PracticeCourseActivity;
import com.telnebex.motorsport.custom_ui.mine.data.BodyDataActivity;
import com.telnebex.motorsport.custom_ui.mine.room.MineRoomActivity;
import com.telnebex.motorsport.custom_ui.mine.set.person.PersonDateActivity;
import com.telnebex.motorsport.custom_ui.mine.vip.BuyVipActivity;
import com.telnebex.motorsport.custom_ui.mine.vip.MineVipCardActivity;
import com.telnebex.motorsport.custom_ui.mine.vip.SupportCourseActivity;
import com.telnebex.motorsport.custom_ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs M1–M10 of the mine tab, from the log-in to the mine tab, or from the screen where nothing starts it. */
public class MineJobsTest extends JobTest {

    /** Logs the seed customer in and opens the mine tab. */
    private void mine() {
        logInCustomer();
        device.click("我");
        // Waiting for the seed nickname means the tab's user data has loaded before any later step
        // taps it.
        see("小林");
    }

    /** A screen with no starter, with the seed customer's session. */
    private Activity start(Class<? extends Activity> cls) {
        // Setting the token on the interceptor skips the log-in; BackendStub.mine reads the same
        // token, so the screen and the assertions see one customer's data.
        ParamsInterceptor.setToken("demo-customer-token");
        return device.start(cls);
    }

    /** Clicks a view of the mine tab (the home tab has views with the same ids). */
    private void mineClick(int id, Class<? extends Activity> screen) {
        // MainActivity holds both the home and mine fragments, whose views share ids, so only
        // MineFragment's view is searched; if no MineFragment is attached nothing is clicked, and
        // requireView throws if the fragment has no view yet.
        for (androidx.fragment.app.Fragment f : ((MainActivity) device.current()).getSupportFragmentManager().getFragments())
            if (f instanceof MineFragment) f.requireView().findViewById(id).performClick();
        waitScreen(screen);
    }

    private void grid(int position) {
        // getChildAt returns a cell the grid has already laid out, so the position must be on
        // screen; the position also serves as the row id, e.g. grid(0) opens the favourites and
        // grid(5) the trial form.
        GridView g = (GridView) device.find(R.id.gridMenu);
        g.performItemClick(g.getChildAt(position), position, position);
        device.settle();
    }

    /** Types into the text field of the input popup on top and confirms it. */
    private void dialogInput(String text) {
        ((EditText) first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class)).setText(text);
        device.click("确定");
    }

    private long count(String text) {
        // Exact matches only; m8 compares this count before and after signing because other rows
        // may already show 已签到.
        return device.texts().stream().filter(text::equals).count();
    }

    /** The n-th view (from 0) with this id on screen. */
    private View nth(int id, int n) {
        java.util.List<View> out = new java.util.ArrayList<>();
        // The whole decor view is walked, so rows inside lists count too; get throws
        // IndexOutOfBoundsException when fewer than n + 1 views carry the id.
        collect(device.current().getWindow().getDecorView(), id, out);
        return out.get(n);
    }

    private static void collect(View v, int id, java.util.List<View> out) {
        // A node is checked before its children, giving top-down screen order: in m9 index 1 is
        // the second gym's button.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The seed customer's own record whose field has the value. */
    private static JsonObject my(String name) {
        // Unlike JobTest.mine, which reads an array by name, this reads one object, such as user,
        // physical or body.
        return BackendStub.mine("demo-customer-token").getAsJsonObject(name);
    }

    @Test
    public void m1_editProfileRenamesTheHeaderAndDrawsTheNewAvatar() throws Exception {
        // Granted before the tab opens so the avatar tap isn't stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mine();
        mineClick(R.id.flInfo, PersonDateActivity.class);
        device.click(R.id.ivPhoto);
        // The picker itself never runs; its result is handed straight to the screen as one chosen
        // photo under the picker's request code.
        shadowOf(device.current()).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, new Intent().setData(photo()));
        device.waitFor("the avatar uploaded", () -> !device.shows("加载中"));
        device.type(R.id.etName, "大林");
        device.click(R.id.tvBtn);
        device.waitFor("the mine tab", () -> device.current() instanceof MainActivity);
        see("大林");
        assertEquals("大林", my("user").get("nickname").getAsString());
        // the stand-in keeps the bytes the app sent (the picker's compressed copy), and the header draws them
        String avatar = my("user").get("avatar").getAsString();
        // The stored avatar looks like upload/<digits>_<name>; removing the prefix gives the name
        // the picker cached under picture_selector, e.g. upload/17_a.jpg maps to
        // picture_selector/a.jpg.
        java.io.File sent = new java.io.File(device.current().getCacheDir(), "picture_selector/" + avatar.replaceFirst("upload/\\d+_", ""));
        try (java.io.InputStream kept = new java.net.URL(System.getProperty("motorsport.server") + "/" + avatar).openStream()) {
            assertArrayEquals(java.nio.file.Files.readAllBytes(sent.toPath()), kept.readAllBytes());
        }
        // Waited for rather than asserted once, because the header is only checked for a drawable
        // after returning to the tab.
        device.waitFor("the avatar drawn", () -> ((ImageView) device.find(R.id.ivHead)).getDrawable() != null);
    }

    @Test
    public void m2_editFavouritesRemoveOneAndOpenAnother() {
        mine();
        grid(0);
        device.waitFor("the favourites", () -> device.current() instanceof CollectActivity);
        see("晨间拉伸");
        device.click("编辑");
        see("完成");
        device.click(R.id.ivCheck);
        // In edit mode this tap removes the checked row; the test checks the reloaded list and the
        // backend's collects.
        device.click(R.id.tvCancel);
        device.waitFor("the list reloaded", () -> !device.shows("晨间拉伸"));
        assertFalse(mine("collects").toString().contains("晨间拉伸"));
        device.click("私教");
        see("王教练");
        device.click("王教练");
        device.waitFor("the coach", () -> device.current() instanceof CoachDetailActivity);
    }

    @Test
    public void m2_favouritesTabComesBackWhenTheScreenIsRebuilt() {
        mine();
        grid(0);
        device.waitFor("the favourites", () -> device.current() instanceof CollectActivity);
        device.click("私教");
        see("王教练");
        // Rebuilds the activity as a configuration change would; the wait needs the coach row too,
        // so the chosen tab must be restored rather than reset to the first one.
        device.recreate();
        device.waitFor("the coach tab rebuilt", () -> device.current() instanceof CollectActivity && device.shows("王教练"));
    }

    @Test
    public void m3_physicalTestValueIsSaved() {
        mine();
        grid(1);
        // The seeded value shows first, so the later 45 proves the edit.
        see("30");
        device.click(R.id.llAbdominalMuscles);
        dialogInput("45");
        see("45");
        assertEquals("45", my("physical").get("abdominal_muscle").getAsString());
    }

    @Test
    public void m3_bodyDataValueIsSaved() {
        start(BodyDataActivity.class);
        see("92");
        device.click(R.id.llBust);
        dialogInput("95");
        // Waited on the backend, since the save's reply comes later than the dialog closes.
        device.waitFor("the saved chest", () -> "95".equals(my("body").get("chest").getAsString()));
        // Editing the chest leaves the other body fields at their seeded values.
        assertEquals("65", my("body").get("weight").getAsString());
    }

    @Test
    public void m4_myCommentsShowByType() {
        mine();
        grid(2);
        device.click("帖子");
        see("加油！");
    }

    @Test
    public void m5_followsFansTopicsAndUnfollow() {
        mine();
        grid(4);
        see("阿杰");
        device.click(R.id.tvBtn);
        device.waitFor("the row gone", () -> !device.shows("阿杰"));
        assertFalse(mine("follows").toString().contains("阿杰"));
        device.click("粉丝");
        see("跑者小美");
        device.click("话题");
        see("#每日打卡");
    }

    @Test
    public void m6_trialApplication() {
        mine();
        grid(5);
        device.waitFor("the form", () -> device.current() instanceof BusinessActivity);
        device.click(R.id.tvSubmit);
        // An empty submit reports the first missing field, the brand name.
        device.waitFor("the empty field's toast", () -> "请输入品牌名称".equals(Device.lastToast()));
        device.type(R.id.etName, "动力加盟");
        device.click(R.id.tvAddress);
        // Confirming the address picker unchanged keeps its default area, whose id the backend
        // records below.
        device.click("确定");
        see("北京市北京市东城区");
        device.type(R.id.etManager, "张三");
        device.type(R.id.etPhone, "13900000009");
        device.click(R.id.tvGetCode);
        // The code is the phone's last four digits, the same rule logInCustomer uses.
        device.type(R.id.etCode, "0009");
        device.click(R.id.tvSubmit);
        device.waitFor("the form closed", () -> !(device.current() instanceof BusinessActivity));
        JsonObject p = row("probations", "name", "动力加盟");
        assertEquals("110101", p.get("area_id").getAsString());
        assertEquals("张三", p.get("contact").getAsString());
    }

    @Test
    public void m7_inviteCode() {
        mine();
        grid(6);
        see("INV1");
    }

    @Test
    public void m8_signABookedCourseAndCommentIt() {
        mine();
        mineClick(R.id.tvMineCourse, MineCourseActivity.class);
        open(R.id.llNeedPayCourse, NeedPayCourseActivity.class);
        see("私教减脂课");
        // The call is placed only once the call permission is granted.
        Intent refused = tapCall();
        assertTrue(refused == null || !Intent.ACTION_CALL.equals(refused.getAction()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals(Intent.ACTION_CALL, tapCall().getAction());
        // Other rows may already be signed, so the count is taken first and must grow.
        long signed = count("已签到");
        device.click(R.id.tvSignIn);
        device.waitFor("the row signed", () -> count("已签到") > signed);
        open(R.id.tvComment, CommentCourseActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.click("添加");
        shadowOf(device.current()).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, twoPhotos());
        GridView grid = (GridView) device.find(R.id.gridView);
        // The photos are uploaded before they count here, so the delete below acts on a finished
        // upload.
        device.waitFor("two uploaded photos", () -> ((CommentCourseActivity) device.current()).getList_finish().size() == 2);
        // A fresh cell from the adapter carries the same delete listener as the shown one, so its
        // tap removes item 0.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ivDelete).performClick();
        device.type(R.id.etContent, "很带劲");
        device.click("发布");
        device.waitFor("the form closed", () -> !(device.current() instanceof CommentCourseActivity));
        // The new comment is appended to the coach's comment array, so it is the last element;
        // with one of two photos deleted it keeps one image.
        JsonArray comments = row("coaches", "id", "2").getAsJsonArray("comment");
        JsonObject c = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("很带劲", c.get("content").getAsString());
        assertEquals("1", c.get("course_id").getAsString());
        assertEquals(1, c.getAsJsonArray("image").size());
    }

    private Intent tapCall() {
        device.find(R.id.ivCall).performClick();
        // Idling the main looper lets the permission check and any start run;
        // getNextStartedActivity then returns the started intent, or null when none started, and
        // consumes it.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void m8_appointmentsAndPracticeCourses() {
        mine();
        mineClick(R.id.tvMineCourse, MineCourseActivity.class);
        open(R.id.llAppointmentCourse, AppointmentCourseActivity.class);
        see("动感单车");
        device.back();
        open(R.id.llPracticeCourse, PracticeCourseActivity.class);
        see("HIIT燃脂");
        device.click("力量");
        see("核心力量");
        device.click("活动");
        device.waitFor("the activities", () -> device.current() instanceof ActListActivity);
    }

    @Test
    public void m9_setTheMainGymChangesTheToken() {
        mine();
        // Read before the change; setting a main gym replaces the stored token.
        String token = Hawk.get(Constant.HAWK_TOKEN);
        mineClick(R.id.tvMineRoom, MineRoomActivity.class);
        see("动力健身·徐汇店");
        // Index 1 is the second gym's button, the one for store 2.
        nth(R.id.tvBtn, 1).performClick();
        device.waitFor("a new token", () -> !token.equals(Hawk.get(Constant.HAWK_TOKEN)));
        assertEquals(1, mineRow("my_stores", "store_id", "2").get("is_main").getAsInt());
    }

    @Test
    public void m9_buyACardAtTheGym() {
        logInCustomer();
        // No mine() here, so tvMineRoom is the home tab's view with that id.
        open(R.id.tvMineRoom, SalesRoomActivity.class);
        open(R.id.tvBuyCard, BuyVipActivity.class);
        see("30次卡");
        device.click("30次卡");
        device.waitFor("the card's page", () -> device.current() instanceof WebActivity);
        // The web page is opened for the tapped card, whose id 2 ends the URL.
        assertTrue(device.current().getIntent().getStringExtra("url").endsWith("?id=2"));
    }

    @Test
    public void m9_myCardsAndSupportedCourses() {
        start(MineVipCardActivity.class);
        see("年卡");
        open(R.id.tvBuy, BuyVipActivity.class);
        see("30次卡");
        device.back();
        open(R.id.support_curriculum, SalesRoomActivity.class);
        see("地址：上海市浦东新区世纪大道100号");
        // A second screen started in the same test; it opens above the earlier ones.
        start(SupportCourseActivity.class);
        device.click(R.id.tvStartTime);
        device.click("确定");
        // The picker's confirmed date is written as yyyy-MM-dd.
        device.waitFor("a date", () -> ((TextView) device.find(R.id.tvStartTime)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d"));
    }

    @Test
    public void m10_bookAPrivateCoachTime() {
        mine();
        mineClick(R.id.tvMineCoach, CoachClassActivity.class);
        see("私教减脂课");
        // Books hour 10 through the helper's picker, then returns to the list.
        bookCoachLesson(10);
        see("已预约:3");
        // The list's count and the backend's record array must agree after the booking.
        assertEquals(3, mineRow("my_coach", "id", "1").getAsJsonArray("record").size());
    }
}
