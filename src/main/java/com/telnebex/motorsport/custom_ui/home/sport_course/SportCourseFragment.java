/*
 * Shows a paged list of courses for one category under four menu headers: sort order, difficulty
 * level, and up to two multi-select filters built from the category's first two children.
 * category_id, filter_ids, difficult, sort_order and the inherited page counter are shared by
 * every request. Each filter change stores its value, sets page back to 1 and asks again. getList
 * clears the list on page 1, appends each batch, moves page forward and re-arms load-more with the
 * current filters. initView must build the sort and level popups before initListener attaches
 * their click handlers.
 */
package com.telnebex.motorsport.custom_ui.home.sport_course;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.SelectBean;
import com.telnebex.motorsport.bean.home.SportCourseListBean;
import com.telnebex.motorsport.bean.home.SportCourseTypeBean;
import com.telnebex.motorsport.custom_presenter.home.SportCourseCollection;
import com.telnebex.motorsport.custom_ui.home.sport_course.adapter.SportCourseAdapter;
import com.telnebex.motorsport.view.popup.MultPopup;
import com.telnebex.motorsport.view.popup.SortPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 运动课程
 */
public class SportCourseFragment extends BaseMvpFragment<SportCourseCollection.lView, SportCourseCollection.lPresenter> implements SportCourseCollection.lView {
    /**
     * Saved to and restored from the arguments; nothing else in this class reads it.
     */
    private int index;

    private LinearLayout llSort, llMult, llMult2, llLeave;
    private TextView tvMult, tvMult2;

    /**
     * Each starts empty and is sent to courseList as is; the menus replace them when the user
     * picks options.
     */
    private String category_id = "", filter_ids = "", difficult = "", sort_order = "";
    /**
     * Supplies the category id and the child groups that become the two extra filter menus.
     */
    private SportCourseTypeBean typeBean;

    private SortPopup sortPopup;
    private MultPopup leavePopup;

    private SportCourseAdapter adapter;

    private View view;
    /**
     * A child popup stays null when the category has fewer child groups than its position, so code
     * that merges filter ids checks for null first.
     */
    private MultPopup child1Popup, child2Popup;

    /**
     * Keeps the index and the category bean in the arguments, so a rebuilt fragment can recover
     * them in initData; the bean goes in as Serializable.
     */
    public SportCourseFragment(int anInt, SportCourseTypeBean getChildren) {
        this.index = anInt;
        this.typeBean = getChildren;
        Bundle args = new Bundle();
        args.putInt("index", anInt);
        args.putSerializable("type_bean", getChildren);
        setArguments(args);
    }

    /** The system rebuilds a restored fragment with this one; the values come back from the arguments. */
    public SportCourseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public SportCourseCollection.lPresenter initPresenter() {
        return new SportCourseCollection.lPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sport_course;
    }

    @Override
    protected void initData() {
        // Restores the values saved by the constructor and turns the category id into the string
        // the request uses; for example an id of 7 becomes "7".
        index = getArguments().getInt("index");
        typeBean = (SportCourseTypeBean) getArguments().getSerializable("type_bean");
        category_id = String.valueOf(typeBean.getId());
    }

    @Override
    protected void initView() {
        // The headers are looked up in the view kept from onCreateView.
        llSort = view.findViewById(R.id.llSort);
        llMult = view.findViewById(R.id.llMult);
        llMult2 = view.findViewById(R.id.llMult2);
        llLeave = view.findViewById(R.id.llLeave);

        tvMult = view.findViewById(R.id.tvMult);
        tvMult2 = view.findViewById(R.id.tvMult2);

        // Nested scrolling is turned off on the inner RecyclerView so it does not take part in
        // scrolling with a surrounding scrollable parent.
        easyRecyclerView.getRecyclerView().setNestedScrollingEnabled(false);
        easyRecyclerView.setPadding(0, DisplayUtil.dip2px(context, 15), 0, 0);
        adapter = new SportCourseAdapter(context);
        easyRecyclerView.setAdapter(adapter);

        // Both popups are created here because initListener calls setMyClick on them directly.
        initSort();
        initLeave();

        // Only the first two child groups get a menu; any further groups are ignored, and with no
        // groups neither extra menu is built.
        for (int i = 0; i < typeBean.getChildren().size(); i++) {
            if (i == 0) initChild1Popup(typeBean.getChildren().get(i));

            else if (i == 1) initChild2Popup(typeBean.getChildren().get(i));
        }

        // The assignment page = 1 resets the shared counter and passes 1 in one step, so getList
        // sees a first page and clears old rows.
        presenter.courseList(category_id, filter_ids, difficult, sort_order, page = 1);

    }

