/*
 * Shows the list of people taking part in one course and lets the user follow a listed person. The
 * type and course_id from the constructor are saved in the arguments and read back in initData, so
 * a rebuilt fragment queries the same list. initView builds the adapter and asks the presenter for
 * the list; the presenter answers through getList, which replaces the rows. A follow tap passes
 * the person's id and the tapped button to the presenter, and addSuccess later restyles that same
 * button.
 */
package com.telnebex.motorsport.custom_ui.home.sport_course;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.coorchice.library.SuperTextView;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.CoursePartakingBean;
import com.telnebex.motorsport.custom_presenter.home.CoursePartakCollection;
import com.telnebex.motorsport.custom_ui.home.sport_course.adapter.CoursePartakingAdapter;

import java.util.List;

public class CoursePartakFragment extends BaseMvpFragment<CoursePartakCollection.View, CoursePartakCollection.Presenter> implements CoursePartakCollection.View {
    private View view;
    private CoursePartakingAdapter adapter;
    /**
     * Both are set by the constructor, kept in the arguments, and passed unchanged to courseList.
     */
    int type, course_id = 0;

    /**
     * Stores the values in the fields and also in the arguments bundle, so they survive when the
     * system rebuilds the fragment through the no-argument constructor.
     */
    public CoursePartakFragment(int anInt, int course_id) {
        this.type = anInt;
        this.course_id = course_id;
        Bundle args = new Bundle();
        args.putInt("type", anInt);
        args.putInt("course_id", course_id);
        setArguments(args);
    }

    /** The system rebuilds a restored fragment with this one; the values come back from the arguments. */
    public CoursePartakFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout; the view is kept only so it can be returned.
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public CoursePartakCollection.Presenter initPresenter() {
        return new CoursePartakCollection.Presenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }

    @Override
    protected void initView() {
        // A top padding of 15 dp, converted to pixels for the current screen density, spaces the
        // first row away from the top.
        easyRecyclerView.setPadding(0, DisplayUtil.dip2px(context, 15), 0, 0);
        // The adapter receives the same type that is sent to the presenter, so the rows can be
        // drawn to match the kind of list requested.
        adapter = new CoursePartakingAdapter(context, type);
        easyRecyclerView.setAdapter(adapter);
        // Starts the only request for data in this fragment; the result arrives through getList.
        presenter.courseList(course_id, type);

    }

    @Override
    protected void initListener() {
        // Pull-to-refresh only stops the spinner and does not request the list again.
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                easyRecyclerView.setRefreshing(false);
            }
        });
        // The tapped button travels with the id, so addSuccess can update that exact button
        // without looking for it again.
        adapter.setMyClick(new CoursePartakingAdapter.MyClick() {
            @Override
            public void collect(int id, SuperTextView superTextView) {
                presenter.friendAdd(id, superTextView);
            }
        });
    }

    @Override
    protected void initData() {
        // Reads back the values saved by the constructor, so a fragment rebuilt with the
        // no-argument constructor regains them.
        type = getArguments().getInt("type");
        course_id = getArguments().getInt("course_id");
    }


    @Override
    public void getList(List<CoursePartakingBean> list) {
        // Clearing before adding makes each response replace the rows instead of appending to
        // them.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void addSuccess(int code, String message, SuperTextView superTextView) {
        // The button changes to the followed text and a grey fill only when the code is 200; the
        // server message is shown in a toast in every case.
        if (code == 200) {
            superTextView.setText("已关注");
            superTextView.setSolid(Color.parseColor("#B4BCCE"));
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
