/*
 * Robolectric tests for the staff app. Each test logs in by role (cleaner, manager, coach or
 * sales) and walks BsMainActivity's tabs and screens, asserting on shown text and on the rows
 * BackendStub holds. The booking tests cross between apps: a customer books, a coach confirms,
 * cancels or books for a member, then the customer logs in again to see the change. finishAll or
 * logOut closes one session before the next role logs in. Helpers read the customer's
 * private-course data (latestLesson) and set the start-time picker's wheels (pickStart).
 */
package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telnebex.backend.BackendStub;
import com.telnebex.motorsport.business_ui.BsMainActivity;
import com.telnebex.motorsport.business_ui.home.course.BsCourseApplyActivity;
import com.telnebex.motorsport.business_ui.home.person.BsPersonDateActivity;
import com.telnebex.motorsport.business_ui.home.person.BsWorkTimeActivity;
import com.telnebex.motorsport.business_ui.home.potential_manager.BsAddPotentialManagerActivity;
import com.telnebex.motorsport.business_ui.home.potential_manager.BsMembershipActivity;
import com.telnebex.motorsport.business_ui.home.potential_manager.BsPotentialDetailActivity;
import com.telnebex.motorsport.business_ui.home.potential_manager.BsPotentialFollowActivity;
import com.telnebex.motorsport.business_ui.home.potential_manager.BsPotentialManagerActivity;
import com.telnebex.motorsport.business_ui.home.reserve.BsReserveCustomersActivity;
import com.telnebex.motorsport.business_ui.home.time_table.BsTimeTableActivity;
import com.telnebex.motorsport.business_ui.home.time_table.BsTimeTableListActivity;
import com.telnebex.motorsport.business_ui.home.vip_manager.BsVipBodySideDateActivity;
import com.telnebex.motorsport.business_ui.home.vip_manager.BsVipDateActivity;
import com.telnebex.motorsport.business_ui.home.vip_manager.BsVipDetailActivity;
import com.telnebex.motorsport.business_ui.home.vip_manager.BsVipExerciseDateActivity;
import com.telnebex.motorsport.business_ui.home.vip_manager.BsVipManagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs B1–B9: the staff shell, dashboard, statistics, profile, timetable, bookings, members, potential customers. */
public class StaffJobsTest extends JobTest {

    @Test
    public void b1_shellTabsByRoleAndCustomerTabOpensMembers() {
        logInStaff("cleaner");
        // A cleaner gets the 首页 tab but not 统计. device.describe() is the failure message for
        // either assertion.
        assertTrue(device.describe(), device.shows("首页"));
        assertFalse(device.describe(), device.shows("统计"));
        // All activities are closed before the next role logs in, so the manager's shell starts
        // fresh.
        device.finishAll();

        logInStaff("manager");
        // The manager's log-in also signs into the IM layer. DemoCache's account becoming staff1
        // is the sign that this finished.
        device.waitFor("the IM log-in", () -> "staff1".equals(com.telnebex.motorsport.nim.main.DemoCache.getAccount()));
        // For a manager, the 客户 tab opens the member management screen.
        device.click("客户");
        device.waitFor("member management", () -> device.current() instanceof BsVipManagerActivity);
        see("小林");
    }

    @Test
    public void b2_coachDashboardShowsCountsTimetableAndMenu() {
        logInStaff("coach");
        see("王教练");
        assertTrue(device.describe(), device.shows("教练排行: 1 名"));
        // The coach dashboard shows one unread message in tvMsgCount and the 动感单车 class in its
        // timetable.
        assertEquals("1", ((TextView) device.find(R.id.tvMsgCount)).getText().toString());
        see("动感单车");
        open(R.id.tvPotentialManager, BsPotentialManagerActivity.class);
        device.finishAll();

        logInStaff("sales");
        see("陈顾问");
        // The sales dashboard shows its potential and formal ratios as the percentages 3% and 13%.
        assertEquals("3%", ((TextView) device.find(R.id.tvPotentialPercent)).getText().toString());
        assertEquals("13%", ((TextView) device.find(R.id.tvFormalPercent)).getText().toString());
    }

