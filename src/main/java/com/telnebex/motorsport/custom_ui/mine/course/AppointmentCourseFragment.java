/*
 * Lists the user's booked course sessions of one category for the day chosen in the hosting
 * AppointmentCourseActivity. It also handles row actions: commenting, dialling the contact,
 * signing in and cancelling. Requests go through the presenter; getList replaces the rows with
 * what comes back, and cancleSuccess reloads after a successful sign or cancel. The host is
 * captured in onAttach and its getDay() is read on every refresh, so the fragment must be attached
 * to that activity type.
 */
package com.telnebex.motorsport.custom_ui.mine.course;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.NeedPayCourseBean;
import com.telnebex.motorsport.custom_presenter.mine.NeedPayCourseCollection;
import com.telnebex.motorsport.custom_ui.mine.course.adapter.AppointmentCourseAdapter;

import java.util.List;

public class AppointmentCourseFragment extends BaseMvpFragment<NeedPayCourseCollection.View, NeedPayCourseCollection.Presenter> implements NeedPayCourseCollection.View {

    private AppointmentCourseAdapter adapter;
    AppointmentCourseActivity activity;

    @Override
    public NeedPayCourseCollection.Presenter initPresenter() {
        return new NeedPayCourseCollection.Presenter();
    }

    int type = 0;

    /**
     * The category is kept both in the field and in the arguments bundle. initData reads it back
     * from the arguments, which is what survives when the system recreates the fragment through
     * the no-arg constructor.
     */
    public AppointmentCourseFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /** The system rebuilds a restored fragment with this one; the values come back from the arguments. */
    public AppointmentCourseFragment() {
    }


    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }


    @Override
    protected void initView() {
        // Separates rows with a 5dp line in the list_line colour, inset 15dp on each side; sizes
        // are converted from dp to pixels for the current screen.
        easyRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(context, R.color.list_line),
                DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 15), DisplayUtil.dip2px(context, 15)));
        adapter = new AppointmentCourseAdapter(context);
        easyRecyclerView.setAdapter(adapter);
        // The first load runs as soon as the list is built, so the presenter and the activity
        // reference from onAttach must already be set.
        refreshData();
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type");
    }

    @Override
    protected void initListener() {
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        adapter.setMyClick(new AppointmentCourseAdapter.MyClick() {
            @Override
            public void comment(int position) {
                Intent intent = new Intent(context, CommentCourseActivity.class);
                // The comment screen receives this row's schedule id under the course_id key,
                // together with its course type.
                intent.putExtra("course_id", adapter.getAllData().get(position).getSchedule_id());
                intent.putExtra("course_type", adapter.getAllData().get(position).getCourse_type());
                startAct(intent);
            }

            @Override
            public void call(String phone) {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed here.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
            }

            @Override
            public void sign(int position, String schedule_id) {
                // Sign and cancel share one presenter call, told apart by the last argument: 1 for
                // sign, 0 for cancel.
                presenter.cancelCourse(position, schedule_id, 1);
            }

            @Override
            public void cancle(int position, String schedule_id) {
                presenter.cancelCourse(position, schedule_id, 0);
            }
        });
    }

    /**
     * Reloads the whole list for this category and the day the host currently holds. It is used
     * for the first load, for pull-to-refresh and after a successful action.
     */
    public void refreshData() {
        presenter.payCourseList(type, activity.getDay());
    }

    @Override
    public void getList(List<NeedPayCourseBean> list) {
        adapter.clear();
        adapter.addAll(list);
    }


    @Override
    public void cancleSuccess(int position, String msg) {
        // The first argument carries a result code here. A value of 200 reloads the list so the
        // changed session shows its new state, and any other value only shows the returned
        // message.
        if (position == 200) {
            refreshData();
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        activity = (AppointmentCourseActivity) context;
    }
}
