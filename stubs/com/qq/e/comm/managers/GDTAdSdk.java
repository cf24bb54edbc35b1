// Stand-in for the GDT (Tencent Youlianghui) ad SDK: a plain placeholder that loads no ad;
// every ad object reports "no ad" through its listener, posted to the main thread
// with android.os.Handler(Looper.getMainLooper()). init has nothing to set up.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
