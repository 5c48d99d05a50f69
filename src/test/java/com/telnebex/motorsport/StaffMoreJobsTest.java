/*
 * Drives the staff dashboard's screens end to end through JobTest's `device`. Each test logs in as
 * a staff role, opens a screen from its dashboard id, acts on it, then checks what is shown and
 * the JSON rows held by BackendStub. A Robolectric shadow of Geocoder and a simulated GPS fix give
 * the out-of-office flow one fixed place. The week plan tests pin Joda's clock to days in December
 * 2026. Small helpers find a recycler row by its text, set up location, deliver a fix and drive
 * the date picker.
 */
package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureConfig;
import com.orhanobut.hawk.Hawk;
import com.telnebex.backend.BackendStub;
import com.telnebex.base.Constant;
import com.telnebex.motorsport.business_ui.home.check_time.BsApplyOutActivity;
import com.telnebex.motorsport.business_ui.home.check_time.BsCheckTimeActivity;
import com.telnebex.motorsport.business_ui.home.check_time.BsMapActivity;
import com.telnebex.motorsport.business_ui.home.check_time.BsMineApplyActivity;
import com.telnebex.motorsport.business_ui.home.check_time.BsMineApprovalActivity;
import com.telnebex.motorsport.business_ui.home.clear.ClearManagerActivity;
import com.telnebex.motorsport.business_ui.home.clear.SubmitClearFinishActivity;
import com.telnebex.motorsport.business_ui.home.health.BsHealthConsultantActivity;
import com.telnebex.motorsport.business_ui.home.online_study.BsExamListActivity;
import com.telnebex.motorsport.business_ui.home.online_study.BsOnLineExamActivity;
import com.telnebex.motorsport.business_ui.home.online_study.adapter.BsExamListAdapter;
import com.telnebex.motorsport.business_ui.home.online_study.BsOnLineStudyActivity;
import com.telnebex.motorsport.business_ui.home.online_study.StudyDetailActivity;
import com.telnebex.motorsport.business_ui.home.plan.BsDayPlanActivity;
import com.telnebex.motorsport.business_ui.home.plan.BsMinePlanActivity;
import com.telnebex.motorsport.business_ui.home.plan.BsMonthPlanActivity;
import com.telnebex.motorsport.business_ui.home.plan.BsWeekPlanActivity;
import com.telnebex.motorsport.business_ui.home.set.BsAboutActivity;
import com.telnebex.motorsport.business_ui.home.set.BsSettingActivity;
import com.telnebex.motorsport.custom_ui.login.LoginActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Jobs B10–B19: the rest of the staff dashboard's screens. */
public class StaffMoreJobsTest extends JobTest {

