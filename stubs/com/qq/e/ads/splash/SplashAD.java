// Stand-in for the GDT ad SDK splash ad: loads no ad and reports that through
// SplashADListener.onNoAD, posted to the main thread with Handler(Looper.getMainLooper()).
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final String mPosId;
    private final SplashADListener mListener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        mPosId = posId;
        mListener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onNoAD(new AdError(-1, "stand-in SDK: no ad for splash " + mPosId));
                }
            }
        });
    }
}
