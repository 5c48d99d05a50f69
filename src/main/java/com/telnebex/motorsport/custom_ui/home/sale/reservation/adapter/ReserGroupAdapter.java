/*
 * Adapter for the group-class list. Each ViewHolder finds its views once and binds one ReserBean
 * per setData call. The booking button's colour and label follow is_sure and is_make. A button tap
 * hands the bean at the holder's data position to the MyClick set through setMyClick. getWeekStr
 * turns the numeric schedule_week into a Chinese weekday label.
 */
package com.telnebex.motorsport.custom_ui.home.sale.reservation.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.coorchice.library.SuperTextView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.telnebex.base.util.EasyRecyclerAdapter;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.ReserBean;

public class ReserGroupAdapter extends EasyRecyclerAdapter<ReserBean> {
    /**
     * Read when a button is tapped, not when a holder is built, so it may be set after rows exist.
     * It must be set before the first tap.
     */
    public MyClick myClick;

    public ReserGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    class ViewHolder extends BaseViewHolder<ReserBean> {

        private ImageView ivPhoto;
        private TextView tvName,tvTime,tvNum,tvCoach,tvAddress;
        private ImageView ivJian,ivAdd;
        private SuperTextView tvYue,tvDay;
        private TextView tvDesc;

        ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_reser_group);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
            tvName = itemView.findViewById(R.id.tvName);
            tvDay = itemView.findViewById(R.id.tvDay);
            tvYue = itemView.findViewById(R.id.tvYue);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvCoach = itemView.findViewById(R.id.tvCoach);

            ivJian = itemView.findViewById(R.id.ivJian);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            ivAdd = itemView.findViewById(R.id.ivAdd);
            tvAddress = itemView.findViewById(R.id.tvAddress);

            // getDataPosition picks the bean of the row as currently bound, since recycled holders
            // are rebound to other positions.
            tvYue.setOnClickListener(v -> myClick.onAdd(getAllData().get(getDataPosition())));
        }

        @Override
        public void setData(ReserBean data) {
            // Rounded-corner image from Constant.IMAGE_URL followed directly by the logo path.
            ImageLoad.loadRound(getContext(),ivPhoto, Constant.IMAGE_URL+data.getLogo());
            tvName.setText(data.getName());
            tvTime.setText(data.getSchedule_date()+" "+data.getSchool_time());
            tvDesc.setText("预约:"+data.getMake_total()+"   可容纳:"+data.getNumber());
            tvAddress.setText(""+data.getSite_name());
            tvCoach.setText(data.getReal_name());
            // schedule_week arrives as text and is parsed here. A non-numeric value throws during
            // binding.
            tvDay.setText(getWeekStr(Integer.parseInt(data.getSchedule_week())));
            // There are three states. is_sure 0 with is_make 0 shows red "约" (bookable). is_sure 0
            // with is_make non-zero shows grey "已约". Any non-zero is_sure shows grey "约", so only
            // the colour separates it from a bookable row.
            if (data.getIs_sure() == 0) {
                if ((data.getIs_make() == 0)) {
                    tvYue.setSolid(ContextCompat.getColor(getContext(),R.color.btn_red));
                    tvYue.setText("约");
                } else {
                    tvYue.setSolid(ContextCompat.getColor(getContext(),R.color.gary));
                    tvYue.setText("已约");
                }
            } else {
                tvYue.setSolid(ContextCompat.getColor(getContext(),R.color.gary));
                tvYue.setText("约");
            }
        }
    }

    public void setMyClick(MyClick jeClick) {
        this.myClick = jeClick;
    }

    public interface MyClick {
        void onAdd(ReserBean data);
    }

    /**
     * 0 to 5 map to Sunday through Friday, and every other value falls to the default Saturday.
     * For example, 3 gives "周三", while 6, 7 and -1 all give "周六".
     */
    public String getWeekStr(int schedule_week) {
        String week;
        switch ( schedule_week){
            case 0:week ="周日";
                break;
            case 1:week ="周一";
                break;
            case 2:week ="周二";
                break;
            case 3:week ="周三";
                break;
            case 4:week ="周四";
                break;
            case 5:week ="周五";
                break;
            default:week ="周六";
        }
        return week;
    }
}
