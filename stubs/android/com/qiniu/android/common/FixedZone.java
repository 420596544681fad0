package com.qiniu.android.common;

/** Stand-in for Qiniu's FixedZone: the stand-in upload stores locally, so a zone only names a region. */
public class FixedZone {
    public static final FixedZone zone0 = new FixedZone();
}
