package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/** Stand-in for Qiniu's UpCompletionHandler: told on the main thread how an upload ended. */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
