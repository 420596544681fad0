package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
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
 * Geocoder (its listener form on API 33+, else a background thread) and delivers the result on the main
 * thread afterwards. The Geocoder has no pages, so only page 0 finds anything; a missing or failing
 * Geocoder finds nothing.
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
        Context context = SDKInitializer.getContext();
        if (context == null || option.pageNum > 0 || !Geocoder.isPresent()) {
            deliver(null, option);
            return true;
        }
        final Geocoder geocoder = new Geocoder(context, Locale.CHINA);
        final String name = option.city + option.keyword;
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                geocoder.getFromLocationName(name, 10, new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        deliver(addresses, option);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        deliver(null, option);
                    }
                });
            } catch (Exception e) {
                deliver(null, option);
            }
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    try {
                        addresses = geocoder.getFromLocationName(name, 10);
                    } catch (Exception e) {
                        // no geocoding service: nothing found
                    }
                    deliver(addresses, option);
                }
            }).start();
        }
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
