/*
 * Two linked lists for topic talk: a horizontal category strip on top and a vertical topic list
 * below. Loading starts with a category request. When the categories arrive, the first one is
 * marked selected and its topics are requested, and tapping another category moves the selection
 * and reloads the topics. Tapping a topic opens its detail page in WebActivity.
 */
package com.telnebex.motorsport.custom_ui.community;

import com.telnebex.motorsport.api.FactoryInters;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.telnebex.base.mvp.BaseMvpFragment;
import com.telnebex.base.util.DisplayUtil;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.TopicListBean;
import com.telnebex.motorsport.bean.community.TownTalkBean;
import com.telnebex.motorsport.custom_presenter.community.TownTalkCollection;
import com.telnebex.motorsport.custom_ui.community.adapter.TownTalkListAdapter;
import com.telnebex.motorsport.custom_ui.community.adapter.TownTalkTypeAdapter;
import com.telnebex.motorsport.custom_ui.web.WebActivity;

import java.util.List;

public class TownTalkFragment extends BaseMvpFragment<TownTalkCollection.View,TownTalkCollection.Presenter> implements TownTalkCollection.View {
    private RecyclerView rvType;
    private TownTalkTypeAdapter typeAdapter;
    private TownTalkListAdapter listAdapter;

    @Override
    public TownTalkCollection.Presenter initPresenter() {
        return new TownTalkCollection.Presenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_towntalk;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The category strip is its own RecyclerView in the layout, separate from the inherited
        // easyRecyclerView that holds the topics.
        rvType = view.findViewById(R.id.rvType);
        rvType.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        typeAdapter = new TownTalkTypeAdapter(R.layout.item_town_talk_type);
        rvType.setAdapter(typeAdapter);
        // The divider is a 0.8dp line in the list colour with no left or right inset.
        easyRecyclerView.addItemDecoration(new DividerDecoration(ContextCompat.getColor(context, R.color.list_line), DisplayUtil.dip2px(context, 0.8F), DisplayUtil.dip2px(context, 0F), DisplayUtil.dip2px(context, 0F)));
        listAdapter = new TownTalkListAdapter(R.layout.item_town_talk_list);
        easyRecyclerView.setAdapter(listAdapter);
        // The no-argument call fetches the categories, and its reply arrives in getTypeList.
        presenter.TopticCategory();
    }

    @Override
    protected void initListener() {
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TownTalkBean> mList = adapter.getData();
                // Only the tapped bean stays flagged as selected, and setNewData redraws the strip
                // so TownTalkTypeAdapter recolours every chip.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSelect(i == position);
                }
                adapter.setNewData(mList);
                String id = mList.get(position).getId();
                presenter.TopticCategory(id,"");
            }
        });
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TopicListBean> mList = adapter.getData();
                String id = mList.get(position).getId();
                WebActivity.start(getActivity(), FactoryInters.community_topic_detail + "?id="+id);
            }
        });

    }

    @Override
    public void getTypeList(List<TownTalkBean> mList) {
        // With no categories, no topic request is made and the topic list keeps whatever it held.
        if (mList.size()>0){
            mList.get(0).setSelect(true);
            String id = mList.get(0).getId();
            presenter.TopticCategory(id,"");
        }
        // addData appends, so each category reply adds to the strip rather than replacing it.
        typeAdapter.addData(mList);
    }

    @Override
    public void getTopicList(List<TopicListBean> mList) {
        // Each topic reply replaces the whole list; this screen does no paging.
        listAdapter.setNewData(mList);
    }

}