    @Override
    protected void initListener() {
        // Pull-to-refresh only hides the spinner and requests nothing.
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                easyRecyclerView.setRefreshing(false);
            }
        });
        setOnMenuClickListener();
        // A sort pick replaces sort_order with the option's id and reloads from page 1, keeping
        // the other filters.
        sortPopup.setMyClick(new SortPopup.MyClick() {
            @Override
            public void onItemClick(String checkId) {
                sort_order = checkId;
                presenter.courseList(category_id, filter_ids, difficult, sort_order, page = 1);
            }
        });
        // A level pick replaces difficult with the id string that MultPopup reports and reloads
        // from page 1.
        leavePopup.setMyClick(new MultPopup.MyClick() {
            @Override
            public void onItemClick(String checkId) {
                difficult = checkId;
                presenter.courseList(category_id, filter_ids, difficult, sort_order, page = 1);
            }
        });


    }

    /**
     * 获取课程数据
     */
    @Override
    public void getList(List<SportCourseListBean> lBeans) {
        // Page 1 means a new query, so the rows from the previous filters are dropped before this
        // batch is added.
        if (page == 1) {
            adapter.clear();
        }
        // The list ends only when rows already exist and this batch is empty. After a page-1 clear
        // the list is empty, so even an empty first batch takes the else branch. For example, page
        // 1 brings 10 rows, so page becomes 2; page 2 then brings none while 10 rows exist, so
        // no-more is shown and page stays 2.
        if (adapter.getAllData().size() > 0 && (lBeans == null || lBeans.size() <= 0)) {
            adapter.showNoMore();
        } else {
            easyRecyclerView.showRecycler();
            page++;
            // The listener reads page and the filter fields when it fires, not when it is set, so
            // the next request always carries the counter that was just increased.
            adapter.setOnMoreShowListener(new EasyRecyclerAdapter.OnMoreShowListener() {
                @Override
                public void onMoreShow() {
                    presenter.courseList(category_id, filter_ids, difficult, sort_order, page);
                }
            });
        }
        adapter.addAll(lBeans);
    }

    /**
     * 设置排序筛选
     */
    private void initSort() {
        // The sort ids sent to the server are "", "new", "duration" and "fat_burn", in menu order;
        // the first entry starts selected to match the empty sort_order.
        List<SelectBean> beans = new ArrayList<>();
        SelectBean sb1 = new SelectBean();
        sb1.setContent("综合排序");
        sb1.setId("");
        sb1.setSelect(true);
        beans.add(sb1);

        SelectBean sb2 = new SelectBean();
        sb2.setContent("新课优先");
        sb2.setId("new");
        sb2.setSelect(false);
        beans.add(sb2);

        SelectBean sb3 = new SelectBean();
        sb3.setContent("时长从短到长");
        sb3.setId("duration");
        sb3.setSelect(false);
        beans.add(sb3);

        SelectBean sb4 = new SelectBean();
        sb4.setContent("卡路里消耗从高到低");
        sb4.setId("fat_burn");
        sb4.setSelect(false);
        beans.add(sb4);

        sortPopup = new SortPopup(context);
        sortPopup.setData(beans);
    }

    /**
     * 设置水平难度筛选
     */
    private void initLeave() {
        // The level ids are "1" to "5" in menu order, and none starts selected, matching the empty
        // difficult value.
        List<SelectBean> beans = new ArrayList<>();

        SelectBean sb1 = new SelectBean();
        sb1.setContent("K1零基础");
        sb1.setId("1");
        sb1.setSelect(false);
        beans.add(sb1);

        SelectBean sb2 = new SelectBean();
        sb2.setContent("K2初学");
        sb2.setId("2");
        sb2.setSelect(false);
        beans.add(sb2);

        SelectBean sb3 = new SelectBean();
        sb3.setContent("K3进阶");
        sb3.setId("3");
        sb3.setSelect(false);
        beans.add(sb3);

        SelectBean sb4 = new SelectBean();
        sb4.setContent("K4强化");
        sb4.setId("4");
        sb4.setSelect(false);
        beans.add(sb4);

        SelectBean sb5 = new SelectBean();
        sb5.setContent("K5挑战");
        sb5.setId("5");
        sb5.setSelect(false);
        beans.add(sb5);

        leavePopup = new MultPopup(context);
        leavePopup.setData(beans);
    }

    /**
     * 设置筛选1
     */
    private void initChild1Popup(SportCourseTypeBean.ChildrenBeanX getChildren) {
        // Makes the first extra header visible and labels it with the group's name; its options
        // are the group's children, each id turned into a string.
        llMult.setVisibility(View.VISIBLE);
        tvMult.setText(getChildren.getName());
        List<SelectBean> beans = new ArrayList<>();

        for (int i = 0; i < getChildren.getChildren().size(); i++) {
            SelectBean sb2 = new SelectBean();
            sb2.setContent(getChildren.getChildren().get(i).getName());
            sb2.setId(String.valueOf(getChildren.getChildren().get(i).getId()));
            beans.add(sb2);
        }
        child1Popup = new MultPopup(context);
        // The merged filter is this popup's selection followed by the other popup's ids, joined by
        // a comma only when both are non-empty. For example, "3,4" here and "9" in the second
        // popup give "3,4,9"; an empty selection here gives just "9".
        child1Popup.setMyClick(new MultPopup.MyClick() {
            @Override
            public void onItemClick(String checkId) {
                filter_ids = "";
                filter_ids = checkId;

                if (child2Popup != null) {
                    String ids = child2Popup.getIds();
                    if (!ids.equals("")) filter_ids += filter_ids.equals("") ? ids : "," + ids;
                }

                Log.e("w/ok", "onItemClick: " + filter_ids);

                presenter.courseList(category_id, filter_ids, difficult, sort_order, page = 1);
            }
        });
        child1Popup.setData(beans);
    }

    /**
     * 设置筛选2
     */
    private void initChild2Popup(SportCourseTypeBean.ChildrenBeanX getChildren) {
        // Builds the second extra menu the same way as the first, from the second child group.
        llMult2.setVisibility(View.VISIBLE);
        tvMult2.setText(getChildren.getName());
        List<SelectBean> beans = new ArrayList<>();

        for (int i = 0; i < getChildren.getChildren().size(); i++) {
            SelectBean sb2 = new SelectBean();
            sb2.setContent(getChildren.getChildren().get(i).getName());
            sb2.setId(String.valueOf(getChildren.getChildren().get(i).getId()));
            beans.add(sb2);
        }
        child2Popup = new MultPopup(context);
        child2Popup.setData(beans);
        // Merges in the same way as the first popup with the roles swapped, so the first popup's
        // ids end up after this one's.
        child2Popup.setMyClick(new MultPopup.MyClick() {
            @Override
            public void onItemClick(String checkId) {
                filter_ids = "";
                filter_ids = checkId;

                if (child1Popup != null) {
                    String ids = child1Popup.getIds();
                    if (!ids.equals("")) filter_ids += filter_ids.equals("") ? ids : "," + ids;
                }

                Log.e("w/ok", "onItemClick: " + filter_ids);

                presenter.courseList(category_id, filter_ids, difficult, sort_order, page = 1);
            }
        });

    }

    /**
     * Each header toggles its popup: if the popup is showing it is dismissed, otherwise a new
     * XPopup builder anchors the popup to the tapped header and shows it. The show and dismiss
     * callbacks are empty, so nothing else happens when a popup opens or closes.
     */
    private void setOnMenuClickListener() {
        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sortPopup.isShow()) {
                    sortPopup.dismiss();
                } else {
                    new XPopup.Builder(context)
                            .atView(view)
                            .autoOpenSoftInput(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onDismiss() {

                                }
                            })
                            .asCustom(sortPopup);

                    sortPopup.show();
                }
            }
        });
        // Uses child1Popup directly, so this header must not be tapped while the popup is still
        // null.
        llMult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (child1Popup.isShow()) {
                    child1Popup.dismiss();
                } else {
                    new XPopup.Builder(context)
                            .atView(view)
                            .autoOpenSoftInput(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onDismiss() {

                                }
                            })
                            .asCustom(child1Popup);

                    child1Popup.show();
                }
            }
        });
        // Uses child2Popup directly, so this header must not be tapped while the popup is still
        // null.
        llMult2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (child2Popup.isShow()) {
                    child2Popup.dismiss();
                } else {
                    new XPopup.Builder(context)
                            .atView(view)
                            .autoOpenSoftInput(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onDismiss() {

                                }
                            })
                            .asCustom(child2Popup);

                    child2Popup.show();
                }
            }
        });
        llLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (leavePopup.isShow()) {
                    leavePopup.dismiss();
                } else {
                    new XPopup.Builder(context)
                            .atView(view)
                            .autoOpenSoftInput(true)
                            .setPopupCallback(new SimpleCallback() {
                                @Override
                                public void onShow() {
                                }

                                @Override
                                public void onDismiss() {

                                }
                            })
                            .asCustom(leavePopup);

                    leavePopup.show();
                }
            }
        });
    }
}
