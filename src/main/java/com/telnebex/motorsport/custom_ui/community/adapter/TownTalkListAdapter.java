/*
 * Binds one topic row: the title, the intro, the read count with a fixed text suffix, and the
 * cover image loaded from IMAGE_URL plus the bean's path with corner radius 4.
 */
package com.telnebex.motorsport.custom_ui.community.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.TopicListBean;

public class TownTalkListAdapter extends BaseQuickAdapter<TopicListBean, BaseViewHolder> {

    public TownTalkListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TopicListBean item) {
        helper.setText(R.id.tvTitle,item.getTitle())
                .setText(R.id.tvContent,item.getIntro())
                .setText(R.id.tvPeopleNum,item.getRead_num()+"人围观");
        ImageView ivImage = helper.getView(R.id.ivImage);
        ImageLoad.loadRound(mContext,4,ivImage,Constant.IMAGE_URL + item.getImage_url(),0);
    }
}
