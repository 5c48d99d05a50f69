/*
 * Middle node of the expandable list: it reports view type 1 and level 1 and holds MultipleItem2
 * children, so an adapter can tell it from the type-0 parent.
 */
package com.telnebex.motorsport.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem1 extends AbstractExpandableItem<MultipleItem2> implements MultiItemEntity {
    public String name;

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
