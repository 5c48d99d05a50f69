/*
 * Shows one type of community post in a two-column staggered grid with pull-to-refresh and
 * load-more paging. The type comes from the fragment arguments, and every list request goes
 * through the presenter with the inherited page counter. getPostList replaces the data for page 1
 * and appends later pages. Collect and like taps from CommunityTypeAdapters become presenter
 * calls, whose results come back through onCollect and onLike and update only the tapped row.
 */
package com.telnebex.motorsport.custom_ui.community;

import com.telnebex.motorsport.api.FactoryInters;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.CommunityTypeBean;
import com.telnebex.motorsport.custom_presenter.community.CommunityTypeCollection;
import com.telnebex.motorsport.custom_ui.community.adapter.CommunityTypeAdapters;
import com.telnebex.motorsport.custom_ui.community.add_friend.FriendsDetailActivity;
import com.telnebex.motorsport.custom_ui.web.WebActivity;
import com.telnebex.motorsport.util.SpaceBaseItemDecoration;

import java.util.List;

public class OtherCommunityTypeFragment extends BaseMvpFragment<CommunityTypeCollection.View,CommunityTypeCollection.Presenter> implements CommunityTypeCollection.View{
    int type;
    private CommunityTypeAdapters adapter;

    /**
     * Stores the type in the arguments so it survives re-creation; initData reads it back and
     * falls back to 1 when it is absent.
     */
    public static OtherCommunityTypeFragment newInstance(int type) {
        Bundle args = new Bundle();
        OtherCommunityTypeFragment fragment = new OtherCommunityTypeFragment();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommunityTypeCollection.Presenter initPresenter() {
        return new CommunityTypeCollection.Presenter();
    }

    @Override
    protected void initData() {
        type = getArguments().getInt("type",1);
    }

    @Override
    protected void initView() {
        int padding = DisplayUtil.dip2px(context, 15);
        // Left padding is 15dp and right padding a third of it in integer pixels, e.g. 45px gives
        // a left padding of 45 and a right padding of 15.
        easyRecyclerView.setPadding(padding,0,padding/3,0);
        easyRecyclerView.addItemDecoration(new SpaceBaseItemDecoration(context,DisplayUtil.dip2px(context,15)));
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        easyRecyclerView.setLayoutManager(manager);
        // With no item animator, notifyItemChanged in onCollect and onLike redraws a row in place
        // instead of animating the change.
        easyRecyclerView.getRecyclerView().setItemAnimator(null);

        adapter = new CommunityTypeAdapters(R.layout.item_community_type);
        easyRecyclerView.setAdapter(adapter);
        // The assignment resets the shared page counter to 1, so getPostList treats the reply as a
        // fresh first page.
        presenter.postList(type,page=1);
    }


    @Override
    protected int getLayout() {
        return R.layout.easy_recyclerview;
    }

    @Override
    protected void initListener() {
        /*刷新*/
        easyRecyclerView.setRefreshListener(() -> presenter.postList(type,page=1));
        adapter.setMyClick(new CommunityTypeAdapters.MyClick() {
            @Override
            public void collect(int id, String isCollect, int position) {
                // isCollect is the row's current state, so "1" means already collected and sends
                // the cancel request; any other value sends the add request.
                if (isCollect.equals("1")){
                    presenter.cancelSuccess(position,id);
                }else {
                    presenter.postCollectAdd(position,id);
                }
            }

            @Override
            public void toFriendsDetail(String userSn) {
                FriendsDetailActivity.Companion.startActivity(context,userSn);
            }

            @Override
            public void onZan(int id, int position, int isPraise) {
                presenter.praiseCommunity(position,id,isPraise);
            }

            @Override
            public void toDetail(int position) {
                int id = adapter.getData().get(position).getId();
                WebActivity.start(parentActivity,FactoryInters.community_detail + "?id="+id);
            }
        });
        /*加载更多*/
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is advanced before the request so getPostList sees a page above 1
                // and appends instead of replacing.
                page = page + 1;
                presenter.postList(type,page);
            }
        }, easyRecyclerView.getRecyclerView());
    }

    @Override
    public void getPostList(List<CommunityTypeBean> list) {
        isFirst = false;
        // An empty reply on page 1 stops the refresh spinner and shows the empty view; an empty
        // reply on any page also ends load-more.
        if (list.isEmpty()){
            if (page == 1){
                easyRecyclerView.setRefreshing(false);
                easyRecyclerView.showEmpty();
            }
            adapter.loadMoreEnd();
        }else {
            // Alternating heights make the grid uneven: even indexes get 240dp and odd ones 180dp,
            // and the adapter applies them to the card image.
            for (int i = 0; i < list.size(); i++) {
                if (i%2 == 1){
                    list.get(i).setHeight(DisplayUtil.dip2px(context,180));
                }else {
                    list.get(i).setHeight(DisplayUtil.dip2px(context,240));
                }
            }
            if (page == 1){
                adapter.setNewData(list);
            }else {
                adapter.addData(list);
                adapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onCollect(int code, String message, int po, String isCollect) {
        // The server message is shown whatever the code; only code 200 writes the new collect
        // state into the row and redraws it.
        Toast.makeText(context,""+message,Toast.LENGTH_SHORT).show();
        if (code == 200){
            adapter.getData().get(po).setIs_collect(isCollect);
            adapter.notifyItemChanged(po);
        }
    }

    @Override
    public void onLike(int code, String message, int po, int num, int st) {
        if (code == 200){
            // st is the praise state before the tap, so 0 flips the row to praised and any other
            // value to not praised; num replaces the count.
            if (st == 0){
                adapter.getData().get(po).setIs_praise(1);
            }else {
                adapter.getData().get(po).setIs_praise(0);
            }
            adapter.getData().get(po).setPraise_num(num);
            adapter.notifyItemChanged(po);
        }else {
            Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
        }
    }
}
