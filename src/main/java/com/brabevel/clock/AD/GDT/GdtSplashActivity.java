/*
 * Shows a GDT splash ad full screen in a container built in code, with no layout resource.
 * onCreate reads the splash slot ID from ADSDK and asks SplashAD to fetch the ad and show it in
 * that container. Dismissal reports success and no ad reports failure, both through the
 * report-once result method, which calls the static ADSDK.mOnADResultListener and finishes.
 */
package com.brabevel.clock.AD.GDT;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.brabevel.clock.AD.ADSDK;
import com.brabevel.clock.AD.LogUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 优量汇开屏广告，关闭或失败后通过 ADSDK.mOnADResultListener 回报一次并关闭。
 */
public class GdtSplashActivity extends Activity implements SplashADListener {
    private static final String TAG = "GdtSplashActivity00";
    private boolean mHasResult;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws, so these steps
        // cannot be reordered.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        FrameLayout mSplashContainer = new FrameLayout(this);
        setContentView(mSplashContainer);

        String posId = ADSDK.getG_SPLASH_ID(this);
        LogUtil.d(TAG, "GDT开屏ID:" + posId);
        // The last argument is the fetch delay in milliseconds, so 3000 means 3 seconds.
        SplashAD splashAD = new SplashAD(this, posId, this, 3000);
        splashAD.fetchAndShowIn(mSplashContainer);
    }

    @Override
    public void onADDismissed() {
        result(true, "GDT开屏关闭");
    }

    @Override
    public void onNoAD(AdError adError) {
        result(false, "GDT开屏失败:" + adError.getErrorCode() + "：" + adError.getErrorMsg());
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
