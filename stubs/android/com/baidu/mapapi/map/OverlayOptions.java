package com.baidu.mapapi.map;

/** Stand-in for Baidu's OverlayOptions (no renderer): something added to a map. */
public abstract class OverlayOptions {
}
