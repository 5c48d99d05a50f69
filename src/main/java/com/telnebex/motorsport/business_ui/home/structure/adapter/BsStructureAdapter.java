/*
 * Renders a three-level organisation tree as an expandable list. Level 0 and level 1 rows toggle
 * their children on click, while level 2 rows are leaves that show only a name. Item types 0 to 2
 * select one of three layouts, and convert casts each item to its MultipleItem class by that type,
 * so getItemType must match the object's class. With isOnlyExpandOne set, opening a level 0 row
 * first collapses every expanded row, so at most one level 0 branch stays open.
 */
package com.telnebex.motorsport.business_ui.home.structure.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.MultipleItem0;
import com.telnebex.motorsport.bean.MultipleItem1;
import com.telnebex.motorsport.bean.MultipleItem2;

import java.util.List;

public class BsStructureAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Values returned by getItemType. The constructor registers each one to a layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * Off by default, so several level 0 branches may be open at once.
     */
    private boolean isOnlyExpandOne = false;
    public BsStructureAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_bs_structure0);
        addItemType(TYPE_LEVEL_1, R.layout.item_bs_structure1);
        addItemType(TYPE_LEVEL_2, R.layout.item_bs_structure2);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()){
            case TYPE_LEVEL_0:
                final MultipleItem0 item0 = (MultipleItem0) item;
                // The arrow points right while collapsed and down while expanded. It is set on
                // every bind from the item's current state.
                helper.setImageResource(R.id.ivArrow, !item0.isExpanded() ? R.drawable.bs_ic_expand_right : R.drawable.bs_ic_expand_down);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing rows above shifts this row.
                        final int pos = helper.getAdapterPosition();
                        if (item0.isExpanded()) {
                            collapse(pos,false);
                        } else {
                            if (isOnlyExpandOne){
                                //1.获取点击的item并保存
                                IExpandable clickItem = (IExpandable) getData().get(pos);
                                //2.遍历整个list，将已经展开的item关闭掉
                                for (int i = getHeaderLayoutCount(); i < getData().size(); i++) {
                                    // Collapsing a row removes its children from the data, so
                                    // later rows move up while the loop runs.
                                    if (((IExpandable) getData().get(i)).isExpanded()) {
                                        collapse(i,false);
                                    }
                                }
                                //3.再次判断点击的item在list中的位置[很可能的情况：clickItem在list中的存储位置偏移到其它位置]
                                int finallyPosition = getData().indexOf(clickItem) + getHeaderLayoutCount();
                                // Example: the data holds A (expanded, with children a1 and a2)
                                // and then B at index 3. Clicking B collapses A, leaving A, B, so
                                // indexOf(B) is 1. With no header, B expands at 1 rather than at
                                // the stale 3.
                                expand(finallyPosition,false);
                            } else {
                                expand(pos,false);
                            }
                        }
                    }
                });
                helper.setText(R.id.tvName, item0.name);
                break;
            case TYPE_LEVEL_1:
                final MultipleItem1 item1 = (MultipleItem1) item;
                helper.setImageResource(R.id.ivArrow, !item1.isExpanded() ? R.drawable.bs_ic_expand_right : R.drawable.bs_ic_expand_down);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int pos = helper.getAdapterPosition();
                        // Level 1 rows toggle on their own, and isOnlyExpandOne is not applied at
                        // this level.
                        if (item1.isExpanded()) {
                            collapse(pos,false);
                        } else {
                            expand(pos,false);
                        }
                    }
                });
                helper.setText(R.id.tvName, item1.name);
                break;
            case TYPE_LEVEL_2:
                final MultipleItem2 item2 = (MultipleItem2) item;
                helper.setText(R.id.tvName, item2.name);
                break;
        }
    }

    public boolean isOnlyExpandOne() {
        return isOnlyExpandOne;
    }

    public void setOnlyExpandOne(boolean onlyExpandOne) {
        isOnlyExpandOne = onlyExpandOne;
    }
}
