package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

/** Stand-in for Qiniu's Configuration: the stand-in upload is local, so timeouts, https and zone are not used. */
public class Configuration {
    public static class Builder {
        public Builder connectTimeout(int seconds) {
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder responseTimeout(int seconds) {
            return this;
        }

        public Builder zone(FixedZone zone) {
            return this;
        }

        public Configuration build() {
            return new Configuration();
        }
    }
}
