/*
 * Decides whether to show a splash or reward-video ad, and from which of the two ad SDKs (GDT or
 * TT), using settings fetched from a remote JSON file. showAD checks connectivity, downloads the
 * file and copies every ad setting into the private preferences file DataUtil_1. It then either
 * reports false to the caller or goes through showAdInRelease to startAdActivity, which launches
 * one ad activity. The getters fall back to the static defaults until a download has stored
 * values. init reads the stored app IDs, so IDs fetched by showAD reach the SDKs the next time
 * init runs.
 */
package com.brabevel.clock.AD;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qq.e.comm.managers.GDTAdSdk;
import com.brabevel.clock.AD.Bean.XyNoticBean;
import com.brabevel.clock.AD.GDT.GdtRewardVideoActivity;
import com.brabevel.clock.AD.GDT.GdtSplashActivity;
import com.brabevel.clock.AD.TouTiao.TTAdManagerHolder;
import com.brabevel.clock.AD.TouTiao.TouTiaoRewardVideoActivity;
import com.brabevel.clock.AD.TouTiao.TouTiaoSplashActivity;
import com.brabevel.clock.MyApp.MyApp;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import okhttp3.Call;

public class ADSDK {
    /**
     * Log tag used by every LogUtil.d call in this class.
     */
    private static final String TAG = "ADSDK00";


    /**
     * 广告下发控制：
     * 腾讯-0
     * 字节-1
     * 字节+腾讯-2
     */

    private static final int ADTYPE_GDT = 0;
    /**
     * These codes, with ADTYPE_GDT above, are the values stored under the setADType key and
     * compared in the switch of startAdActivity; getADType returns ADTYPE_TT when nothing has been
     * stored yet.
     */
    private static final int ADTYPE_TT = 1;
    private static final int ADTYPE_TTAndGDT = 2;

    /**
     * Compiled defaults for the GDT IDs: each getG_* getter returns its field only when the
     * matching key is absent from DataUtil_1, and init passes the app ID to GDTAdSdk.
     */
    public static String G_APPID = "YOUR_GDT_APP_ID";
    //开屏
    public static String G_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    //激励视频
    public static String G_REWARD_VIDEO_ID1 = "YOUR_GDT_REWARD_VIDEO_ID1";
    public static String G_REWARD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID2";
    public static String G_REWARD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID3";
    public static String G_REWARD_VIDEO_ID4 = "YOUR_GDT_REWARD_VIDEO_ID4";
    public static String G_REWARD_VIDEO_ID5 = "YOUR_GDT_REWARD_VIDEO_ID5";


    /**
     * Compiled defaults for the TT IDs, used by the getT_* getters only when the matching key is
     * absent from DataUtil_1; init passes the app ID to TTAdManagerHolder.
     */
    public static String T_APPID = "YOUR_TT_APP_ID";
    //开屏
    public static String T_SPLASH_ID = "YOUR_TT_SPLASH_ID";
    //激励视频
    public static String T_REWARD_VIDEO_ID1 = "YOUR_TT_REWARD_VIDEO_ID1";
    public static String T_REWARD_VIDEO_ID2 = "YOUR_TT_REWARD_VIDEO_ID2";
    public static String T_REWARD_VIDEO_ID3 = "YOUR_TT_REWARD_VIDEO_ID3";
    public static String T_REWARD_VIDEO_ID4 = "YOUR_TT_REWARD_VIDEO_ID4";
    public static String T_REWARD_VIDEO_ID5 = "YOUR_TT_REWARD_VIDEO_ID5";


    /**
     * Result listener for the ad activity most recently started by startAdActivity; it is static
     * and replaced on every launch, so only the latest caller's listener is held.
     */
    public static OnADResultListener mOnADResultListener;

    /**
     * Path segment that selects this app's config file in the download URL built by showAD.
     */
    public static String appFlag="fengClock";
    /**
     * Version tag of this build, compared in showAD against the uploadVersion of the downloaded
     * config to choose between reporting false and showing an ad.
     */
    public static String nowCheckVersion="MI102";//现在上架版本

