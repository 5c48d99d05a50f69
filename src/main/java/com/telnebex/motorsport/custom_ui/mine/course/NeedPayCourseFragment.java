/*
 * Lists the user's courses of one category that await payment, for the day chosen in the hosting
 * NeedPayCourseActivity. It handles the same row actions as the appointment list: commenting,
 * calling the contact, signing in and cancelling. The presenter loads rows into getList, which
 * replaces the adapter contents, and a success code reported to cancleSuccess triggers a fresh
 * load. Unlike that list, it requests with an extra argument of 1, sends course and staff ids to
 * the comment screen and places the call directly after a runtime permission check.
 */
package com.telnebex.motorsport.custom_ui.mine.course;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.luck.picture.lib.permissions.RxPermissions;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.mine.NeedPayCourseBean;
import com.telnebex.motorsport.custom_presenter.mine.NeedPayCourseCollection;
import com.telnebex.motorsport.custom_ui.mine.course.adapter.NeedPayCourseAdapter;

import java.util.List;

public class NeedPayCourseFragment extends BaseMvpFragment<NeedPayCourseCollection.View, NeedPayCourseCollection.Presenter> implements NeedPayCourseCollection.View {

    @Override
    public NeedPayCourseCollection.Presenter initPresenter() {
        return new NeedPayCourseCollection.Presenter();
    }

    int type = 0;

    /**
     * Stores the category in the arguments as well, because initData reads it from there and only
     * the bundle survives recreation through the no-arg constructor.
     */
    public NeedPayCourseFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /** The system rebuilds a restored fragment with this one; the values come back from the arguments. */
    public NeedPayCourseFragment() {
    }


    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }

    private NeedPayCourseAdapter adapter;
    NeedPayCourseActivity activity;

    @Override
    protected void initView() {
        // Separates rows with a 5dp line in the list_line colour, inset 15dp on each side,
        // converted from dp to pixels.
        easyRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(context, R.color.list_line),
                DisplayUtil.dip2px(context, 5), DisplayUtil.dip2px(context, 15), DisplayUtil.dip2px(context, 15)));
        adapter = new NeedPayCourseAdapter(context);
        easyRecyclerView.setAdapter(adapter);
        // The first load needs the presenter and the host reference captured in onAttach.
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
        adapter.setMyClick(new NeedPayCourseAdapter.MyClick() {
            @Override
            public void comment(int position) {
                Intent intent = new Intent(context, CommentCourseActivity.class);
                // The comment screen gets the course id, course type and staff id of the tapped
                // row, so the position must still be inside the adapter's current data.
                intent.putExtra("course_id", adapter.getAllData().get(position).getCourse_id());
                intent.putExtra("course_type", adapter.getAllData().get(position).getCourse_type());
                intent.putExtra("staff_id", adapter.getAllData().get(position).getStaff_id());
                startAct(intent);
            }

            @Override
            public void call(String phone) {
                // ACTION_CALL starts the call straight away, so it is sent only once the CALL_PHONE
                // permission is granted at runtime (without it startActivity throws SecurityException).
                new RxPermissions(getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    // If the permission is refused, nothing happens and no message is shown.
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + phone));
                        startActivity(intent);
                    }
                });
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

    public void refreshData() {
        // Loads this category for the host's current day, passing a constant 1 as the third
        // argument on every load.
        presenter.payCourseList(type, activity.getDay(), 1);
    }

    @Override
    public void getList(List<NeedPayCourseBean> list) {
        // Replaces the rows instead of appending, so each refresh shows only the latest result.
        adapter.clear();
        adapter.addAll(list);
    }


    @Override
    public void cancleSuccess(int position, String msg) {
        // The first argument carries a result code: 200 reloads the list, and any other value only
        // shows the returned message.
        if (position == 200) {
            refreshData();
        } else {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity.
        activity = (NeedPayCourseActivity) context;
    }
}
