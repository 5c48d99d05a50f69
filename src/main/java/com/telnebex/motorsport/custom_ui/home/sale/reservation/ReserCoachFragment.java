/*
 * Shows a horizontal strip of coaches and, below it, the courses of the coach currently picked,
 * inside a ReservationActivity. initView sets up both lists and asks the presenter for coaches.
 * getCoachList fills the strip and loads the first coach's courses. A coach tap loads that coach's
 * courses, and getList replaces the course rows. staff_id remembers the coach whose courses are
 * shown, so an OK result from another screen reloads the same list. The host must be a
 * ReservationActivity, because onAttach casts to it and every course request reads the store id
 * from it.
 */
package com.telnebex.motorsport.custom_ui.home.sale.reservation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.CoachListBean;
import com.telnebex.motorsport.bean.home.ReserBean;
import com.telnebex.motorsport.custom_presenter.home.ReserCollection;
import com.telnebex.motorsport.custom_ui.home.sale.reservation.adapter.ReserCoachAdapter;
import com.telnebex.motorsport.custom_ui.home.sale.reservation.adapter.ReserCoachListAdapter;

import java.util.List;

public class ReserCoachFragment extends BaseMvpFragment<ReserCollection.View, ReserCollection.Presenter> implements ReserCollection.View {
    RecyclerView rvCoach;
    EasyRecyclerView rvCourse;
    private ReserCoachAdapter coachAdapter;
    private ReserCoachListAdapter coachListAdapter;
    public ReservationActivity activity;
    private final int type = 1;
    /**
     * Coach id as text, built by appending the numeric id to an empty string; it stays "" until a
     * coach is chosen or the coach list arrives.
     */
    private String staff_id = "";

    @Override
    protected void initView() {
        rvCoach = view.findViewById(R.id.rvCoach);
        rvCourse = view.findViewById(R.id.rvCourse);
        // The coach strip scrolls sideways while the course list scrolls vertically.
        rvCoach.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        rvCourse.setLayoutManager(new LinearLayoutManager(context));
        // Divider between course rows: one 1dp line in the list_line colour, inset 15dp on the
        // left and 15dp on the right.
        rvCourse.addItemDecoration(new DividerDecoration(ContextCompat.getColor(context,R.color.list_line),DisplayUtil.dip2px(context,1),DisplayUtil.dip2px(context,15),DisplayUtil.dip2px(context,15)));

        coachAdapter = new ReserCoachAdapter(R.layout.item_reser_coach);
        rvCoach.setAdapter(coachAdapter);
        coachListAdapter = new ReserCoachListAdapter(R.layout.item_reser_group);
        rvCourse.setAdapter(coachListAdapter);
        // Only the coach request is made here; courses are requested later, once a coach id is
        // known.
        presenter.courseStaff();
    }

    @Override
    protected void initListener() {
        coachAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CoachListBean> data = adapter.getData();
                // Remembers the tapped coach so onActivityResult can repeat the same query later.
                staff_id = data.get(position).getId()+"";
                // Same argument set as in getCoachList and onActivityResult: store, blank date, 1,
                // the coach id and 0. ReserGroupFragment instead passes a date, 0, a blank coach
                // and the course id.
                presenter.courseList(activity.getStore_id(),"",1,staff_id,0);
            }
        });

        coachListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        coachListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick( BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity; the stored
        // reference supplies the store id to all course requests.
        activity = (ReservationActivity) context;
    }

    @Override
    protected void initData() {

    }

    @Override
    public ReserCollection.Presenter initPresenter() {
        return new ReserCollection.Presenter();
    }

    @Override
    public void getList(List<ReserBean> datas) {
        // setNewData replaces the whole course list, so courses of the previously picked coach
        // disappear.
        coachListAdapter.setNewData(datas);
    }

    @Override
    public void getCoachList(List<CoachListBean> datas) {
        coachAdapter.setNewData(datas);
        // An empty coach list leaves staff_id and the course list unchanged. With coaches whose
        // ids are 7 and 9, staff_id becomes "7" and coach 7's courses are loaded without any tap.
        if (datas.size()>0) {
            staff_id = datas.get(0).getId()+"";
            presenter.courseList(activity.getStore_id(),"",1,staff_id,0);
        }
    }

    @Override
    public void addSuccess(int code, String msg,String pay_sign,ReserBean bean) {
        // A toast appears unless the code is 200 and pay_sign is non-empty; a 200 with a pay_sign
        // shows nothing.
        if ((code != 200) || (pay_sign.equals(""))) {
            Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_reser_coach;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads courses for the coach remembered in staff_id, not for the first coach.
        if (requestCode == REQUEST && resultCode == Activity.RESULT_OK) {
            presenter.courseList(activity.getStore_id(),"",1,staff_id,0);
        }
    }
}
