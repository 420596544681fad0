package com.example.administrator.headpointclient.utils;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.example.administrator.headpointclient.App;
import com.example.administrator.headpointclient.event.EventClass;
import com.example.administrator.headpointclient.service.LocationService;

import org.greenrobot.eventbus.EventBus;

/**
 * 定位: asks for the location permission where needed, then takes one fix and posts it (or the failure)
 * as a LocationEvent.
 */
public class LocationUtils {
    public static final int REQUEST_CODE = 0x10c;
    /** The service the listener is registered with: one per App. */
    private static LocationService registered;

    public static void initLocationPermision() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
            return;
        }
        // utilcode's own permission screen is an AndroidX activity, which this support-library app cannot host:
        // ask from the top screen, whose BaseActivity hands the answer to onPermissionResult
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            onPermissionResult(false);
            return;
        }
        ActivityCompat.requestPermissions(top, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_CODE);
    }

    public static void onPermissionResult(boolean granted) {
        // Either one is enough: an approximate fix still gives the city.
        if (granted) {
            startLocation();
        } else {
            EventBus.getDefault().post(new EventClass.LocationEvent(new BDLocation(), false));
        }
    }

    private static void startLocation() {
        final LocationService service = ((App) App.getInstance()).locationService;
        if (registered != service) {
            registered = service;
            service.registerListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    int type = bdLocation.getLocType();
                    boolean isSucceed = type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                            || type == BDLocation.TypeOffLineLocation;
                    // Stopped before posting, so a receiver that starts a new fix is not stopped.
                    service.stop();
                    EventBus.getDefault().post(new EventClass.LocationEvent(bdLocation, isSucceed));
                }
            });
        }
        service.start();
    }
}
