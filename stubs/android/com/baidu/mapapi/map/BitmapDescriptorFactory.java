package com.baidu.mapapi.map;

/** Stand-in for Baidu's BitmapDescriptorFactory (no renderer). */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
