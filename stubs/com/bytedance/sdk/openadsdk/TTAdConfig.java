// Stand-in for the TT ad SDK: the init config of the plain stand-in TTAdSdk, which loads no ad and
// reports that through its listeners on the main thread.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
