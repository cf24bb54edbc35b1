/*
 * Logging helper whose debug output appears only in debuggable builds, plus the build check that
 * ADSDK also uses to skip ads.
 */
package com.brabevel.clock.AD;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.brabevel.clock.MyApp.MyApp;

public final class LogUtil {
    public static void d(String tag, String msg) {
        if (isDebugVersion(MyApp.getContext())) {
            Log.d(tag, msg);
        }
    }

    /**
     * 区分正式版本和测试版本
     */
    public static boolean isDebugVersion(Context context) {
        boolean isDebug = false;
        try {
            // Reads FLAG_DEBUGGABLE from the application info; any failure is printed and counts
            // as a release build.
            isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDebug;
    }

}
