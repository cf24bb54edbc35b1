// Stand-in for the TT ad SDK: the ad request (code id) passed to the plain stand-in TTAdNative,
// which loads no ad and reports that through its listeners on the main thread.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private final String mCodeId;

    private AdSlot(String codeId) {
        mCodeId = codeId;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public static class Builder {
        private String mCodeId;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(mCodeId);
        }
    }
}
