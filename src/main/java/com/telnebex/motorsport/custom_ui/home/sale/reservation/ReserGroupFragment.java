/*
 * Lists group classes for one day chosen on a week calendar and lets the user book them. cour_date
 * starts at today and changes when a calendar date is tapped. The list reloads with the same
 * store, date, type 0 and the activity's course id on each date change, each booking response and
 * each OK activity result. Tapping a row opens a web page for that class. Tapping its booking
 * button sends a booking request only while the class is neither confirmed nor already booked.
 */
package com.telnebex.motorsport.custom_ui.home.sale.reservation;

import com.telnebex.motorsport.api.FactoryInters;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.CoachListBean;
import com.telnebex.motorsport.bean.home.ReserBean;
import com.telnebex.motorsport.custom_presenter.home.ReserCollection;
import com.telnebex.motorsport.custom_ui.home.sale.reservation.adapter.ReserGroupAdapter;
import com.telnebex.motorsport.custom_ui.web.WebActivity;
import com.telnebex.motorsport.view.calendar.WeekCalendar;

import java.util.List;

import org.joda.time.DateTime;

public class ReserGroupFragment extends BaseMvpFragment<ReserCollection.View, ReserCollection.Presenter> implements ReserCollection.View {
    LinearLayout llTitle;
    WeekCalendar weekView;
    TextView tvWeek;
    private ReserGroupAdapter adapter;
    public ReservationActivity activity;
    private final int type = 0;
    /**
     * Selected day in Constant.FORMAT; it is sent with every course request, so reloads stay on
     * the day the user is viewing.
     */
    private String cour_date = "";

    @Override
    protected void initView() {
        llTitle = view.findViewById(R.id.llTitle);
        weekView = view.findViewById(R.id.weekView);
        tvWeek = view.findViewById(R.id.tvWeek);

        DateTime dateTime = DateTime.now();
        cour_date = dateTime.toString(Constant.FORMAT);

        // The header shows only the year and month of the chosen day, as a four-digit year, a
        // hyphen and a two-digit month.
        tvWeek.setText(dateTime.toString("yyyy-MM"));
        weekView.setStartDate(dateTime);

        // The same 1dp divider with 15dp side insets as the coach tab.
        easyRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(context,R.color.list_line),DisplayUtil.dip2px(context,1),DisplayUtil.dip2px(context,15),DisplayUtil.dip2px(context,15)));

        adapter = new ReserGroupAdapter(context);
        easyRecyclerView.setAdapter(adapter);
        // The first load is for today; type is 0 and the coach id is blank, while the course id
        // comes from the hosting activity.
        presenter.courseList(activity.getStore_id(),cour_date,0,"",activity.getCourse_id());

    }

    @Override
    protected void initListener() {
        //团课详情
        adapter.setOnItemClickListener(position -> {
            int course_id = adapter.getAllData().get(position).getCourse_id();
            int staff_id = adapter.getAllData().get(position).getStaff_id();
            String schedule_date = adapter.getAllData().get(position).getSchedule_date();
            String school_time = adapter.getAllData().get(position).getSchool_time();
            int store_id = adapter.getAllData().get(position).getStore_id();
            // The five row fields are joined into a query string. For example, course_id 5,
            // staff_id 3 and store_id 2 give
            // "?course_id=5&date=<schedule_date>&school_time=<school_time>&staff_id=3&store_id=2"
            // after courseName_M.
            WebActivity.start(activity,FactoryInters.courseName_M + "?course_id="+course_id+"&date="+ schedule_date +"&school_time="+school_time+"&staff_id="+staff_id+"&store_id="+store_id);
        });


        adapter.setMyClick(new ReserGroupAdapter.MyClick() {
            @Override
            public void onAdd(ReserBean bean) {
                // Both flags must be 0. This is the same state in which ReserGroupAdapter paints
                // the button red with "约"; taps on grey buttons do nothing.
                if ((bean.getIs_sure() == 0) && (bean.getIs_make() == 0)) {
                    presenter.courseAdd(bean,activity.getStore_id());
                }
             }
        });

        // A tapped date updates the header, cour_date and the list together, so later reloads use
        // the new day.
        weekView.setOnDateClickListener(dateTime -> {
            tvWeek.setText(dateTime.toString("yyyy-MM"));
            cour_date = dateTime.toString(Constant.FORMAT);
            presenter.courseList(activity.getStore_id(),cour_date,0,"",activity.getCourse_id());
        } );



    }

    @Override
    public ReserCollection.Presenter initPresenter() {
        return new ReserCollection.Presenter();
    }

    @Override
    public void getList(List<ReserBean> datas) {
        // clear then addAll replaces the rows instead of appending to the previous day's classes.
        adapter.clear();
        adapter.addAll(datas);
    }

    @Override
    public void addSuccess(int code, String msg,String pay_sign,ReserBean bean) {
        // The server message is shown whatever the code. The reload then refreshes the booked
        // counts and button states.
        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
        presenter.courseList(activity.getStore_id(),cour_date,0,"",activity.getCourse_id());
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_reser_group;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ReservationActivity) context;
    }

    @Override
    public void getCoachList(List<CoachListBean> datas) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST && resultCode == Activity.RESULT_OK) {
            // Reloads the day currently in cour_date.
            presenter.courseList(activity.getStore_id(),cour_date,0,"",activity.getCourse_id());
        }
    }
}
