/*
 * Shows one category of the user's saved items, chosen by status, and loads it page by page
 * through presenter.myCollect. Results come back in getList. The host CollectActivity switches a
 * cancel mode through changeCancel. In that mode rows carry select flags, a select-all toggle is
 * shown, and tvCancel sends the selected ids to the presenter as a comma-joined string. A success
 * code reloads from page 1 and ends the mode. Item taps open a screen chosen by the item type,
 * while video items first fetch their details and open in getInfo. The page counter, isAll and the
 * beans' select and cancel flags are shared between these handlers.
 */
package com.telnebex.motorsport.custom_ui.mine.collect;

import com.telnebex.motorsport.api.FactoryInters;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.VideoInfoBean;
import com.telnebex.motorsport.bean.mine.MineCollectBean;
import com.telnebex.motorsport.custom_presenter.mine.MineCollectCollection;
import com.telnebex.motorsport.custom_ui.home.coach.CoachDetailActivity;
import com.telnebex.motorsport.custom_ui.home.sale.reservation.ReservationActivity;
import com.telnebex.motorsport.custom_ui.mine.collect.adapter.CollectAdapter;
import com.telnebex.motorsport.custom_ui.video.VideoActivity;
import com.telnebex.motorsport.custom_ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class CollectFragment extends BaseMvpFragment<MineCollectCollection.View, MineCollectCollection.Presenter> implements MineCollectCollection.View {

    private TextView tvAllSure;
    private LinearLayout llCancel;
    private SuperTextView tvCancel;
    /**
     * The category code; it picks which id field getId reads and goes with every list and cancel
     * request.
     */
    private int status = 0;
    /**
     * Set in onAttach, so the host must be a CollectActivity.
     */
    CollectActivity activity;
    private CollectAdapter adapter;
    private List<MineCollectBean> list = new ArrayList<>();
    /**
     * Whether select-all is on; tvAllSure flips it, setCancel resets it, and unchecking any single
     * row clears it.
     */
    private boolean isAll;

    /**
     * The status is also stored in the arguments so a fragment rebuilt by the system gets it back
     * in initData.
     */
    public CollectFragment(int status) {
        this.status = status;
        Bundle args = new Bundle();
        args.putInt("status", status);
        setArguments(args);
    }

    /** The system rebuilds a restored fragment with this one; the values come back from the arguments. */
    public CollectFragment() {
    }

    @Override
    public MineCollectCollection.Presenter initPresenter() {
        return new MineCollectCollection.Presenter();
    }

    @Override
    protected void initView() {
        tvAllSure = view.findViewById(R.id.tvAllSure);
        llCancel = view.findViewById(R.id.llCancel);
        tvCancel = view.findViewById(R.id.tvCancel);
        adapter = new CollectAdapter(list);
        easyRecyclerView.setAdapter(adapter);
        // Setting page to 1 makes getList treat the reply as a fresh first page.
        presenter.myCollect(status, page = 1);
    }

    @Override
    protected void initData() {
        status = getArguments().getInt("status");
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MineCollectBean collectionBean = (MineCollectBean) adapter.getData().get(position);
            // Type 0 asks the presenter for video details, which arrive in getInfo. Types 1, 4, 5
            // and the default open web pages, type 2 opens coach details and type 3 opens a
            // reservation.
            switch (collectionBean.getItemType()) {
                case 0:
                    presenter.DynamicInfo(getId(collectionBean));
                    break;
                case 1:
                    WebActivity.start(activity, FactoryInters.audio_play + "?id=" + getId(collectionBean) + "&type=1");
                    break;
                case 2:
                    Intent coachItem = new Intent(context, CoachDetailActivity.class);
                    coachItem.putExtra("id", getId(collectionBean));
                    coachItem.putExtra("store_id", collectionBean.getStore_id());
                    startAct(coachItem);
                    break;
                case 3:
                    int courseId = collectionBean.getC_id();
                    int id = collectionBean.getStore_id();
                    Intent intent = new Intent(context, ReservationActivity.class);
                    intent.putExtra("course_id", courseId);
                    // Here the store id goes as a string, while the coach case passes it as
                    // getStore_id returns it.
                    intent.putExtra("store_id", id + "");
                    startAct(intent);
                    break;
                case 4:
                    WebActivity.start(activity, FactoryInters.Commodity_details + "?id=" + collectionBean.getGoods_id());
                    break;
                case 5:
                    WebActivity.start(activity, FactoryInters.community_detail + "?id=" + getId(collectionBean));
                    break;
                default:
                    WebActivity.start(activity, FactoryInters.course_detail + "?id=" + getId(collectionBean));
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivCheck:
                        // Flips the tapped row's flag, redraws, then scans every row. Any
                        // unselected row clears isAll and shows the empty icon, and only a fully
                        // selected list shows the checked one.
                        boolean isCheck = ((List<MineCollectBean>) adapter.getData()).get(position).select;
                        List<MineCollectBean> list = adapter.getData();
                        list.get(position).select = !isCheck;
                        adapter.setNewData(list);
                        boolean isSure = true;
                        for (int i = 0; i < list.size(); i++) {
                            if (!list.get(i).select) {
                                isAll = false;
                                isSure = false;
                            }
                        }
                        setDrawableLeftt(tvAllSure, isSure);
                        break;
                }
            }
        });
        tvAllSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MineCollectBean> list = adapter.getData();
                for (MineCollectBean mineCollectBean : list) {
                    // Every row takes the opposite of isAll, then the icon and flag follow; e.g.
                    // with isAll false, all rows become selected, the icon shows checked and isAll
                    // turns true.
                    mineCollectBean.select = !isAll;
                }
                adapter.setNewData(list);
                setDrawableLeftt(tvAllSure, !isAll);
                isAll = !isAll;
            }
        });
        easyRecyclerView.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more, which a previous loadMoreEnd may have stopped, reloads
                // page 1 and leaves cancel mode if it is on.
                adapter.setEnableLoadMore(true);
                presenter.myCollect(status, page = 1);
                if (activity.isCancel()) activity.setIsCancel();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<MineCollectBean> list = adapter.getData();
                StringBuilder builder = new StringBuilder();
                // Ids of the selected rows are joined with commas, e.g. 3 and 7 give "3,7," and
                // the trailing comma is cut to "3,7". With nothing selected the empty string is
                // still sent.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).select) {
                        builder.append(getId(list.get(i)));
                        builder.append(",");
                    }
                }
                String string = builder.toString();
                if (!string.equals("")) string = string.substring(0, string.length() - 1);
                presenter.cancelSuccess(status, string);
            }
        });
    }

    /**
     * On page 1 the existing rows are cleared before the new ones are appended, and the load-more
     * listener is set to request the next page. Every page advances the counter.
     */
    @Override
    public void getList(List<MineCollectBean> list) {
        isFirst = false;
        if (page == 1) {
            // Clears the old rows. The listener reads page when it fires, and by then getList has
            // advanced it, so after the first page the next request asks for page 2.
            adapter.setNewData(null);
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.myCollect(status, page);
                }
            });
        } else {
            easyRecyclerView.showRecycler();
        }
        if (list != null) {
            adapter.addData(list);
        }
        // A later page that brings nothing ends the load-more.
        if (page > 1) {
            // An empty later page ends load-more; otherwise the adapter is told this load finished
            // and more may follow.
            if (list == null || list.isEmpty()) adapter.loadMoreEnd(); else adapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void cancelSuccess(int code, String msg) {
        if (code == 200) {
            // A success reloads from page 1 and calls setIsCancel without the isCancel check used
            // on refresh.
            presenter.myCollect(status, page = 1);
            activity.setIsCancel();
        }
        // The server message is shown whether or not the cancel succeeded.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getInfo(VideoInfoBean bean) {
        // A null bean means the video details could not be loaded, so only a toast is shown.
        if (bean == null)
            Toast.makeText(activity, "获取视频资源失败", Toast.LENGTH_SHORT).show();
        else {
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("data", bean);
            startAct(intent);
        }
    }

    /**
     * Shows or hides the bottom cancel bar, then resets every row's selection state to match.
     */
    public void changeCancel(boolean isCancel) {
        if (isCancel) {
            llCancel.setVisibility(View.VISIBLE);
        } else {
            llCancel.setVisibility(View.GONE);
        }
        setCancel(isCancel);
    }

    /**
     * Every row gets the new cancel flag and loses its selection, and select-all goes back to off
     * with its empty icon.
     */
    private void setCancel(boolean isCancel) {
        List<MineCollectBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            list.get(i).cancel = isCancel;
            list.get(i).select = false;
        }
        isAll = false;
        setDrawableLeftt(tvAllSure, false);
        adapter.setNewData(list);
    }

    /**
     * Statuses 5 and 4 use the post and goods ids, 2 and 3 use c_id, 0 and 1 use v_id, and any
     * other value uses the shop course id. The result serves both navigation and cancel requests.
     */
    private int getId(MineCollectBean bean) {
        switch (status) {
            case 5:
                return bean.getPost_id();
            case 4:
                return bean.getGoods_id();
            case 3:
            case 2:
                return bean.getC_id();
            case 1:
            case 0:
                return bean.getV_id();
            default:
                return bean.getShop_course_id();
        }
    }

    public void setDrawableLeftt(TextView tv, boolean sure) {
        // setCompoundDrawables draws nothing sensible without bounds, so the icon is sized to its
        // minimum width and height first.
        Drawable img = getResources().getDrawable(
                sure ? R.drawable.ic_has_check : R.drawable.ic_un_check);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight()); // 设置边界
        tv.setCompoundDrawables(img, null, null, null); // 画在左边
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_collect;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host reference is taken here, before the click and refresh handlers that use it can
        // run.
        activity = (CollectActivity) context;
    }
}
