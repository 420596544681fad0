package com.baidu.mapapi.map;

/** Stand-in for Baidu's BitmapDescriptor (no renderer): a marker icon, by drawable resource. */
public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
