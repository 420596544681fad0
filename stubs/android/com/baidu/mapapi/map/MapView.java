package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Stand-in for Baidu's MapView (no renderer): holds a BaiduMap, which keeps the markers and the map
 * status, and shows them as one line of text.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final TextView text;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8E8E8);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        update();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    void update() {
        MapStatus status = map.getMapStatus();
        String center = status.target == null ? "-" : String.format(Locale.US, "%.5f, %.5f", status.target.latitude, status.target.longitude);
        text.setText("地图 " + center + " 缩放 " + status.zoom + " 标记 " + map.overlayCount());
    }
}
