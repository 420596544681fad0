package com.baidu.location;

/** Stand-in for Baidu's LocationClientOption (no Baidu service): whether a fix also looks up its city. */
public class LocationClientOption {
    boolean isNeedAddress;

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }
}
