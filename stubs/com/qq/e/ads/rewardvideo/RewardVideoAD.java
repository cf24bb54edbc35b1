// Stand-in for the GDT ad SDK reward video ad: loads no ad and reports that through
// RewardVideoADListener.onError, posted to the main thread with Handler(Looper.getMainLooper()).
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private final String mPosId;
    private final RewardVideoADListener mListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onError(new AdError(-1, "stand-in SDK: no ad for reward video " + mPosId));
                }
            }
        });
    }
}
