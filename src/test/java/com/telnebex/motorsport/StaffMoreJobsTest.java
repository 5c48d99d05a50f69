package com.telnebex.motorsport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.telnebex.backend.BackendStub;
import com.telnebex.base.Constant;
import com.telnebex.motorsport.business_ui.BsMainActivity;
import com.telnebex.motorsport.business_ui.home.check_time.BsApplyOutActivity;
import com.telnebex.motorsport.business_ui.home.check_time.BsCheckTimeActivity;
import com.telnebex.motorsport.business_ui.home.check_time.BsMapActivity;
import com.telnebex.motorsport.business_ui.home.check_time.BsMineApplyActivity;
import com.telnebex.motorsport.business_ui.home.check_time.BsMineApprovalActivity;
import com.telnebex.motorsport.business_ui.home.clear.SubmitClearFinishActivity;
import com.telnebex.motorsport.business_ui.home.online_study.BsExamListActivity;
import com.telnebex.motorsport.business_ui.home.online_study.StudyDetailActivity;
import com.telnebex.motorsport.business_ui.home.plan.BsDayPlanActivity;
import com.telnebex.motorsport.business_ui.home.plan.BsMonthPlanActivity;
import com.telnebex.motorsport.business_ui.home.set.BsAboutActivity;
import com.telnebex.motorsport.business_ui.home.set.BsSettingActivity;
import com.telnebex.motorsport.custom_ui.login.LoginActivity;
import com.luck.picture.lib.config.PictureConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Locale;

/** Jobs B10–B19: the rest of the staff dashboard's screens. */
public class StaffMoreJobsTest extends JobTest {




    private void search(int id, String text) {
        device.type(id, text);
        ((TextView) device.find(id)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        device.settle();
    }

    /** The list row (the recycler's child) that shows the text. */
    private View row(String text) {
        see(text);
        View v = device.findText(text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        device.settle();
    }



    /** The device is at 静安寺: a GPS fix and what the geocoder answers there. */
    private static void placeDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Address a = new Address(Locale.CHINA);
        a.setFeatureName("静安寺");
        a.setAddressLine(0, "上海市静安区南京西路1686号");
        a.setLatitude(31.22);
        a.setLongitude(121.44);
        shadowOf(new Geocoder(app)).setFromLocation(Collections.singletonList(a));
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private void fix() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.22);
        l.setLongitude(121.44);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(l);
        device.settle();
    }

    /** Picks a time on the open picker; the end is a year later than the start. */
    private void pickTime(int field, boolean nextYear) {
        device.click(field);
        if (nextYear) {
            NumberPicker year = first(device.findText("确定").getRootView());
            year.setValue(year.getValue() + 1);
        }
        device.click("确定");
    }

    private static NumberPicker first(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = first(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        return null;
    }

    @Test
    public void b10_attendanceByDayAndName() {
        logInStaff("manager");
        open(R.id.tvCheckTime, BsCheckTimeActivity.class);
        assertEquals("08:55", ((TextView) device.find(R.id.tvStartTime)).getText().toString());
        search(R.id.etSearch, "陈顾问");
        device.waitFor("陈顾问's times", () -> ((TextView) device.find(R.id.tvStartTime)).getText().toString().equals("09:02"));
        search(R.id.etSearch, "无此人");
        device.waitFor("no record", () -> ((TextView) device.find(R.id.tvEndTime)).getText().toString().equals("未打卡"));
    }




    @Test
    public void b13_dealsByDay() {
        logInStaff("sales");
        open(R.id.tvMineDeal, com.telnebex.motorsport.business_ui.home.deal.BsMineDealActivity.class);
        see("小林");
        see("3200.00");
    }

    @Test
    public void b14_organisationTree() {
        logInStaff("manager");
        open(R.id.tvOrganizationalStructure, com.telnebex.motorsport.business_ui.home.structure.BsOrganizationalStructureActivity.class);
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


}
