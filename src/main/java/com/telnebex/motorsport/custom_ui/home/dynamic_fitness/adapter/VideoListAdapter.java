/*
 * Binds video or audio list entries into rows that show a name, an intro, a fixed placeholder
 * cover and a collect icon, and passes taps on that icon to a caller-supplied MyClick. The type
 * given at construction picks the cover drawable for every row. setMyClick must be called before
 * any icon can be tapped, because the click handler calls myClick directly without checking it.
 */
package com.telnebex.motorsport.custom_ui.home.dynamic_fitness.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.AudioOrVideoListBean;

public class VideoListAdapter extends EasyRecyclerAdapter<AudioOrVideoListBean> {

    public MyClick myClick;

    public interface MyClick{
        /**
         * Receives the adapter data position, the entry id and its current is_collect flag, so the
         * callback can decide whether to collect or uncollect the entry.
         */
        void onCollect(int position, String id, int is_collect);
    }

    /**
     * A value of 0 selects the video cover drawable, and any other value selects the audio cover.
     */
    int type = 0;
    public  VideoListAdapter(Context context,int type){
        super(context);
        this.type = type;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup);
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    class ViewHolder extends BaseViewHolder<AudioOrVideoListBean>{

        ImageView ivCollect,ivPhoto;
        TextView tvName,tvDesc;



        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_video_list);
            ivCollect = itemView.findViewById(R.id.ivCollect);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            tvName = itemView.findViewById(R.id.tvName);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            ivCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry from getAllData at click time instead of keeping the bound
                    // bean, so the callback gets the row's current item even after the holder has
                    // been rebound.
                    myClick.onCollect(getDataPosition(), getAllData().get(getDataPosition()).getId(),
                            getAllData().get(getDataPosition()).getIs_collect());
                }
            });
        }

        @Override
        public void setData(AudioOrVideoListBean data) {
            tvName.setText(data.getName());
            tvDesc.setText(data.getIntro());
            ImageLoad.loadRound(getContext(),ivPhoto,type==0?R.drawable.ic_video_home_bg:R.drawable.ic_audio_home_bg);
            // Only a value of 1 shows the collected icon; 0 or any other value shows the
            // uncollected one.
            if(data.getIs_collect()==1){ //收藏
                ivCollect.setImageResource(R.drawable.ic_has_collect);
            }else{
                ivCollect.setImageResource(R.drawable.ic_un_collect);
            }
        }
    }
}
