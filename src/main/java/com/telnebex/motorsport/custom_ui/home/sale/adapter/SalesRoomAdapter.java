/*
 * Backs a list of sales room entries and shows at most the first three, each with a name, a photo
 * and counters whose layout depends on the entry type. Type 0 shows the booking badge with
 * reservation and capacity counts. Type 1 shows the same counts without the badge. Any other type
 * hides the counts and shows a video overlay over a fixed cover. The list starts empty and is
 * replaced as a whole by refreshData, which redraws the view.
 */
package com.telnebex.motorsport.custom_ui.home.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.SalesRoomListCommentBean;

import java.util.ArrayList;
import java.util.List;

public class SalesRoomAdapter extends BaseAdapter {

    Context context;

    List<SalesRoomListCommentBean> list;

    ViewHolder viewHolder;

    public SalesRoomAdapter(Context context){
        this.context = context;
        // Starting with an empty list lets getCount return 0 before refreshData has been called.
        list = new ArrayList<>();
    }

    /**
     * Keeps the passed list instead of copying it, so later changes to that list appear on the
     * next redraw; passing null would make getCount throw.
     */
    public void refreshData(List<SalesRoomListCommentBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    public List<SalesRoomListCommentBean> getList(){
        return list;
    }



    @Override
    public int getCount() {
        // Caps the row count at three; for example, 5 entries give 3 rows, 2 entries give 2 rows
        // and an empty list gives none.
        return list.size()<=3?list.size():3;
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
       if(null == view){
           // A row is inflated and its views are looked up only when no recycled view is offered;
           // otherwise the holder is taken from the view's tag.
           view = LayoutInflater.from(context).inflate(R.layout.item_sales_room,null);
           viewHolder = new ViewHolder();
           viewHolder.tvName = view.findViewById(R.id.tvName);
           viewHolder.ivPhoto = view.findViewById(R.id.ivPhoto);
           viewHolder.ivYue = view.findViewById(R.id.ivYue);
           viewHolder.flVideo = view.findViewById(R.id.flVideo);
           viewHolder.tvHas = view.findViewById(R.id.tvHas);
           viewHolder.tvTotal = view.findViewById(R.id.tvTotal);
           view.setTag(viewHolder);
       }else {
           viewHolder = (ViewHolder) view.getTag();
       }

        SalesRoomListCommentBean bean = list.get(i);
       // Each branch sets both visibilities and both counter texts, so a recycled row never keeps
       // the badge, overlay or counts of an entry of another type.
       if(bean.type==0){
           viewHolder.ivYue.setVisibility(View.VISIBLE);
           viewHolder.flVideo.setVisibility(View.GONE);
           viewHolder.tvHas.setText("预约:"+bean.total);
           viewHolder.tvTotal.setText("可容纳:"+bean.number);
           ImageLoad.loadRound(context,viewHolder.ivPhoto, Constant.IMAGE_URL+bean.logo);
       }else if(bean.type ==1){
           viewHolder.ivYue.setVisibility(View.GONE);
           viewHolder.flVideo.setVisibility(View.GONE);
           viewHolder.tvHas.setText("预约:"+bean.total);
           viewHolder.tvTotal.setText("可容纳:"+bean.number);
           ImageLoad.loadRound(context,viewHolder.ivPhoto,Constant.IMAGE_URL+bean.logo);
       }else{
           viewHolder.ivYue.setVisibility(View.GONE);
           viewHolder.flVideo.setVisibility(View.VISIBLE);
           viewHolder.tvHas.setText("");
           viewHolder.tvTotal.setText("");
           ImageLoad.loadRound(context,viewHolder.ivPhoto,R.drawable.ic_video_home_bg);
       }
       // The name is set after the branches, so every type shows it.
       viewHolder.tvName.setText(bean.name);

        return view;
    }

    class ViewHolder{
        ImageView ivPhoto,ivYue;
        TextView tvName,tvHas,tvTotal;
        FrameLayout flVideo;
    }

}
