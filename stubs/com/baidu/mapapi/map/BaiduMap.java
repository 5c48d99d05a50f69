// Stand-in for the Baidu map SDK: the map's state, zoom limits, overlays and listeners (no drawing).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Overlay> overlays = new ArrayList<>();
    private final MapView view;
    private LatLng target = new LatLng(39.915, 116.404);
    private float zoom = 12, maxZoom = 21, minZoom = 4;
    OnMapTouchListener touchListener;
    OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = Math.max(max, min);
        minZoom = Math.min(max, min);
        zoom = Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    public void setOnMapTouchListener(OnMapTouchListener l) { touchListener = l; }

    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    /**
     * Applies the centre and the clamped zoom at once, while the Baidu SDK animates the map to
     * them.
     */
    public void animateMapStatus(MapStatusUpdate u) {
        if (u.target != null) target = u.target;
        zoom = Math.max(minZoom, Math.min(maxZoom, u.zoom));
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, new Point(view.getWidth() / 2, view.getHeight() / 2));
    }

    public Projection getProjection() { return new Projection(this); }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay o = options.create();
        o.map = this;
        overlays.add(o);
        return o;
    }

    public List<Overlay> getOverlays() { return new ArrayList<>(overlays); }

    public void clear() { overlays.clear(); }
}
