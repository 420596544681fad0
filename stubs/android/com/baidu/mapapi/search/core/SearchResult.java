package com.baidu.mapapi.search.core;

/** Stand-in for Baidu's SearchResult (no Baidu service): whether a search found anything. */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error;
}
