/*
 * Partial-shadow popup showing a grid of SelectBean chips that the user toggles on and off, then
 * confirms or resets. The popup's temp_list and the adapter's listMoult refer to the list passed
 * to setData, so toggling changes the caller's beans in place. Confirming joins the ids of the
 * selected items into a comma-separated string, sends it through MyClick and closes the popup.
 * Resetting clears every selection and redraws the grid. getIds builds the same string without a
 * tap, so the current choice can be read from outside.
 */
package com.telnebex.motorsport.view.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class MultPopup extends PartShadowPopupView {
    GridView      gridView;
    SuperTextView tvReset, tvSure;
    moultAdapter  adapter;
    /**
     * Non-null by default so the adapter created in onCreate can report a count of zero before any
     * data arrives.
     */
    List<SelectBean> temp_list = new ArrayList<>();
    public MultPopup.MyClick myClick;

    public MultPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        gridView = findViewById(R.id.gvMoult);
        tvReset = findViewById(R.id.tvReset);
        tvSure = findViewById(R.id.tvSure);
        adapter = new moultAdapter(getContext(), temp_list);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Reads the list back from the adapter so the toggle acts on the same objects the
                // grid draws.
                temp_list = adapter.getListMoult();
                // Flips only the tapped item's flag and leaves the others alone, so any number of
                // items can be selected at once.
                if (temp_list.get(pos).isSelect()) {
                    temp_list.get(pos).setSelect(false);
                } else {
                    temp_list.get(pos).setSelect(true);
                }
                // Redraws the grid so the changed chip switches between the selected and
                // unselected colours.
                adapter.refeshData(temp_list);
            }
        });

        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder id = new StringBuilder();
                // For selected ids 3 and 7 this builds "3,7," and the trailing comma is then cut,
                // giving "3,7". With nothing selected the result stays an empty string.
                for (SelectBean data : temp_list) {
                    if (data.isSelect()) {
                        id.append(data.getId()).append(",");
                    }
                }
                String idss = id.toString();
                // The check avoids calling substring(0, -1) on an empty string, which would throw.
                if (!idss.equals("")) {
                    idss = idss.substring(0, idss.length() - 1);
                }
                // Without a listener, the tap does nothing and the popup stays open.
                if (myClick != null) {
                    myClick.onItemClick(idss);
                    dismiss();
                }
            }
        });


        tvReset.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the flags on the shared beans themselves, so the caller's list also shows
                // no selection afterwards.
                for (SelectBean data : temp_list) {
                    data.setSelect(false);
                }
                setData(temp_list);
            }
        });

    }

    /**
     * Uses the same joining rule as the confirm button, giving "3,7" or "" when nothing is
     * selected. It reads the flags directly, so it works whether or not the popup has been shown.
     */
    public String getIds() {
        StringBuilder id = new StringBuilder();
        for (SelectBean data : temp_list) {
            if (data.isSelect()) {
                id.append(data.getId()).append(",");
            }
        }
        String idss = id.toString();
        if (!idss.equals("")) {
            idss = idss.substring(0, idss.length() - 1);
        }
        return idss;
    }

    public void setMyClick(MultPopup.MyClick myClick) {
        this.myClick = myClick;
    }

    public void setData(List<SelectBean> list) {
        this.temp_list = list;
        // Before onCreate the adapter is null; the list is picked up when onCreate creates the
        // adapter.
        if (adapter != null) adapter.refeshData(temp_list);
    }

    public List<SelectBean> getDate() {
        return temp_list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_course_mult;
    }

    class moultAdapter extends BaseAdapter {
        List<SelectBean> listMoult;
        Context context;
        ViewHolder viewHolder;

        public moultAdapter(Context context, List<SelectBean> listMoult) {
            this.listMoult = listMoult;
            this.context = context;
        }

        public List<SelectBean> getListMoult() {
            return listMoult;
        }

        public void refeshData(List<SelectBean> listMoult) {
            this.listMoult = listMoult;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return temp_list.size();
        }

        @Override
        public Object getItem(int i) {
            return temp_list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            // Standard convertView reuse: a new chip is inflated and its ViewHolder stored as a
            // tag only when the grid has no view to recycle.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_course_mult, null);
                viewHolder = new ViewHolder();
                viewHolder.text=(SuperTextView) convertView.findViewById(R.id.text);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder)convertView.getTag();
            }

            // Every colour is set in both branches because a recycled chip may still carry the
            // colours of the other state.
            if (listMoult.get(i).isSelect()) {
                viewHolder.text.setSolid(ContextCompat.getColor(context, R.color.colorAccent05));
                viewHolder.text.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
                viewHolder.text.setStrokeColor(ContextCompat.getColor(context,R.color.colorAccent));
            } else {
                viewHolder.text.setTextColor(ContextCompat.getColor(context,R.color.font_black));
                viewHolder.text.setSolid(ContextCompat.getColor(context, R.color.un_select_code_line));
                viewHolder.text.setStrokeColor(ContextCompat.getColor(context,R.color.transparent));
            }
            viewHolder.text.setText(listMoult.get(i).getContent());
            return convertView;
        }

        class ViewHolder {
            SuperTextView text;
        }
    }


    public interface MyClick {
        void onItemClick(String id);
    }
}
