/*
 * Wraps one Activity and changes its window's status bar: colour, full-screen hiding, and dark or
 * light icons. Each call acts at once on that activity's window. setColor does nothing below API
 * 21, and setTextColor does nothing below API 23.
 */
package com.brabevel.clock;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具：颜色、隐藏、图标深浅
 */
public class StatusBar {

    private Activity mActivity;

    public StatusBar(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 设置状态栏颜色（颜色资源id），API 21 以下不变
     */
    public void setColor(int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = mActivity.getWindow();
            // The window must draw the system bar backgrounds for the colour set on the next line
            // to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mActivity, colorRes));
        }
    }

    /**
     * 隐藏状态栏（全屏）
     */
    public void hide() {
        // The mask equals the flag, so only the full-screen bit is set and the other window flags
        // stay as they are.
        mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * true：深色图标（浅色背景用）；false：浅色图标。API 23 起生效
     */
    public void setTextColor(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = mActivity.getWindow().getDecorView();
            // Read-modify-write: the current visibility bits are kept and only the
            // light-status-bar bit is changed.
            int vis = decorView.getSystemUiVisibility();
            if (dark) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Clearing the bit switches back to light icons, meant for dark backgrounds.
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(vis);
        }
    }
}
