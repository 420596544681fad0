package com.qiniu.android.storage;

/** Stand-in for Qiniu's UploadOptions: callers pass null. */
public class UploadOptions {
}
