/*
 * Wraps a single LocationClient per instance. The constructor applies a default option set, and
 * screens register and unregister their own listeners. start and stop control updates for every
 * listener at once. The option last passed to setLocationOption is kept so getOption can report
 * it.
 */
package com.telnebex.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位: 全局一个 LocationClient, 各页面注册自己的监听
 */
public class LocationService {
    /**
     * One per service; every listener and option set here goes to this client.
     */
    private final LocationClient client;
    private LocationClientOption defaultOption;
    private LocationClientOption option;

    public LocationService(Context context) {
        client = new LocationClient(context);
        setLocationOption(getDefaultLocationClientOption());
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    /**
     * Null is ignored, so the previous option stays both stored and applied to the client.
     */
    public void setLocationOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
            client.setLocOption(option);
        }
    }

    /**
     * 默认参数: 高精度, bd09ll 坐标, 带地址与周边 poi
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built lazily once. Later calls return the same object, so any change a caller makes to
        // it shows up in every later call.
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.setOpenGps(true);
        }
        return defaultOption;
    }

    public LocationClientOption getOption() {
        return option;
    }

    public LocationClient getClient() {
        return client;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
