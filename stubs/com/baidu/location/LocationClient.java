// Stand-in for the Baidu location SDK: locates through Android's LocationManager and Geocoder, answers on the main thread.
package com.baidu.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final Geocoder geocoder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private int foregroundId = -1;

    private final LocationListener updates = new LocationListener() {
        @Override public void onLocationChanged(Location l) {
            if (option.getScanSpan() < 1000 && !option.isAutoNotify()) manager().removeUpdates(this);
            deliver(l);
        }
        @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
        @Override public void onProviderEnabled(String provider) {}
        @Override public void onProviderDisabled(String provider) {}
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        geocoder = new Geocoder(this.context);
    }

    public void setLocOption(LocationClientOption option) { if (option != null) this.option = option; }
    public LocationClientOption getLocOption() { return option; }
    public void registerLocationListener(BDLocationListener l) { if (l != null && !listeners.contains(l)) listeners.add(l); }
    public void unRegisterLocationListener(BDLocationListener l) { listeners.remove(l); }
    public boolean isStarted() { return started; }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void start() {
        if (started) return;
        started = true;
        requestLocation();
    }

    public void requestLocation() {
        LocationManager lm = manager();
        List<String> providers = new ArrayList<>();
        if (option.isOpenGps() && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) providers.add(LocationManager.GPS_PROVIDER);
        if (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) providers.add(LocationManager.NETWORK_PROVIDER);
        try {
            lm.removeUpdates(updates);
            for (String p : providers) lm.requestLocationUpdates(p, Math.max(option.getScanSpan(), 0), 0, updates, Looper.getMainLooper());
        } catch (SecurityException e) {
            providers.clear();
        }
        // A failed fix carries locType 0 here, while the Baidu SDK reports an error type such as
        // 62 or 167.
        if (providers.isEmpty()) deliver(null);
    }

    public void stop() {
        started = false;
        manager().removeUpdates(updates);
    }

    public void restart() {
        stop();
        start();
    }

    public void enableLocInForeground(int id, Notification notification) {
        // Only posts the notification; unlike the Baidu SDK, this stub does not move location into
        // a foreground service.
        foregroundId = id;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }

    public void disableLocInForeground(boolean removeNotification) {
        if (removeNotification && foregroundId != -1)
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(foregroundId);
        foregroundId = -1;
    }

    /** A null fix delivers an empty location (no coordinates, address ""). */
    private void deliver(Location l) {
        final BDLocation b = new BDLocation();
        if (l != null) {
            // Android's WGS-84 coordinates are passed on unchanged and the coorType option is
            // ignored, unlike the Baidu SDK, which returns coordinates converted to the requested
            // type such as bd09ll.
            b.latitude = l.getLatitude();
            b.longitude = l.getLongitude();
            b.locType = LocationManager.GPS_PROVIDER.equals(l.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
            b.speed = l.hasSpeed() ? l.getSpeed() * 3.6f : 0;
            b.gpsAccuracyStatus = !l.hasAccuracy() ? BDLocation.GPS_ACCURACY_UNKNOWN : l.getAccuracy() <= 20
                    ? BDLocation.GPS_ACCURACY_GOOD : l.getAccuracy() <= 100 ? BDLocation.GPS_ACCURACY_MID : BDLocation.GPS_ACCURACY_BAD;
        }
        if (l == null || !(option.isNeedAddress() || option.isNeedLocationPoiList()) || !Geocoder.isPresent()) {
            post(b);
            return;
        }
        new Thread(() -> {
            try {
                List<android.location.Address> found = geocoder.getFromLocation(b.latitude, b.longitude, 10);
                if (found != null && !found.isEmpty()) {
                    android.location.Address a = found.get(0);
                    b.province = a.getAdminArea();
                    b.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                    b.district = a.getSubLocality();
                    b.address = new Address(a.getAddressLine(0));
                    if (option.isNeedLocationPoiList())
                        for (android.location.Address p : found)
                            if (p.getFeatureName() != null) b.poiList.add(new Poi(p.getFeatureName()));
                }
            } catch (Exception ignored) {
            }
            post(b);
        }).start();
    }

    private void post(final BDLocation b) {
        main.post(() -> {
            for (BDLocationListener l : listeners) l.onReceiveLocation(b);
        });
    }
}