    /**
     * Set by showAD after a successful download and parse: true when uploadVersion contained
     * nowCheckVersion, false when the flow went on to showAdInRelease; every other outcome leaves
     * it unchanged.
     */
    public static boolean isCheck=false;
    /**
     * Created eagerly; the private constructor makes getInstance the only way to obtain it.
     */
    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    /**
     * Intent built by the latest startAdActivity call and then started.
     */
    private Intent mIntent;

    /**
     * Starts both ad SDKs with the app IDs currently stored in DataUtil_1, or the static defaults
     * if none are stored; any exception is printed and swallowed, so a failing SDK does not stop
     * the caller.
     */
    public void init(Context mContext) {
        try {
            GDTAdSdk.init(mContext, getG_APPID(MyApp.getContext()));
            TTAdManagerHolder.init(mContext, getT_APPID(MyApp.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Fetches the remote config and decides whether to show an ad; isSpash picks a splash ad
     * (true) or a reward video (false). The caller gets false for no network, a download error, a
     * null file, a null parse result, an empty uploadVersion or a nowCheckVersion match; otherwise
     * the result comes from showAdInRelease.
     */
    public void showAD(final Context mContext, final boolean isSpash, final OnADFinishListener onADFinishListener) {

        if (isNetworkConnected(MyApp.getContext())) {
            // The config is downloaded into the app's private files directory under the name nt.xy
            // and read back from that file in onResponse.
            String StorageDirectory = mContext.getFilesDir().getAbsolutePath();
            final String url = "https://www.vendor-cdn.example/download/"+appFlag+"/noticText.txt";//正式
            LogUtil.d(TAG, "url:" + url);

            // FileCallBack writes the response body to the given directory and file name and hands
            // the resulting File to onResponse; progress is ignored.
            OkHttpUtils.get().url(url).build().execute(new FileCallBack(StorageDirectory, "nt.xy") {
                @Override
                public void inProgress(float progress, long total) {
                }

                @Override
                public void onError(Call call, Exception e) {
                    // Any download failure ends the flow with false, so the caller can carry on
                    // without an ad.
                    LogUtil.d(TAG, "远程文件不存在");
                    if (onADFinishListener != null) {
                        onADFinishListener.result(false);
                    }
                }

                @Override
                public void onResponse(File file) {
                    if (file != null) {
                        // readFileToString joins the lines without separators, which keeps JSON
                        // valid because line breaks are only whitespace between tokens.
                        String contentText = ADSDK.readFileToString(file);
                        LogUtil.d(TAG, "readFileToString:" + (contentText));

                        // Gson maps the JSON fields onto XyNoticBean; empty text gives null, which
                        // the else branch below reports as false.
                        XyNoticBean rb = new Gson().fromJson(contentText, XyNoticBean.class);

                        if (rb!=null) {
                            // Every setting from the file is stored before the version check, so
                            // even when no ad is shown here the new ad type and IDs apply to later
                            // startAdActivity calls and to the next init.
                            ADSDK.setADType(MyApp.getContext(),rb.getAdType());
                            ADSDK.setT_APPID(MyApp.getContext(),rb.getT_APPID());
                            ADSDK.setT_SPLASH_ID(MyApp.getContext(),rb.getT_SPLASH_ID());
                            ADSDK.setT_REWARD_VIDEO_ID1(MyApp.getContext(),rb.getT_REWARD_VIDEO_ID1());
                            ADSDK.setT_REWARD_VIDEO_ID2(MyApp.getContext(),rb.getT_REWARD_VIDEO_ID2());
                            ADSDK.setT_REWARD_VIDEO_ID3(MyApp.getContext(),rb.getT_REWARD_VIDEO_ID3());
                            ADSDK.setT_REWARD_VIDEO_ID4(MyApp.getContext(),rb.getT_REWARD_VIDEO_ID4());
                            ADSDK.setT_REWARD_VIDEO_ID5(MyApp.getContext(),rb.getT_REWARD_VIDEO_ID5());

                            ADSDK.setG_APPID(MyApp.getContext(),rb.getG_APPID());
                            ADSDK.setG_SPLASH_ID(MyApp.getContext(),rb.getG_SPLASH_ID());
                            ADSDK.setG_REWARD_VIDEO_ID1(MyApp.getContext(),rb.getG_REWARD_VIDEO_ID1());
                            ADSDK.setG_REWARD_VIDEO_ID2(MyApp.getContext(),rb.getG_REWARD_VIDEO_ID2());
                            ADSDK.setG_REWARD_VIDEO_ID3(MyApp.getContext(),rb.getG_REWARD_VIDEO_ID3());
                            ADSDK.setG_REWARD_VIDEO_ID4(MyApp.getContext(),rb.getG_REWARD_VIDEO_ID4());
                            ADSDK.setG_REWARD_VIDEO_ID5(MyApp.getContext(),rb.getG_REWARD_VIDEO_ID5());


                            // uploadVersion decides whether an ad is shown at all; the try block
                            // keeps an exception from the ad launch or the listener from escaping
                            // this callback.
                            String checkVersionTag=rb.getUploadVersion();

                            try {
                                // TextUtils.isEmpty covers both null and "": no ad is shown, the
                                // caller gets false and isCheck keeps its old value.
                                if (TextUtils.isEmpty(checkVersionTag)){
                                    if (onADFinishListener != null) {
                                        onADFinishListener.result(false);
                                    }
                                }else {
                                    // Substring test: with nowCheckVersion "MI102", an
                                    // uploadVersion of "MI102" or "MI101,MI102" stops here with
                                    // false, while "MI101" goes on to showAdInRelease.
                                    if (checkVersionTag.contains(nowCheckVersion)){
                                        onADFinishListener.result(false);
                                        isCheck=true;
                                    }else {
                                        showAdInRelease(mContext,isSpash,onADFinishListener);
                                        isCheck=false;
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        } else {
                            if (onADFinishListener != null) {
                                onADFinishListener.result(false);
                            }
                        }
                    } else {
                        if (onADFinishListener != null) {
                            onADFinishListener.result(false);
                        }
                    }
                }
            });

        } else {
            // Without an active network no request is made and the caller gets false straight
            // away.
            LogUtil.d(TAG, "网络不通");
            onADFinishListener.result(false);
        }

    }

    /**
     * True only when an active network exists and reports itself available; a null context or no
     * active network gives false. It does not test whether the config host can be reached.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * Debuggable builds, as LogUtil.isDebugVersion reports them, show no ad and report false.
     * Release builds launch an ad activity and pass true to the caller once that activity's
     * listener is called, whatever isSuccess it carries; the message is only logged.
     */
    private void showAdInRelease(Context mContext,boolean isSpash,final OnADFinishListener onADFinishListener){
        if (LogUtil.isDebugVersion(MyApp.getContext())) {
            LogUtil.d(TAG, "测试结果：调试版本，不展示广告");
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        } else {
            //正常流程
            startAdActivity(mContext,isSpash, new ADSDK.OnADResultListener() {
                @Override
                public void result(boolean isSuccess, String message) {
                    LogUtil.d(TAG, "测试结果：" + isSuccess + "：" + message);
                    if (onADFinishListener != null) {
                        onADFinishListener.result(true);
                    }
                }
            });
        }
    }

    /**
     * Saves the listener, builds one ad-activity intent from the stored ad type and starts it with
     * the given context. In the mixed type, separate flags make splash ads and reward videos
     * alternate independently. Each flag is flipped and committed before the launch, so the next
     * call picks the other SDK.
     */
    private void startAdActivity(final Context mContext, final boolean isSpash, OnADResultListener onADResultListener) {
        mOnADResultListener = onADResultListener;
        LogUtil.d(TAG, "AD类型ADSDK.adShowType:" + getADType(MyApp.getContext()));

        switch (getADType(MyApp.getContext())) {

            case ADTYPE_GDT://全部优量
                if (isSpash) {
                    LogUtil.d(TAG, "AD类型：GDT开屏");
                    mIntent = new Intent(mContext, GdtSplashActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity, such as an application context.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    LogUtil.d(TAG, "AD类型：GDT激励视频");
                    mIntent = new Intent(mContext, GdtRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case ADTYPE_TT://全部 头条
                if (isSpash) {
                    LogUtil.d(TAG, "AD类型：TT开屏");
                    mIntent = new Intent(mContext, TouTiaoSplashActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    mIntent = new Intent(mContext, TouTiaoRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case ADTYPE_TTAndGDT://TT 和gdt混合，开屏和激励视频都在两者间交替
                // getShowGDT defaults to true, so the first mixed-mode splash shows TT and stores
                // false, the second shows GDT and stores true, giving the order TT, GDT, TT, and
                // so on.
                if (isSpash) {
                    //头条
                    if (getShowGDT(MyApp.getContext())) {
                        ADSDK.setShowGDT(MyApp.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT开屏");
                        mIntent = new Intent(mContext, TouTiaoSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        ADSDK.setShowGDT(MyApp.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT开屏");
                        mIntent = new Intent(mContext, GdtSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                } else {
                    // Reward videos use their own flag with the same default and pattern, so a
                    // splash shown in between does not change which SDK the next reward video
                    // uses.
                    if (getShowGDTReword(MyApp.getContext())) {
                        ADSDK.setShowGDTReword(MyApp.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT激励视频");
                        mIntent = new Intent(mContext, TouTiaoRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        ADSDK.setShowGDTReword(MyApp.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT激励视频");
                        mIntent = new Intent(mContext, GdtRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
                break;
            default:
                break;
        }
        // Starts the intent chosen above; the method returns without waiting for the ad activity.
        mContext.startActivity(mIntent);
    }

    /**
     * Per-SDK reward counters kept in DataUtil_1 like every setting here; a key that was never
     * stored reads as 1.
     */
    public static void setGDTRewardNum(Context context, int value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt("setGDTRewardNum", value);
        editor.commit();
    }

    public static int getGDTRewardNum(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getInt("setGDTRewardNum", 1);
    }

    public static void setTTRewardNum(Context context, int value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt("setTTRewardNum", value);
        editor.commit();
    }

    public static int getTTRewardNum(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getInt("setTTRewardNum", 1);
    }


    /**
     * These two flags hold the alternation state for the mixed ad type; commit writes
     * synchronously, so the next startAdActivity call sees the flipped value even after the
     * process restarts.
     */
    public static void setShowGDT(Context context, boolean isChecked) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean("setShowGDT", isChecked);
        editor.commit();
    }

    public static boolean getShowGDT(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getBoolean("setShowGDT", true);
    }

    public static void setShowGDTReword(Context context, boolean isChecked) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putBoolean("setShowGDTReword", isChecked);
        editor.commit();
    }

    public static boolean getShowGDTReword(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getBoolean("setShowGDTReword", true);
    }






    /**
     * The setters and getters below mirror each remote config field in DataUtil_1 under the key
     * "set" plus the field name. Stored values take precedence over the compiled defaults, and
     * storing null removes the key, so the getter returns the static default again.
     */
    public static void setT_APPID(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setT_APPID", value);
        editor.commit();
    }

    public static String getT_APPID(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setT_APPID", T_APPID);
    }

    public static void setT_SPLASH_ID(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setT_SPLASH_ID", value);
        editor.commit();
    }

    public static String getT_SPLASH_ID(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setT_SPLASH_ID", T_SPLASH_ID);
    }

    public static void setT_REWARD_VIDEO_ID1(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setT_REWARD_VIDEO_ID1", value);
        editor.commit();
    }

    public static String getT_REWARD_VIDEO_ID1(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setT_REWARD_VIDEO_ID1", T_REWARD_VIDEO_ID1);
    }

    public static void setT_REWARD_VIDEO_ID2(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setT_REWARD_VIDEO_ID2", value);
        editor.commit();
    }

    public static String getT_REWARD_VIDEO_ID2(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setT_REWARD_VIDEO_ID2", T_REWARD_VIDEO_ID2);
    }

    public static void setT_REWARD_VIDEO_ID3(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setT_REWARD_VIDEO_ID3", value);
        editor.commit();
    }

    public static String getT_REWARD_VIDEO_ID3(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setT_REWARD_VIDEO_ID3", T_REWARD_VIDEO_ID3);
    }

    public static void setT_REWARD_VIDEO_ID4(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setT_REWARD_VIDEO_ID4", value);
        editor.commit();
    }

    public static String getT_REWARD_VIDEO_ID4(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setT_REWARD_VIDEO_ID4", T_REWARD_VIDEO_ID4);
    }

    public static void setT_REWARD_VIDEO_ID5(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setT_REWARD_VIDEO_ID5", value);
        editor.commit();
    }

    public static String getT_REWARD_VIDEO_ID5(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setT_REWARD_VIDEO_ID5", T_REWARD_VIDEO_ID5);
    }


    public static void setG_APPID(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setG_APPID", value);
        editor.commit();
    }

    public static String getG_APPID(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setG_APPID", G_APPID);
    }

    public static void setG_SPLASH_ID(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setG_SPLASH_ID", value);
        editor.commit();
    }

    public static String getG_SPLASH_ID(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setG_SPLASH_ID", G_SPLASH_ID);
    }

    public static void setG_REWARD_VIDEO_ID1(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setG_REWARD_VIDEO_ID1", value);
        editor.commit();
    }

    public static String getG_REWARD_VIDEO_ID1(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setG_REWARD_VIDEO_ID1", G_REWARD_VIDEO_ID1);
    }

    public static void setG_REWARD_VIDEO_ID2(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setG_REWARD_VIDEO_ID2", value);
        editor.commit();
    }

    public static String getG_REWARD_VIDEO_ID2(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setG_REWARD_VIDEO_ID2", G_REWARD_VIDEO_ID2);
    }

    public static void setG_REWARD_VIDEO_ID3(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setG_REWARD_VIDEO_ID3", value);
        editor.commit();
    }

    public static String getG_REWARD_VIDEO_ID3(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setG_REWARD_VIDEO_ID3", G_REWARD_VIDEO_ID3);
    }

    public static void setG_REWARD_VIDEO_ID4(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setG_REWARD_VIDEO_ID4", value);
        editor.commit();
    }

    public static String getG_REWARD_VIDEO_ID4(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setG_REWARD_VIDEO_ID4", G_REWARD_VIDEO_ID4);
    }

    public static void setG_REWARD_VIDEO_ID5(Context context, String value) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString("setG_REWARD_VIDEO_ID5", value);
        editor.commit();
    }

    public static String getG_REWARD_VIDEO_ID5(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getString("setG_REWARD_VIDEO_ID5", G_REWARD_VIDEO_ID5);
    }





    /**
     * Stores the ad type code from the remote config; startAdActivity reads it on every launch, so
     * a new value takes effect on the next ad without a restart.
     */
    public static void setADType(Context context, int adshowtype) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putInt("setADType", adshowtype);
        editor.commit();
    }

    public static int getADType(Context context) {
        SharedPreferences share = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        return share.getInt("setADType", ADTYPE_TT);//默认字节
    }


    /**
     * Final outcome for the caller of showAD: true only when an ad activity was launched and its
     * listener was called, false on every path that shows no ad.
     */
    public interface OnADFinishListener {
        void result(boolean isSuccess);
    }


    /**
     * Result of one ad activity, passed on through mOnADResultListener; showAdInRelease only logs
     * its arguments.
     */
    public interface OnADResultListener {
        void result(boolean isSuccess, String message);
    }


    /**
     * Reads the whole file as text in the platform default charset and drops line breaks, so the
     * lines {"a": and 1} become {"a":1}. Returns null when the file does not exist, and whatever
     * was read so far if reading throws.
     */
    public static String readFileToString(File file) {
        String result = "";
        if (file.exists()) {
            InputStream input = null;
            BufferedReader reader = null;
            try {
                String line = null;
                input = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(input));
                while ((line = reader.readLine()) != null) {
                    result += line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    reader.close();
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return result;
        } else {
            return null;
        }
    }

}
