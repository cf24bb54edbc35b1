// Stand-in for the TT (ByteDance / Pangle) ad SDK: a plain placeholder that loads no ad; every load
// reports "no ad" through its listener, posted to the main thread with
// android.os.Handler(Looper.getMainLooper()).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager sAdManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
