/*
 * Runs a single callback on the main thread after a delay of ms milliseconds, always passing true;
 * a null listener makes the posted task do nothing.
 */
package com.brabevel.clock.Utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 延时回调：ms 毫秒后在主线程回调 result(true)
 */
public class HandlerUtil {

    public static void start(long ms, final OnTimeResult onTimeResult) {
        // The Handler is bound to the main looper, so start can be called from any thread and the
        // callback still runs on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onTimeResult != null) {
                    onTimeResult.result(true);
                }
            }
        }, ms);
    }

    public interface OnTimeResult {
        void result(boolean b);
    }
}
