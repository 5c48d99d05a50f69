/*
 * Centered popup that lists SelectCourseBean titles in a vertical RecyclerView and reports a tap
 * through MyClick with the row index and that row's title, then closes itself. Callers configure
 * it with setData, setTitle and setMyClick. Data and a title set before the popup is created are
 * held in fields and applied in onCreate. setData called after creation also pushes the list
 * straight to the adapter.
 */
package com.telnebex.motorsport.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.telnebex.base.R;
import com.telnebex.motorsport.bean.bussiness.SelectCourseBean;

import java.util.ArrayList;
import java.util.List;

public class BsCourseSortPopup extends CenterPopupView {
    RecyclerView                 recyclerView;
    TextView                     tvTitle;
    /**
     * Starts as an empty list so onCreate can hand the adapter a non-null list even when setData
     * was never called.
     */
    List<SelectCourseBean>       list   = new ArrayList<>();
    String                       title  = "";
    SortAdapter                  adapter;
    public BsCourseSortPopup.MyClick myClick;

    public BsCourseSortPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(com.telnebex.motorsport.R.id.tvTitle);
        // The recyclerView id comes from the base module's R imported at the top, while the other
        // ids use the motorsport R.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SortAdapter(com.telnebex.motorsport.R.layout.item_popup_bs_course_sort);
        recyclerView.setAdapter(adapter);
        // The adapter is given the same list object the popup holds, so position i in a click maps
        // to list.get(i).
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Passes the position together with its title: tapping the third row sends index 2
                // and that bean's getTitle(). The popup closes after the callback returns.
                myClick.onItemClick(i,list.get(i).getTitle());
                dismiss();
            }
        });
        // An empty title, the field's default, leaves whatever text the layout's tvTitle already
        // shows.
        if(!title.equals("")){
            tvTitle.setText(title);
        }
    }

    public void setMyClick(BsCourseSortPopup.MyClick myClick) {
        this.myClick = myClick;
    }

    public void setData(List<SelectCourseBean> list) {
        this.list = list;
        // Before onCreate there is no adapter yet, so the stored list is applied when onCreate
        // creates one.
        if (adapter != null) {
            adapter.setNewData(list);
        }

    }

    /**
     * Only stores the value, which is applied when onCreate runs; unlike setData, it does not
     * touch a view that already exists.
     */
    public void setTitle(String title) {
        this.title = title;

    }

    public List<SelectCourseBean> getDate() {
        return list;
    }

    @Override
    protected int getImplLayoutId() {
        return com.telnebex.motorsport.R.layout.popup_course_sort;
    }

    class SortAdapter extends BaseQuickAdapter<SelectCourseBean, BaseViewHolder> {

        private SortAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SelectCourseBean item) {
            // The colour is set on every bind because row views are recycled.
            helper.setTextColor(com.telnebex.motorsport.R.id.tvName, ContextCompat.getColor(getContext(),com.telnebex.motorsport.R.color.font_black));
            helper.setText(com.telnebex.motorsport.R.id.tvName,item.getTitle());
            // the divider is hidden on the last row
            helper.setVisible(com.telnebex.motorsport.R.id.view,helper.getLayoutPosition() != (getDate().size()-1));
        }
    }

    public interface MyClick {
        void onItemClick(int index,String name);
    }

}