    @Test
    public void b3_statisticsTabLoadsWhenShown() {
        logInStaff("manager");
        device.click("统计");
        // tvTitle2 is checked for null first, because the statistics views exist only once the tab
        // has been shown and loaded.
        device.waitFor("the statistics", () -> device.find(R.id.tvTitle2) != null
                && "会员".contentEquals(((TextView) device.find(R.id.tvTitle2)).getText()));
        assertEquals("潜客", ((TextView) device.find(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void b4_profileIntroAndWorkingHours() {
        logInStaff("coach");
        open(R.id.clPerson, BsPersonDateActivity.class);
        see("擅长减脂塑形");
        device.click("工作时间");
        device.waitFor("working hours", () -> device.current() instanceof BsWorkTimeActivity);
        // The coach's stored afternoon hours are 14:00-20:00 before any edit.
        see("14:00-20:00");
        device.click("请选择");
        assertTrue(device.describe(), device.shows("请选择上午工作时间"));
        assertTrue(device.describe(), device.texts().contains("06"));
        // The first 确定 keeps the preselected 06 as the morning start. The next picker with the
        // same title gets value 8 as the end, giving 06:00-08:00.
        device.click("确定");
        first(device.findText("请选择上午工作时间").getRootView(), NumberPicker.class).setValue(8);
        device.click("确定");
        see("06:00-08:00");
        device.click(R.id.tvBtn);
        device.waitFor("the profile", () -> device.current() instanceof BsPersonDateActivity);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.click(R.id.ivPhoto);
        // The photo picker's result is delivered directly under request code 188, carrying
        // JobTest's photo() Uri.
        shadowOf(device.current()).callOnActivityResult(188, Activity.RESULT_OK, new Intent().setData(photo()));
        device.type(R.id.tvInfo, "新的简介");
        device.click(R.id.tvBtn);
        device.waitFor("the dashboard", () -> device.current() instanceof BsMainActivity);
        open(R.id.clPerson, BsPersonDateActivity.class);
        see("新的简介");
        // The coach's stored avatar must now be an uploaded path starting with upload/.
        assertTrue(BackendStub.mine("demo-staff-6").getAsJsonObject("info").get("avatar").getAsString().startsWith("upload/"));
    }

    @Test
    public void b5_timetableAndSignInList() {
        logInStaff("coach");
        open(R.id.tvTimetable, BsTimeTableActivity.class);
        see("动感单车");
        device.click("动感单车");
        device.waitFor("the sign-in list", () -> device.current() instanceof BsTimeTableListActivity);
        see("阿杰");
        assertTrue(device.describe(), device.shows("已签到"));
        assertTrue(device.describe(), device.shows("未签到"));
    }

    @Test
    public void b6_bookingNoticeConfirmedOrRefused() {
        memberCoachClasses();
        // The customer books a coach lesson, the 11 being passed to bookCoachLesson, and the
        // booked count becomes 3.
        bookCoachLesson(11);
        see("已预约:3");
        // The lesson's school_time is kept to find that same lesson on the coach's notice list
        // later.
        String time = latestLesson().get("school_time").getAsString();
        device.back();
        logOutCustomer();

        logInStaff("coach");
        open(R.id.ivMessage, BsCourseApplyActivity.class);
        see("小林");
        device.click(R.id.tvSure);
        // Confirming from the notice sets is_confirm to 1 on reservation id 1.
        device.waitFor("the confirmation", () -> row("reservations", "id", "1").get("is_confirm").getAsInt() == 1);
        // Starts at the view showing the lesson time and climbs parents until one contains
        // tvCancel. The tap below then hits the cancel button of that lesson's row.
        android.view.View lesson = device.findText(time);
        while (lesson.findViewById(R.id.tvCancel) == null) lesson = (android.view.View) lesson.getParent();
        clickIn(lesson, R.id.tvCancel);
        see("已取消该预约");
        device.back();
        logOut();

        // the refused lesson is cancelled on the member's side and no longer booked
        memberCoachClasses();
        // After the coach's refusal, the customer's booked count drops from 3 back to 2.
        see("已预约:2");
        assertEquals("已取消", latestLesson().get("course_status").getAsString());
    }

    @Test
    public void b7_bookLessonForMember() {
        logInStaff("coach");
        open(R.id.tvAddCustomer, BsReserveCustomersActivity.class);
        search(R.id.etUserPhone, "13812345678");
        // A number with no account is refused with 该用户不存在.
        device.waitFor("the error", () -> "该用户不存在".equals(Device.lastToast()));

        search(R.id.etUserPhone, "13800000001");
        see("私教减脂课");
        // The member's private course has 8 lessons left.
        assertEquals("8次", ((TextView) device.find(R.id.tvHasCourseNum)).getText().toString());
        device.click(R.id.llPrePareCount);
        ((EditText) first(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class)).setText("2");
        device.click("确定");
        pickStart(2026, 12, 21, 13); // a Monday, in the coach's lunch break
        // The coach's hours for that Monday show before saving, with a lunch gap between 12:00 and
        // 14:00.
        device.waitFor("the coach's hours that Monday", () -> "教练上课时间：09:00-12:00  14:00-20:00".contentEquals(((TextView) device.find(R.id.tvCoachTime)).getText()));
        device.click(R.id.tvSave);
        // 13:00 falls inside the gap, so saving is refused with 不在教练的上课时间内.
        device.waitFor("the refusal", () -> "不在教练的上课时间内".equals(Device.lastToast()));
        pickStart(2026, 12, 21, 10);
        device.click(R.id.tvSave);
        device.waitFor("the dashboard", () -> device.current() instanceof BsMainActivity);
        // The staff booking is the third reservations entry (index 2) and holds the class count,
        // member phone and chosen time.
        JsonObject r = BackendStub.data().getAsJsonArray("reservations").get(2).getAsJsonObject();
        assertEquals("2", r.get("class_num").getAsString());
        assertEquals("13800000001", r.get("mobile").getAsString());
        assertEquals("2026-12-21 10:00", r.get("schedule_time").getAsString());
        logOut();

        // the member's own 我的私教课 lists the booked lesson and counts it
        memberCoachClasses();
        device.waitFor("the booked lesson", () -> device.shows("已预约:4") && device.shows("上课时间:2026-12-21 10:00"));
        // The booking counts on the member's side too: both the screen and my_coach id 1 show 4.
        assertEquals(4, mineRow("my_coach", "id", "1").get("class_num").getAsInt());
    }

    /** The seed customer logs in and opens 我的私教课 from the mine tab. */
    private void memberCoachClasses() {
        logInCustomer();
        device.click("我");
        open("我的私教课", com.telnebex.motorsport.custom_ui.mine.coach_class.CoachClassActivity.class);
    }

    /** The newest lesson record of the seed customer's first private course (the list's top row). */
    private static JsonObject latestLesson() {
        // Takes record[0] of my_coach id 1, the top row of the list.
        return mineRow("my_coach", "id", "1").getAsJsonArray("record").get(0).getAsJsonObject();
    }

    /**
     * Needs at least four values: year, month, day, hour. Fewer throws
     * ArrayIndexOutOfBoundsException.
     */
    private void pickStart(int... dateAndHour) {
        device.click(R.id.llStartTime);
        // The wheels are the siblings of the dialog's first NumberPicker, so they are reached
        // through its parent.
        android.view.ViewGroup wheels = (android.view.ViewGroup) first(device.findText("确定").getRootView(), NumberPicker.class).getParent();
        // The first four wheels take the given values and the fifth, the minutes, is set to 0.
        // pickStart(2026, 12, 21, 10) sets 2026, 12, 21, 10, 0, which is stored as 2026-12-21
        // 10:00.
        for (int i = 0; i < 5; i++) ((NumberPicker) wheels.getChildAt(i)).setValue(i < 4 ? dateAndHour[i] : 0);
        device.click("确定");
    }

    @Test
    public void b8_memberDetailDataAndExerciseRecords() {
        logInStaff("manager");
        open(R.id.tvVipManager, BsVipManagerActivity.class);
        see("阿杰");
        search(R.id.etSearch, CUSTOMER);
        // A phone search leaves only 小林. 阿杰, seen before the search, must be gone.
        device.waitFor("the member found by phone", () -> device.shows("小林") && !device.shows("阿杰"));
        device.click("筛选");
        // The filter is opened and closed with 确定 unchanged, before the member is opened.
        device.click("确定");
        device.click("小林");
        device.waitFor("the member", () -> device.current() instanceof BsVipDetailActivity);
        see("联系电话：13800000001");
        device.click("会籍信息");
        see("HY1001");
        device.click("数据");
        device.waitFor("the data", () -> device.current() instanceof BsVipDateActivity);
        open(R.id.tvBodySideDate, BsVipBodySideDateActivity.class);
        // The body-test screen loads its values after opening. tvAbdominalMuscles reading 30 is
        // the sign that it finished.
        device.waitFor("the body test", () -> "30".contentEquals(((TextView) device.find(R.id.tvAbdominalMuscles)).getText()));
        device.back();
        // The exercise records screen must open from the data screen; nothing on it is checked.
        open(R.id.tvExerciseDate, BsVipExerciseDateActivity.class);
    }

    @Test
    public void b9_addPotentialCustomerAndJoin() {
        logInStaff("sales");
        open(R.id.tvPotentialManager, BsPotentialManagerActivity.class);
        open(R.id.tvAdd, BsAddPotentialManagerActivity.class);
        device.type(R.id.etName, "周先生");
        device.type(R.id.etPhone, "13600000006");
        device.click("男");
        device.click(R.id.tvSelect);
        device.click("互联网");
        device.click("保存");
        device.waitFor("the list", () -> device.current() instanceof BsPotentialManagerActivity);
        see("周先生");
        JsonObject m = row("members", "mobile", "13600000006");
        // A new potential customer is stored in members with user_type 1.
        assertEquals(1, m.get("user_type").getAsInt());

        device.click("周先生");
        device.waitFor("the detail", () -> device.current() instanceof BsPotentialDetailActivity);
        open(R.id.tvToFollow, BsPotentialFollowActivity.class);
        device.click(R.id.llConnectStatus);
        device.click("接通成功");
        device.click(R.id.llFollowType);
        device.click("电话跟进");
        device.click(R.id.llFollowResult);
        device.click("预约成功");
        device.click("保存");
        device.waitFor("the detail", () -> device.current() instanceof BsPotentialDetailActivity);
        // The follow-up is stored under the new member's user_id, with 预约成功 saved as result 1.
        assertEquals(1, row("follow_records", "user_id", m.get("user_id").getAsString()).get("result").getAsInt());
        device.click("入会");
        device.waitFor("joining", () -> device.current() instanceof BsMembershipActivity);
        see("年卡");
        device.click(R.id.tvCommit);
        device.waitFor("the list", () -> device.current() instanceof BsPotentialManagerActivity);
        // Joining through BsMembershipActivity's commit turns the same members row into user_type
        // 0.
        assertEquals(0, row("members", "mobile", "13600000006").get("user_type").getAsInt());
    }
}
