/*
 * Full-screen launch screen that asks ADSDK for a splash ad and moves to MainActivity once ADSDK
 * reports back, whether or not an ad was shown.
 */
package com.brabevel.clock.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.brabevel.clock.Activitty.MainActivity;
import com.brabevel.clock.R;

public class SplashActivity extends Activity {
    private static final String TAG = "SplashActivity00";
    private Dialog mDialog;
    private Intent mIntent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ad_splash);



        showSplashAd();
    }

    private void showSplashAd() {
        ADSDK.getInstance().showAD(this, true,new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean isSuccess) {
                // The outcome is ignored: every result leads to MainActivity, and finish removes
                // this screen from the back stack.
                jumpMain();
            }
        });
    }

    private void jumpMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back and Home presses are consumed here and do nothing; every other key keeps the
            // default handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
