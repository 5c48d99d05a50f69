// Stand-in for MZBannerView (com.zhouwei.mzbanner)
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
