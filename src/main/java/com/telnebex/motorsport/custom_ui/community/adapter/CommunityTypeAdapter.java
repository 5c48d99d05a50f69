/*
 * EasyRecyclerAdapter version of the community post card. Each ViewHolder finds its views and
 * wires its click listeners once, and setData then fills the card from a CommunityTypeBean. Each
 * click looks up the row's current bean at that moment and forwards it to the MyClick receiver.
 * The owner must set that receiver with setMyClick before any card is tapped.
 */
package com.telnebex.motorsport.custom_ui.community.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.community.CommunityTypeBean;

public class CommunityTypeAdapter extends EasyRecyclerAdapter<CommunityTypeBean> {
    /**
     * Receives the four card actions. It is read on each click, so setMyClick must have been
     * called before the first tap.
     */
    public MyClick myClick;

    public CommunityTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Listeners are attached once per holder, not on each bind, so they cannot capture a bean;
     * getDataPosition picks the bean the recycled holder shows now.
     */
    class ViewHolder extends BaseViewHolder<CommunityTypeBean> {
        ImageView image,ivCollect,ivHead;
        TextView tvTitle,tvName,tvZan;
        LinearLayout llDetail,llHead;
        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_community_type);
            image = itemView.findViewById(com.lxj.xpopup.R.id.image);
            ivCollect = itemView.findViewById(R.id.ivCollect);
            ivHead = itemView.findViewById(R.id.ivHead);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvName = itemView.findViewById(R.id.tvName);
            tvZan = itemView.findViewById(R.id.tvZan);
            llDetail = itemView.findViewById(R.id.llDetail);
            llHead = itemView.findViewById(R.id.llHead);

            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommunityTypeBean mdata = getAllData().get(getDataPosition());

                    // Passes the current collect flag so the receiver can choose between adding
                    // and cancelling.
                    myClick.collect(mdata.getId(),mdata.getIs_collect(),getDataPosition());
                }
            });

            llHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommunityTypeBean mdata = getAllData().get(getDataPosition());
                    myClick.toFriendsDetail(mdata.getUser_sn());
                }
            });

            tvZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommunityTypeBean mdata = getAllData().get(getDataPosition());
                    // Sends the current praise state so the receiver can choose between the like
                    // and unlike request.
                    myClick.onZan(mdata.getId(),getDataPosition(),mdata.getIs_praise());
                }
            });

            llDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClick.toDetail(getDataPosition());
                }
            });
        }

        @SuppressLint("NewApi")
        @Override
        public void setData(CommunityTypeBean mdata) {
            ImageLoad.loadCircle(getContext(),ivHead, Constant.IMAGE_URL + mdata.getAvatar());
            tvName.setText(mdata.getNickname());
            tvTitle.setText(mdata.getContent());
            tvZan.setText(mdata.getPraise_num()+"");
            // Only "0" shows the empty collect icon; any other value counts as collected.
            ivCollect.setImageResource(mdata.getIs_collect().equals("0")?R.drawable.ic_un_collect:R.drawable.ic_has_collect);
            // Post type 1 loads the video cover as a full URL. Other types prefix IMAGE_URL to
            // file_url, with ic_base_no_data as the placeholder.
            if (mdata.getPost_type() == 1){
                ImageLoad.loadRound(getContext(),2,image,mdata.getVideo_image(),R.drawable.ic_base_no_data);
            }else {
                ImageLoad.loadRound(getContext(),2,image,Constant.IMAGE_URL + mdata.getFile_url(),R.drawable.ic_base_no_data);
            }
            if (mdata.getIs_praise() == 0){
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_trends);
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
                // minimum size first or the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvZan.setCompoundDrawables(drawable,null,null,null);
            }else {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_has_trends);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvZan.setCompoundDrawables(drawable,null,null,null);
            }
            // The bean carries a precomputed pixel height, so image heights differ from card to
            // card, which is what staggers the grid.
            ViewGroup.LayoutParams layoutParams=image.getLayoutParams();
            layoutParams.height=mdata.getHeight();
            image.setLayoutParams(layoutParams);
        }
    }

    /**
     * Registers the MyClick receiver; a later call replaces the earlier one.
     */
    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    public interface MyClick{
        //收藏
        void collect(int id,String isCollect,int position);
        //好友详情
        void toFriendsDetail(String userSn);
        //点赞
        void onZan(int id,int position,int isPraise);
        //帖子详情
        void toDetail(int position);
    }

}
