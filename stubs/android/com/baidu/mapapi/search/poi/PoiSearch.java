/*
 * searchInCity joins city and keyword with nothing between them into one Geocoder query for at
 * most ten matches, and it always returns true, even when nothing is found. Matches lacking
 * coordinates are dropped, and a missing name or city falls back to the option's keyword or city.
 */
package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Baidu's PoiSearch (no Baidu service): hands the city and keyword on to the platform's
 * Geocoder on a background thread and delivers the result on the main thread afterwards; a missing or
 * failing Geocoder finds nothing.
 */
public class PoiSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private volatile boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(final PoiCitySearchOption option) {
        final Context context = SDKInitializer.getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Address> addresses = null;
                try {
                    addresses = new Geocoder(context, Locale.CHINA).getFromLocationName(option.city + option.keyword, 10);
                } catch (Exception e) {
                    // no geocoding service: nothing found
                }
                deliver(addresses, option);
            }
        }).start();
        return true;
    }

    public void destroy() {
        destroyed = true;
    }

    private void deliver(List<Address> addresses, PoiCitySearchOption option) {
        final PoiResult result = new PoiResult(toPois(addresses, option));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    private static List<PoiInfo> toPois(List<Address> addresses, PoiCitySearchOption option) {
        List<PoiInfo> pois = new ArrayList<>();
        if (addresses == null) {
            return pois;
        }
        for (Address address : addresses) {
            if (!address.hasLatitude() || !address.hasLongitude()) {
                continue;
            }
            PoiInfo poi = new PoiInfo();
            poi.name = address.getFeatureName() != null ? address.getFeatureName() : option.keyword;
            poi.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
            poi.city = address.getLocality() != null ? address.getLocality() : option.city;
            poi.location = new LatLng(address.getLatitude(), address.getLongitude());
            pois.add(poi);
        }
        return pois;
    }
}
