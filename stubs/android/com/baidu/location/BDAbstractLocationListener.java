package com.baidu.location;

/** Stand-in for Baidu's BDAbstractLocationListener (no Baidu service): receives each fix or failure. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation bdLocation);
}
