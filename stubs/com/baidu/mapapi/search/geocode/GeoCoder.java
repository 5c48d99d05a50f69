// Stand-in for the Baidu search SDK: geocoding through android.location.Geocoder, answered on the main thread.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class GeoCoder {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private volatile boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) { listener = l; }

    private interface Lookup { List<Address> run(Geocoder g) throws Exception; }

    private void lookup(final Lookup lookup, final boolean reverse, final LatLng point) {
        new Thread(() -> {
            List<Address> found = null;
            boolean failed = false;
            try {
                if (SDKInitializer.getContext() == null || !Geocoder.isPresent()) failed = true;
                else found = lookup.run(new Geocoder(SDKInitializer.getContext()));
            } catch (Exception e) {
                failed = true;
            }
            final List<Address> list = found == null ? Collections.<Address>emptyList() : found;
            // Every failure, including a missing context or no platform geocoder, becomes
            // NETWORK_ERROR, while the Baidu SDK reports such cases with more distinct error
            // codes.
            final SearchResult.ERRORNO error = failed ? SearchResult.ERRORNO.NETWORK_ERROR
                    : list.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
            MAIN.post(() -> {
                if (destroyed || listener == null) return;
                if (reverse) {
                    ReverseGeoCodeResult r = new ReverseGeoCodeResult();
                    r.error = error;
                    r.location = point;
                    for (Address a : list) {
                        if (r.address == null) r.address = a.getAddressLine(0);
                        // Each platform address becomes one PoiInfo, so poiList holds at most ten
                        // address entries rather than the nearby places the Baidu service lists.
                        PoiInfo poi = new PoiInfo();
                        poi.name = a.getFeatureName() != null ? a.getFeatureName() : a.getAddressLine(0);
                        poi.address = a.getAddressLine(0);
                        poi.location = a.hasLatitude() ? new LatLng(a.getLatitude(), a.getLongitude()) : point;
                        r.poiList.add(poi);
                    }
                    listener.onGetReverseGeoCodeResult(r);
                } else {
                    GeoCodeResult r = new GeoCodeResult();
                    r.error = error;
                    if (!list.isEmpty() && list.get(0).hasLatitude()) {
                        r.location = new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude());
                        r.address = list.get(0).getAddressLine(0);
                    }
                    listener.onGetGeoCodeResult(r);
                }
            });
        }).start();
    }

    public boolean geocode(final GeoCodeOption option) {
        lookup(g -> g.getFromLocationName((option.city + " " + option.address).trim(), 1), false, null);
        return true;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        final LatLng p = option.location;
        if (p == null) return false;
        lookup(g -> g.getFromLocation(p.latitude, p.longitude, 10), true, p);
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
