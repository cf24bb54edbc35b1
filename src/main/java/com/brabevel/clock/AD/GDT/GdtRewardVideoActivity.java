/*
 * Runs a GDT reward video in its own activity. onCreate picks a slot ID from a rotation index
 * stored through ADSDK, builds a RewardVideoAD with this activity as the listener and starts
 * loading. Closing reports success and an error reports failure. Both go through result, which
 * forwards the outcome once to the static ADSDK.mOnADResultListener and then finishes, so the
 * caller must set that listener before starting the activity.
 */
package com.brabevel.clock.AD.GDT;

import android.app.Activity;
import android.os.Bundle;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.AD.LogUtil;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * 优量汇激励视频，5个广告位轮流使用，关闭或失败后通过 ADSDK.mOnADResultListener 回报一次并关闭。
 */
public class GdtRewardVideoActivity extends Activity implements RewardVideoADListener {
    private static final String TAG = "GdtRewardVideoActivity00";
    /**
     * Guards result so that later callbacks, such as a close after an error, cannot report a
     * second time or call finish again.
     */
    private boolean mHasResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String posId = getRewardID();
        LogUtil.d(TAG, "GDT激励视频ID:" + posId);
        // Passing this as the listener routes the SDK callbacks to onADClose and onError below.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(this, posId, this);
        rewardVideoAD.loadAD();
    }

    /**
     * 取当前序号(1-5)的广告位，并把序号推进到下一个，5之后回到1
     */
    private String getRewardID() {
        int num = ADSDK.getGDTRewardNum(this);
        // A stored value outside 1 to 5, such as 0 on the first run, restarts the rotation at slot
        // 1.
        if (num < 1 || num > 5) {
            num = 1;
        }
        // The next index is saved before the ID is returned, so a failed load still advances the
        // rotation. 1 becomes 2, 4 becomes 5, and 5 wraps to 5 % 5 + 1 = 1.
        ADSDK.setGDTRewardNum(this, num % 5 + 1);
        switch (num) {
            case 2:
                return ADSDK.getG_REWARD_VIDEO_ID2(this);
            case 3:
                return ADSDK.getG_REWARD_VIDEO_ID3(this);
            case 4:
                return ADSDK.getG_REWARD_VIDEO_ID4(this);
            case 5:
                return ADSDK.getG_REWARD_VIDEO_ID5(this);
            default:
                return ADSDK.getG_REWARD_VIDEO_ID1(this);
        }
    }

    @Override
    public void onADClose() {
        result(true, "GDT激励视频关闭");
    }

    @Override
    public void onError(AdError adError) {
        result(false, "GDT激励视频失败:" + adError.getErrorCode() + "：" + adError.getErrorMsg());
    }

    /**
     * 只回报一次
     */
    private void result(boolean isSuccess, String message) {
        if (mHasResult) {
            return;
        }
        mHasResult = true;
        LogUtil.d(TAG, message);
        // The listener may be unset; the activity still finishes either way.
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuccess, message);
        }
        finish();
    }
}
