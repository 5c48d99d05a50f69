/*
 * Displays HomeBean shop items in two row layouts chosen per item. The constructor installs a
 * MultiTypeDelegate that returns each entity's getType, and registers type 0 to item_home_shop0
 * and type 1 to item_home_shop1. convert then fills the name and a yuan-prefixed price and loads
 * the image with a rounding value that depends on the row's view type.
 */
package com.telnebex.motorsport.custom_ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.telnebex.base.util.ImageLoad;
import com.telnebex.motorsport.Constant;
import com.telnebex.motorsport.R;
import com.telnebex.motorsport.bean.home.HomeBean;

import java.util.List;

public class HomeShopAdapter extends BaseQuickAdapter<HomeBean.ShopBean, BaseViewHolder> {


    private List<HomeBean.ShopBean> list;

    public HomeShopAdapter() {
        // Passing null gives no fixed layout id or initial data; layouts come from the delegate
        // registered below.
        super(null);

        setMultiTypeDelegate(new MultiTypeDelegate<HomeBean.ShopBean>() {
            @Override
            protected int getItemType(HomeBean.ShopBean entity) {
                //根据你的实体类来判断布局类型
                return entity.getType();
            }
        });
        //绑定布局
        getMultiTypeDelegate().registerItemType(0, R.layout.item_home_shop0)
                .registerItemType(1, R.layout.item_home_shop1);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeBean.ShopBean item) {
        helper.setText(R.id.tvName,item.getShop_name())
                .setText(R.id.tvPrice,"￥"+item.getShop_price());

        ImageView imageView = (ImageView) helper.getView(R.id.ivPhoto);
        int itemViewType = helper.getItemViewType();
        // Example: an item whose getType is 1 is inflated from item_home_shop1 and loaded with 2,
        // while type 0 uses 5. Any other type matches no case, so its image is not loaded here.
        switch (itemViewType){
            case 0:
                ImageLoad.loadRound(mContext,5,imageView,Constant.IMAGE_URL + item.getShop_img(), R.drawable.ic_base_no_data);
                break;
            case 1:
                ImageLoad.loadRound(mContext,2,imageView,Constant.IMAGE_URL + item.getShop_img(), R.drawable.ic_base_no_data);
                break;
        }
    }
}
