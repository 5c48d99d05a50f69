/*
 * Each holder inflates item_body_photo, loads content as a rounded image and sets a checked or
 * unchecked icon from isSelect. Taps go with the whole data list and the position to the MyClick
 * set through setMyClick; the adapter itself never changes isSelect, so toggling and refreshing
 * are up to the receiver.
 */
package com.telnebex.motorsport.custom_ui.mine.data.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.SelectBean;

import java.util.List;

/**
 * Body shape photos (content = path or url). A tap goes to MyClick.onCheck; selected photos carry
 * a check mark.
 */
public class BodyPhotoAdapter extends EasyRecyclerAdapter<SelectBean> {
    private MyClick myClick;

    public BodyPhotoAdapter(Context context) {
        super(context);
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<SelectBean> {
        ImageView ivPhoto, ivCheck;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_body_photo);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            itemView.setOnClickListener(v -> {
                // A negative data position, meaning the holder has no valid place in the data, is
                // skipped, as is any tap before setMyClick.
                if (myClick != null && getDataPosition() >= 0) myClick.onCheck(getAllData(), getDataPosition());
            });
        }

        @Override
        public void setData(SelectBean data) {
            ImageLoad.loadRound(getContext(), ivPhoto, data.getContent());
            ivCheck.setImageResource(data.isSelect() ? R.drawable.ic_has_check : R.drawable.ic_un_check);
        }
    }

    public interface MyClick {
        void onCheck(List<SelectBean> list, int position);
    }
}
