// Stand-in for the TT ad SDK: the init config of the plain stand-in TTAdSdk, which loads no ad and
// reports that through its listeners on the main thread.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private final String mAppId;

    private TTAdConfig(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    public static class Builder {
        private String mAppId;

        public Builder appId(String appId) {
            mAppId = appId;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(mAppId);
        }
    }
}
