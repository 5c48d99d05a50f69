package com.telnebex.motorsport.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 收藏数据多类型网络实体类
 */
public class CollectCancelBean implements MultiItemEntity {
    /**
     * itemType is fixed at construction and has no setter; select and cancel both start false.
     */
    private int itemType;

    public boolean select;
    public boolean cancel;

    public CollectCancelBean(int itemType){
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
