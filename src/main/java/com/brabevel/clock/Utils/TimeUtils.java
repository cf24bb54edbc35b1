/*
 * Two static helpers built on the clock: one turns the current time into a digit string for use as
 * an ID, and one counts whole days since the package was first installed.
 */
package com.brabevel.clock.Utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * 以当前时间生成ID，例如 20240105093012345 (yyyyMMddHHmmssSSS)，前8位是日期
     */
    public static String createID() {
        // A new formatter is created on each call, so no SimpleDateFormat instance is shared
        // between threads; two calls in the same millisecond return the same string.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return format.format(new Date());
    }

    /**
     * 安装至今的整天数；取不到安装时间时返回0
     */
    public static int getAPKTime(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long time = System.currentTimeMillis() - firstInstallTime;
            // Divides by 86,400,000 ms per day and truncates; for example, 129,600,000 ms (1.5
            // days) gives 1.
            return (int) (time / (24L * 60 * 60 * 1000));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup throws NameNotFoundException.
        return 0;
    }
}
