// Stand-in for the GDT ad SDK: reward video listener of the plain stand-in RewardVideoAD, which
// loads no ad and reports onError on the main thread.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {

    void onADClose();

    void onError(AdError error);
}
