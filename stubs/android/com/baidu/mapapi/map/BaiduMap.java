package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Baidu's BaiduMap (no renderer): keeps the overlays and the map status of its MapView. */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private final MapView view;
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(null, 12);

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** One map type only. */
    public void setMapType(int type) {
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
        view.update();
    }

    public void clear() {
        overlays.clear();
        view.update();
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        view.update();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    int overlayCount() {
        return overlays.size();
    }
}
