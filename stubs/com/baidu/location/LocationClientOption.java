// Stand-in for the Baidu location SDK: how the LocationClient locates.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public enum BDLocationPurpose { SignIn, Sport, Transport }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private BDLocationPurpose purpose;
    private String coorType = "bd09ll";
    private int scanSpan;
    private boolean needAddress, needDescribe, needPoiList, needDirect, needAltitude;
    private boolean locationNotify, openGps, ignoreKillProcess = true, ignoreCacheException = true, autoNotify;

    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public String getCoorType() { return coorType; }
    public void setCoorType(String type) { coorType = type; }
    /** Milliseconds between fixes; below 1000 locates once, unless auto-notify mode reports every move. */
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int ms) { scanSpan = ms; }
    public boolean isNeedAddress() { return needAddress; }
    public void setIsNeedAddress(boolean b) { needAddress = b; }
    /**
     * The describe, direct and altitude flags are stored but BDLocation here has no matching
     * getters, unlike Baidu, whose BDLocation offers location description, direction and altitude.
     */
    public void setIsNeedLocationDescribe(boolean b) { needDescribe = b; }
    public boolean isNeedLocationPoiList() { return needPoiList; }
    public void setIsNeedLocationPoiList(boolean b) { needPoiList = b; }
    public void setNeedDeviceDirect(boolean b) { needDirect = b; }
    public void setIsNeedAltitude(boolean b) { needAltitude = b; }
    public boolean isLocationNotify() { return locationNotify; }
    public void setLocationNotify(boolean b) { locationNotify = b; }
    public boolean isOpenGps() { return openGps; }
    public void setOpenGps(boolean b) { openGps = b; }
    public void setOpenAutoNotifyMode() { autoNotify = true; }
    public boolean isAutoNotify() { return autoNotify; }
    public void setIgnoreKillProcess(boolean b) { ignoreKillProcess = b; }
    public void SetIgnoreCacheException(boolean b) { ignoreCacheException = b; }
    public BDLocationPurpose getLocationPurpose() { return purpose; }
    public void setLocationPurpose(BDLocationPurpose p) { purpose = p; }
}
