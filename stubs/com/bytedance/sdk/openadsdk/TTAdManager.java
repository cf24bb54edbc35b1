// Stand-in for the TT ad SDK: hands out the plain stand-in TTAdNative, which loads no ad and reports
// that through its listeners on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
