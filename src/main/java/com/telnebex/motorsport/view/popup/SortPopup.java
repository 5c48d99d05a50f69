/*
 * Partial-shadow popup showing SelectBean rows as a single-choice list; the chosen row gets an
 * accent text colour and a visible ivSelect marker. A tap clears every other row's flag, marks the
 * tapped row, redraws the list, reports the bean's id through MyClick and closes the popup.
 * Because the beans are shared with the caller, the selection stays in the caller's list for the
 * next showing. setTitle and setData work both before and after onCreate.
 */
package com.telnebex.motorsport.view.popup;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.telnebex.base.R;
import com.telnebex.motorsport.bean.SelectBean;

import java.util.ArrayList;
import java.util.List;

public class SortPopup extends PartShadowPopupView {
    RecyclerView           recyclerView;
    TextView               tvTitle;
    /**
     * Defaults to an empty list so onCreate can bind the adapter even if setData was never called.
     */
    List<SelectBean>       list   = new ArrayList<>();
    String                 title;
    SortAdapter            adapter;
    public MyClick myClick;

    public SortPopup(@NonNull Context context) {
        super(context);
    }

    public void setTitle(String title) {
        this.title = title;
        // Updates the visible title at once when the view exists; otherwise onCreate applies the
        // stored value.
        if(tvTitle!=null)
            tvTitle.setText(title);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        Log.e("w/ok","onCreateonCreateonCreateonCreateonCreate");
        recyclerView = findViewById(R.id.recyclerView);
        tvTitle = findViewById(com.telnebex.motorsport.R.id.tvTitle);
        // A null or empty title leaves the layout's default text.
        if(!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SortAdapter(com.telnebex.motorsport.R.layout.item_popup_course_sort);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Loops over every row so only one stays selected. For example, tapping index 2 of
                // four rows sets rows 0, 1 and 3 to false and row 2 to true.
                for (int j = 0; j < list.size(); j++) {
                    if(j==i){

                        list.get(j).setSelect(true);
                    }else{
                        list.get(j).setSelect(false);
                    }
                }
                // Rebinding the same list redraws every row, so the previous highlight disappears.
                SortPopup.this.adapter.setNewData(list);
                myClick.onItemClick(list.get(i).getId());
                dismiss();
            }
        });
    }

    public void setMyClick(MyClick myClick) {
        this.myClick = myClick;
    }

    public void setData(List<SelectBean> list) {
        this.list = list;
        // Before onCreate there is no adapter, so the stored list is bound when onCreate creates
        // one.
        if (adapter != null) {
            adapter.setNewData(list);
        }

    }

    public List<SelectBean> getDate() {
        return list;
    }

    @Override
    protected int getImplLayoutId() {
        return com.telnebex.motorsport.R.layout.popup_course_sort;
    }

    class SortAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {

        private SortAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SelectBean item) {
            // Both colour branches are needed because a recycled row may still carry the previous
            // highlight.
            if(item.isSelect()) {
                helper.setTextColor(com.telnebex.motorsport.R.id.tvName, ContextCompat.getColor(getContext(),com.telnebex.motorsport.R.color.colorAccent));
            }else{
                helper.setTextColor(com.telnebex.motorsport.R.id.tvName, ContextCompat.getColor(getContext(),com.telnebex.motorsport.R.color.font_black));
            }
            helper.setVisible(com.telnebex.motorsport.R.id.ivSelect,item.isSelect());
            helper.setText(com.telnebex.motorsport.R.id.tvName,item.getContent());
        }
    }

    public interface MyClick {
        void onItemClick(String id);
    }

}
