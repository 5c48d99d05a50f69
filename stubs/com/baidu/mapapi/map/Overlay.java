// Stand-in for the Baidu map SDK: something added on the map (kept, not drawn).
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    BaiduMap map;
    int zIndex;
    Bundle extraInfo;

    public void setZIndex(int zIndex) { this.zIndex = zIndex; }
    public int getZIndex() { return zIndex; }
    public Bundle getExtraInfo() { return extraInfo; }

    public void remove() {
        if (map != null) map.overlays.remove(this);
        map = null;
    }
}
