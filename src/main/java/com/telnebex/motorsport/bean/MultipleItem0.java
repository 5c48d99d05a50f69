/*
 * Top node of a three-level expandable list: it reports view type 0 and level 0, and holds
 * MultipleItem1 children through the library's expandable-item base.
 */
package com.telnebex.motorsport.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem0 extends AbstractExpandableItem<MultipleItem1> implements MultiItemEntity {

    public String name;

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
