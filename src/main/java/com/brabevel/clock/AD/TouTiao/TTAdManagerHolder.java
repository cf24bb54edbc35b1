/*
 * Wraps the TouTiao SDK's global state. init configures the SDK with an app ID, and get hands out
 * the shared ad manager that the TouTiao activities use to create ad loaders.
 */
package com.brabevel.clock.AD.TouTiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 头条（穿山甲）SDK 的初始化入口，ADSDK.init 调用。
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Only the app ID is configured. Call this before any activity uses get to load ads.
     */
    public static void init(Context context, String appId) {
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(appId)
                .build());
    }
}
