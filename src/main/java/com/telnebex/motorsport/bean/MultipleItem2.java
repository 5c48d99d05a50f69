/*
 * Leaf row of the expandable list, reporting view type 2 and holding no children.
 */
package com.telnebex.motorsport.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem2 implements MultiItemEntity {
    public String name;

    @Override
    public int getItemType() {
        return 2;
    }
}
