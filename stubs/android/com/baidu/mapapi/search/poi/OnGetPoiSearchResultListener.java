package com.baidu.mapapi.search.poi;

/** Stand-in for Baidu's OnGetPoiSearchResultListener (no Baidu service). */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);
}