    /** The list row (the recycler's child) that shows the text. */
    private View row(String text) {
        // Checks the text is on screen before findText is used to locate its view.
        see(text);
        // Climbs from the text's view up to the child of the RecyclerView, so callers get the
        // whole row and can findViewById inside it; the text must therefore sit inside a
        // RecyclerView, or the climb passes the root and the cast fails.
        View v = device.findText(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Android's geocoder answers 静安寺 for any point or name. */
    @Implements(Geocoder.class)
    public static class ShadowPlaceGeocoder {
        /**
         * Reports a geocoder as available, so the app goes on to make lookups instead of treating
         * geocoding as unsupported.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Ignores the coordinates and `max` and returns a single address whose coordinates
            // equal the fix that fix() sends.
            Address a = new Address(Locale.CHINA);
            a.setFeatureName("静安寺");
            a.setAddressLine(0, "上海市静安区南京西路1686号");
            a.setLatitude(31.22);
            a.setLongitude(121.44);
            return Collections.singletonList(a);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // A search by any name gives the same single place as a reverse lookup.
            return getFromLocation(0, 0, max);
        }
    }

    /** Location allowed; GPS on or off. */
    private static LocationManager locate(boolean gps) {
        // Grants both location permissions up front, so no permission dialog interrupts the
        // screens under test.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(gps);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        // The network provider is always off, so GPS is the only possible source; with `gps`
        // false, no provider is enabled and no fix can arrive.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        return lm;
    }

    /** A GPS fix at 静安寺. */
    private void fix() {
        // Same coordinates as the shadow geocoder's address.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.22);
        l.setLongitude(121.44);
        // Goes through locate(true) so GPS is enabled when the location is simulated on its
        // provider.
        shadowOf(locate(true)).simulateLocation(l);
        // Settled so the next step sees the app's reaction to the fix.
        device.settle();
    }

    /** Picks a time on the open picker; the end is a year later than the start. */
    private void pickTime(int field, boolean nextYear) {
        device.click(field);
        if (nextYear) {
            // The first NumberPicker under the dialog's root, found from its 确定 button, is taken
            // to be the year column.
            NumberPicker year = first(device.findText("确定").getRootView(), NumberPicker.class);
            // One year on, so a start picked without this and an end picked with it keep the end
            // after the start.
            year.setValue(year.getValue() + 1);
        }
        device.click("确定");
    }

    @Test
    public void b10_attendanceOwnByDayOthersByName() {
        // The sales account has a clock-in today at 09:02.
        logInStaff("sales");
        open(R.id.tvCheckTime, BsCheckTimeActivity.class);
        assertEquals("09:02", ((TextView) device.find(R.id.tvStartTime)).getText().toString());
        device.back();
        logOut();

        logInStaff("manager");
        open(R.id.tvCheckTime, BsCheckTimeActivity.class);
        // The manager has no record, so the start time shows the 未打卡 placeholder.
        assertEquals("未打卡", ((TextView) device.find(R.id.tvStartTime)).getText().toString());
        search(R.id.etSearch, "陈顾问");
        // waitFor is needed because a search fills the times only after the request returns.
        device.waitFor("陈顾问's times", () -> ((TextView) device.find(R.id.tvStartTime)).getText().toString().equals("09:02"));
        search(R.id.etSearch, "无此人");
        // An unknown name clears the times back to the placeholder instead of leaving the previous
        // person's.
        device.waitFor("no record", () -> ((TextView) device.find(R.id.tvEndTime)).getText().toString().equals("未打卡"));
        search(R.id.etSearch, "王教练");
        device.waitFor("王教练's times", () -> ((TextView) device.find(R.id.tvStartTime)).getText().toString().equals("08:55"));
        // Taps a weekday tab other than today. Joda numbers Monday as 1, so on a Monday it taps 二
        // (Tuesday) and on any other day 一 (Monday); either way the chosen day has no record.
        device.click(DateTime.now().getDayOfWeek() == 1 ? "二" : "一");
        device.waitFor("another day's (none)", () -> ((TextView) device.find(R.id.tvStartTime)).getText().toString().equals("未打卡"));
    }

    @Test
    public void b13_ownDealsByDay() {
        logInStaff("sales");
        open(R.id.tvMineDeal, com.telnebex.motorsport.business_ui.home.deal.BsMineDealActivity.class);
        see("小林");
        see("3200.00");
        // Each account sees only its own deals: the coach's 2800.00 is absent here, and the sales
        // 3200.00 is absent for the coach below.
        assertFalse(device.describe(), device.shows("2800.00"));
        device.back();
        logOut();

        logInStaff("coach");
        open(R.id.tvMineDeal, com.telnebex.motorsport.business_ui.home.deal.BsMineDealActivity.class);
        see("2800.00");
        assertFalse(device.describe(), device.shows("3200.00"));
    }

    @Test
    public void b14_organisationTree() {
        logInStaff("manager");
        open(R.id.tvOrganizationalStructure, com.telnebex.motorsport.business_ui.home.structure.BsOrganizationalStructureActivity.class);
        // The tree is expanded one level per tap, first the organisation and then the store,
        // before staff names appear.
        device.click("动力健身");
        device.click("动力健身·陆家嘴店");
        see("王教练");
    }


    @Test
    public void b16_memberContractOrNone() {
        logInStaff("sales");
        open(R.id.tvContractManager, com.telnebex.motorsport.business_ui.home.contract_manager.BsContractManagerActivity.class);
        search(R.id.etName, CUSTOMER);
        see("VIP1000");
        // A phone number with no contract shows a toast and hides the content block.
        search(R.id.etName, "13800000999");
        device.waitFor("the toast", () -> "该会员暂无合约".equals(Device.lastToast()));
        assertEquals(View.GONE, device.find(R.id.llContent).getVisibility());
    }

    @Test
    public void b17_coachRanking() {
        logInStaff("coach");
        open(R.id.tvRank, com.telnebex.motorsport.business_ui.home.rank.CoachRankActivity.class);
        see("赵教练");
        see("王教练");
    }


    @Test
    @Config(shadows = ShadowPlaceGeocoder.class)
    public void b10_goOutToAPlacePickedOnTheMapThenApproved() {
        // Location is set up before login so the permissions and GPS state are in place when the
        // map opens.
        locate(true);
        logInStaff("manager");
        open(R.id.tvCheckTime, BsCheckTimeActivity.class);
        open(R.id.tvApplyOut, BsApplyOutActivity.class);
        // The start stays in this year and the end moves to next year, so the form accepts the
        // range.
        pickTime(R.id.llStartTime, false);
        pickTime(R.id.llEndTime, true);
        open(R.id.llAddress, BsMapActivity.class);
        // The fix comes after the map screen is open, so that screen receives it and the geocoded
        // place appears as a tappable entry.
        fix();
        device.click("静安寺");
        device.waitFor("the form", () -> device.current() instanceof BsApplyOutActivity);
        assertEquals("静安寺", ((TextView) device.find(R.id.tvAddress)).getText().toString());
        device.click(R.id.tvOut);
        device.waitFor("the attendance screen", () -> device.current() instanceof BsCheckTimeActivity);
        // Looks the new outing up by destination: status 0 is pending and staff_id 1 is the
        // logged-in manager.
        JsonObject out = row("outs", "destination", "静安寺");
        assertEquals("0", out.get("status").getAsString());
        assertEquals("1", out.get("staff_id").getAsString());

        device.click("审批");
        device.waitFor("approvals", () -> device.current() instanceof BsMineApprovalActivity);
        // Approves through the agree button inside that row; `out` is read again without a new
        // lookup, so the check relies on it showing the change.
        clickIn(row("静安寺"), R.id.tvAgree);
        assertEquals("1", out.get("status").getAsString());
        assertEquals("李店长", out.get("approval_name").getAsString());
    }

    @Test
    public void b10_approvalRefusedLeavesPendingAndDoneShowsDecided() {
        logInStaff("manager");
        open(R.id.tvCheckTime, BsCheckTimeActivity.class);
        device.click("审批");
        device.waitFor("approvals", () -> device.current() instanceof BsMineApprovalActivity);
        // Refusing sets status 2 on outing 1 and removes it from the pending list.
        clickIn(row("徐汇店"), R.id.tvDisAgree);
        assertEquals("2", row("outs", "out_id", "1").get("status").getAsString());
        assertFalse(device.shows("徐汇店"));
        // The 已批复 tab lists decided outings with their state.
        device.click("已批复");
        see("客户公司");
        see("已审批");
    }

    @Test
    @Config(shadows = ShadowPlaceGeocoder.class)
    public void b10_myOutingStartedThenEndedWhereIAm() {
        locate(true);
        logInStaff("sales");
        open(R.id.tvCheckTime, BsCheckTimeActivity.class);
        open(R.id.tvMineApply, BsMineApplyActivity.class);
        // Fetched before any tap so the waits below can poll this object for the fields the app
        // adds.
        JsonObject out = row("outs", "out_id", "2");
        // On this screen the agree button starts the outing and the disagree button ends it.
        clickIn(row("客户公司"), R.id.tvAgree);
        device.waitFor("the outing started", () -> out.has("s_starttime"));
        clickIn(row("客户公司"), R.id.tvDisAgree);
        // The fix is delivered only after ending is requested, so ending waits for a location and
        // stores the geocoded address line as its end.
        fix();
        device.waitFor("the outing ended", () -> out.has("s_endtime"));
        assertEquals("上海市静安区南京西路1686号", out.get("end_destination").getAsString());
        device.back();
        // Reopened so the list is reloaded and shows the new status.
        open(R.id.tvMineApply, BsMineApplyActivity.class);
        assertEquals("已审批", ((TextView) row("客户公司").findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void b10_endingAnOutingWithoutAFixAsksForGps() {
        // With GPS off no fix ever arrives, so ending stops at the toast and the outing gains no
        // end destination.
        locate(false);
        logInStaff("sales");
        open(R.id.tvCheckTime, BsCheckTimeActivity.class);
        open(R.id.tvMineApply, BsMineApplyActivity.class);
        clickIn(row("客户公司"), R.id.tvDisAgree);
        device.waitFor("the toast", () -> "无法获取到当前地址,请打开gps".equals(Device.lastToast()));
        assertFalse(row("outs", "out_id", "2").has("end_destination"));
    }

    @Test
    public void b11_studyMaterialThenExamSubmittedAndScored() {
        logInStaff("sales");
        open(R.id.tvOnLineStudy, BsOnLineStudyActivity.class);
        device.click("会籍销售流程");
        device.waitFor("the material", () -> device.current() instanceof StudyDetailActivity);
        see("四、签约");
        device.back();
        device.click("试卷列表");
        device.waitFor("the papers", () -> device.current() instanceof BsOnLineExamActivity);
        device.click("新员工入职考试");
        device.waitFor("the paper", () -> device.current() instanceof BsExamListActivity);
        // The paper starts with a 30-minute countdown shown one second down; advancing the clock
        // by 60,000 ms takes one minute off.
        see("倒计时：00:29:59");
        device.advance(60_000);
        see("倒计时：00:28:59");
        // Answers the first question, then the multiple-choice one through its own row.
        device.type(R.id.etOptions, "A");
        ((TextView) row("以下哪些属于有氧运动？").findViewById(R.id.etOptions)).setText("AB");
        ((RecyclerView) device.find(R.id.recyclerView)).scrollToPosition(2);
        ((TextView) row("简述接待流程").findViewById(R.id.etInputDetail)).setText("接待、参观、体验、签约");
        // All three questions answered correctly score 100, stored under paper 1 in the results of
        // the logged-in sales account.
        device.click(R.id.tvBtn);
        device.waitFor("the paper closed", () -> device.current() instanceof BsOnLineExamActivity);
        assertEquals("100", BackendStub.mine("demo-staff-7").getAsJsonObject("exam_results").getAsJsonObject("1").get("achievement").getAsString());
        device.click("新员工入职考试");
        see("成绩：100");
    }

    @Test
    public void b11_answerTypedIntoARecycledRowGoesToItsQuestion() {
        // Before login, paper 1 gains questions 4 to 30, all single choice with answer A, making
        // 30 questions, so the list has more rows than fit on screen.
        JsonArray questions = row("exams", "ep_id", "1").getAsJsonArray("question");
        for (int i = 4; i <= 30; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("id", i);
            q.addProperty("name", "第" + i + "题");
            q.addProperty("type", "单选");
            q.add("title", new JsonArray());
            q.addProperty("answer", "A");
            questions.add(q);
        }
        logInStaff("sales");
        open(R.id.tvOnLineStudy, BsOnLineStudyActivity.class);
        device.click("试卷列表");
        device.click("新员工入职考试");
        device.waitFor("the paper", () -> device.current() instanceof BsExamListActivity);
        RecyclerView list = (RecyclerView) device.find(R.id.recyclerView);
        // scrolling down, the rows of the first questions are reused for the last ones
        for (int i = 0; i < 40; i++) list.scrollBy(0, 200);
        // Settled so the recycler's rebinding finishes before row() searches for question 30.
        device.settle();
        ((TextView) row("第30题").findViewById(R.id.etOptions)).setText("B");
        BsExamListAdapter adapter = (BsExamListAdapter) list.getAdapter();
        // Question 30 is item 29. Its answer lands there, and item 0, whose row view was reused,
        // stays unanswered; this shows the text watcher follows the row's current item.
        assertEquals("B", adapter.getData().get(29).selectContent);
        assertNull(adapter.getData().get(0).selectContent);
    }

    @Test
    public void b11_paperHandsItselfInWhenTimeRunsOut() {
        logInStaff("sales");
        open(R.id.tvOnLineStudy, BsOnLineStudyActivity.class);
        device.click("试卷列表");
        device.click("新员工入职考试");
        device.waitFor("the paper", () -> device.current() instanceof BsExamListActivity);
        device.type(R.id.etOptions, "A");
        // 1,800,000 ms is the full 30 minutes, so the countdown reaches zero and the paper is
        // handed in without a tap.
        device.advance(1800_000);
        device.waitFor("the paper closed", () -> device.current() instanceof BsOnLineExamActivity);
        JsonObject exam = BackendStub.mine("demo-staff-7").getAsJsonObject("exam_results").getAsJsonObject("1");
        assertEquals("完毕", exam.get("status").getAsString());
        // Only the first answer was typed, and the stored score is 50.
        assertEquals("50", exam.get("achievement").getAsString());
    }

    @Test
    public void b12_dayPlanAddedThenChangedWeekAndMonthTabs() {
        logInStaff("coach");
        open(R.id.tvWorkPlan, BsMinePlanActivity.class);
        open(R.id.tvDayPlan, BsDayPlanActivity.class);
        device.type(R.id.etToDay, "上了三节私教课");
        device.type(R.id.etTomorrow, "回访两位会员");
        device.click("新增");
        // After adding, the button turns into 修改, because today now has a plan.
        see("修改");
        device.type(R.id.etTomorrow, "回访三位会员");
        device.click("修改");
        JsonArray plans = BackendStub.mine("demo-staff-6").getAsJsonArray("plans");
        device.waitFor("the change stored", () -> "回访三位会员".equals(plans.get(0).getAsJsonObject().get("plan").getAsString()));
        // The change updated the single plan instead of adding a second one.
        assertEquals(1, plans.size());
        assertEquals("上了三节私教课", plans.get(0).getAsJsonObject().get("summary").getAsString());
        device.back();
        // On 17 December, weeks are counted from the 1st in seven-day blocks, and one of them
        // carries the 本周 label.
        openWeekPlanOn(17);
        see("第1周\n12/01-12/07");
        see("第2周\n12/08-12/14");
        see("本周");
        device.back();
        open(R.id.tvMonthPlan, BsMonthPlanActivity.class);
        see("一月");
        see("十二月");
    }

    @Test
    public void b12_weekPlanOnTheFirstOfAMonthShowsTheCurrentWeek() {
        logInStaff("coach");
        open(R.id.tvWorkPlan, BsMinePlanActivity.class);
        // On the 1st, the current week is the month's first block and must still be marked.
        openWeekPlanOn(1);
        see("本周");
    }

    @Test
    public void b12_weekPlanOnTheEighthEndsOnTheWeekFromTheEighth() {
        logInStaff("coach");
        open(R.id.tvWorkPlan, BsMinePlanActivity.class);
        // On the 8th, the first full week stays listed with its dates beside the marked current
        // week.
        openWeekPlanOn(8);
        see("第1周\n12/01-12/07");
        see("本周");
    }

    /** Opens the week plan with the app's clock on that day of December 2026. */
    private void openWeekPlanOn(int day) {
        // Pins Joda's clock to 10:00 on that day only while the screen opens, so the screen must
        // read the date during that call.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2026, 12, day, 10, 0).getMillis());
        try {
            open(R.id.tvWeekPlan, BsWeekPlanActivity.class);
        } finally {
            // Restored in finally, so a failed open cannot leave later code on the fixed date.
            DateTimeUtils.setCurrentMillisSystem();
        }
    }

    @Test
    public void b15_assignHealthConsultant() {
        logInStaff("sales");
        open(R.id.tvHealthConsultant, BsHealthConsultantActivity.class);
        search(R.id.etName, CUSTOMER);
        see("小林");
        device.click(R.id.tvCoachName);
        device.click("赵教练");
        device.click(R.id.tvSave);
        // The member, found by mobile, now carries id 3 as consultant, the coach picked from the
        // list.
        device.waitFor("the consultant stored", () -> row("members", "mobile", CUSTOMER).get("consultant_id").getAsString().equals("3"));
    }

    @Test
    public void b18_cleaningTaskFinishedWithTwoPhotos() throws Exception {
        // Storage permissions are granted first, so the photo picker and upload are not stopped by
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        logInStaff("cleaner");
        open(R.id.tvClear, ClearManagerActivity.class);
        device.click("更衣室");
        device.waitFor("the task", () -> device.current() instanceof SubmitClearFinishActivity);
        device.click("添加");
        // Mimics the picker's result: two photo URIs in one ClipData, delivered under the picker's
        // request code straight to the current activity.
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", photo()));
        picked.getClipData().addItem(new ClipData.Item(photo()));
        shadowOf(device.current()).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, picked);
        GridView grid = (GridView) device.find(R.id.gridView);
        // The grid's adapter reaching three items is taken as both photos being uploaded.
        device.waitFor("both photos uploaded", () -> grid.getAdapter().getCount() == 3);
        device.click(R.id.tvBtn);
        device.waitFor("the list", () -> device.current() instanceof ClearManagerActivity);
        JsonObject task = row("cleaning", "cle_id", "1");
        assertEquals("1", task.get("status").getAsString());
        // The task stores both uploads as one comma-joined string of two upload/…jpg paths.
        assertTrue(task.get("img_url").getAsString(), task.get("img_url").getAsString().matches("upload/\\S+\\.jpg,upload/\\S+\\.jpg"));
        see("已完成");
    }

    @Test
    public void b19_settingsAboutAndLogOut() {
        logInStaff("coach");
        open(R.id.ivSetting, BsSettingActivity.class);
        open(R.id.tvAbout, BsAboutActivity.class);
        // The image is loaded asynchronously, so the wait lasts until a drawable is set.
        device.waitFor("the about image", () -> ((android.widget.ImageView) device.find(R.id.image)).getDrawable() != null);
        device.back();
        device.click(R.id.tvLogout);
        device.waitFor("the log-in screen", () -> device.current() instanceof LoginActivity);
        // Logging out empties the token and removes the stored role, and the app returns to
        // log-in.
        assertTrue(TextUtils.isEmpty(Hawk.get(Constant.HAWK_TOKEN)));
        assertFalse(Hawk.contains(Constant.ROLE_ID));
    }
}
