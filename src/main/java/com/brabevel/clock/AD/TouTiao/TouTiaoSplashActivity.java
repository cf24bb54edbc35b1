/*
 * Shows a TouTiao splash ad in a full-screen container built in code. onCreate reads the splash
 * code ID from ADSDK, builds an AdSlot and asks the TTAdNative from TTAdManagerHolder to load it.
 * An error and a timeout each report failure once through the static ADSDK.mOnADResultListener,
 * then the activity finishes.
 */
package com.brabevel.clock.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.AD.LogUtil;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * 头条开屏广告，超时或失败后通过 ADSDK.mOnADResultListener 回报一次并关闭。
 */
public class TouTiaoSplashActivity extends Activity {
    private static final String TAG = "TouTiaoSplashActivity00";
    private boolean mHasResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or requestWindowFeature throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        FrameLayout mSplashContainer = new FrameLayout(this);
        setContentView(mSplashContainer);

        String codeId = ADSDK.getT_SPLASH_ID(this);
        LogUtil.d(TAG, "TT开屏ID:" + codeId);
        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .build();
        // The trailing 3000 is the load timeout in milliseconds. If it passes, onTimeout runs
        // instead of onError.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                result(false, "TT开屏失败:" + code + "：" + message);
            }

            @Override
            public void onTimeout() {
                // A timeout is reported as a failure with no SDK error code.
                result(false, "TT开屏超时");
            }
        }, 3000);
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
