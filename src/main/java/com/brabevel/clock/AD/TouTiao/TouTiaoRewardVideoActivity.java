/*
 * Loads a TouTiao reward video in its own activity, using one of five slot IDs chosen by a
 * rotation index kept through ADSDK. onCreate builds an AdSlot for that ID and asks the manager
 * from TTAdManagerHolder to load it. The listener shown handles onError, which reports failure
 * once through the static ADSDK.mOnADResultListener and then finishes.
 */
package com.brabevel.clock.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.AD.LogUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 头条激励视频，5个广告位轮流使用，失败后通过 ADSDK.mOnADResultListener 回报一次并关闭。
 */
public class TouTiaoRewardVideoActivity extends Activity {
    private static final String TAG = "TouTiaoRewardVideoActivity00";
    /**
     * Keeps result from reporting or finishing more than once.
     */
    private boolean mHasResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String codeId = getRewardID();
        LogUtil.d(TAG, "TT激励视频ID:" + codeId);
        // TTAdManagerHolder.init must already have run so that the manager is configured with an
        // app ID.
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .build();
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                result(false, "TT激励视频失败:" + code + "：" + message);
            }
        });
    }

    /**
     * 取当前序号(1-5)的广告位，并把序号推进到下一个，5之后回到1
     */
    private String getRewardID() {
        int num = ADSDK.getTTRewardNum(this);
        // An unset or out-of-range stored index, for example 0, falls back to slot 1.
        if (num < 1 || num > 5) {
            num = 1;
        }
        // The index is saved before loading, so even a failed request moves the next call to the
        // following slot. From 5 it wraps to 5 % 5 + 1 = 1.
        ADSDK.setTTRewardNum(this, num % 5 + 1);
        switch (num) {
            case 2:
                return ADSDK.getT_REWARD_VIDEO_ID2(this);
            case 3:
                return ADSDK.getT_REWARD_VIDEO_ID3(this);
            case 4:
                return ADSDK.getT_REWARD_VIDEO_ID4(this);
            case 5:
                return ADSDK.getT_REWARD_VIDEO_ID5(this);
            default:
                return ADSDK.getT_REWARD_VIDEO_ID1(this);
        }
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
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuccess, message);
        }
        finish();
    }
}
