package com.brabevel.clock.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the consent flag in SharedPreferences, and the last chosen ringtone in memory.
 */
public class SPUtils {

    /**
     * 最近一次选择的铃声，"无" 表示没有铃声
     */
    public static String Music = "无";

    /**
     * 是否已同意服务协议和隐私政策，默认 false
     */
    public static boolean getBooleanData(Context context) {
        SharedPreferences share = context.getSharedPreferences("SPUtils", Context.MODE_PRIVATE);
        return share.getBoolean("agree", false);
    }

    public static void setBooleanData(Context context, boolean isChecked) {
        SharedPreferences share = context.getSharedPreferences("SPUtils", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean("agree", isChecked);
        editor.commit();
    }
}
