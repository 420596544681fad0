/*
 * Each start() launches one read on a new thread. The delayed report checks the shared started
 * flag on the main thread, so a stop() before it fires drops it, and only a start() after stop()
 * reads again.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Baidu's LocationClient (no Baidu service, no device of its own): on start it reads the
 * newest last known location of the platform's enabled providers (and, when asked, its city from the
 * Geocoder) on a background thread, then reports it a moment later on the main thread: type 61 with a fix, TypeServerError without one. Nothing is reported after stop.
 */
public class LocationClient {
    private static final long REPORT_DELAY_MS = 500;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            locate();
        }
    }

    public void stop() {
        started = false;
    }

    private void locate() {
        final boolean needAddress = option.isNeedAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation location = read(needAddress);
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                                listener.onReceiveLocation(location);
                            }
                        }
                    }
                }, REPORT_DELAY_MS);
            }
        }).start();
    }

    private BDLocation read(boolean needAddress) {
        BDLocation result = new BDLocation();
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            result.setLocType(BDLocation.TypeServerError);
            return result;
        }
        // Here a fix from any provider, network ones included, is typed GPS, and the city stays
        // empty unless the Geocoder names one.
        result.setLocType(BDLocation.TypeGpsLocation);
        result.setLatitude(best.getLatitude());
        result.setLongitude(best.getLongitude());
        result.setCity("");
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    if (address.getLocality() != null) {
                        result.setCity(address.getLocality());
                    }
                }
            } catch (Exception e) {
                // no geocoding service: the fix keeps an empty city
            }
        }
        return result;
    }
}
