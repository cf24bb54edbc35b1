// Stand-in for the TT ad SDK ad loader: loads no ad and reports that through the listener's
// onError(code, message), posted to the main thread with Handler(Looper.getMainLooper()).
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
    }

    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener, int timeout) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(-1, "stand-in SDK: no ad for splash " + adSlot.getCodeId());
                }
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(-1, "stand-in SDK: no ad for reward video " + adSlot.getCodeId());
                }
            }
        });
    }
}
