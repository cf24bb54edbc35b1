/*
 * Holds the remote ad settings as a plain data holder. Fields are filled by name during parsing
 * and read back only through getters, since there are no setters. Keys missing from the JSON leave
 * the strings null and adType 0. adType and uploadVersion decide whether ads run. Two parallel
 * groups of IDs, prefixed T_ and G_, each hold an app ID, one splash slot and five reward-video
 * slots.
 */
package com.brabevel.clock.AD.Bean;

/**
 * 远程广告配置（noticText.txt），由 ADSDK.showAD 用 Gson 解析，JSON 的 key 与字段名相同。
 */
public class XyNoticBean {

    /**
     * 腾讯-0，字节-1，字节+腾讯-2
     */
    private int adType;
    /**
     * 正在审核的上架版本，包含当前版本时不展示广告
     */
    private String uploadVersion;

    /**
     * The T_ names match the ADSDK.getT_* calls in the TouTiao splash and reward activities. Those
     * activities rotate through reward slots 1 to 5, one per request.
     */
    private String T_APPID;
    private String T_SPLASH_ID;
    private String T_REWARD_VIDEO_ID1;
    private String T_REWARD_VIDEO_ID2;
    private String T_REWARD_VIDEO_ID3;
    private String T_REWARD_VIDEO_ID4;
    private String T_REWARD_VIDEO_ID5;

    /**
     * The G_ names match the ADSDK.getG_* calls in the GDT splash and reward activities. Those
     * activities also rotate through reward slots 1 to 5.
     */
    private String G_APPID;
    private String G_SPLASH_ID;
    private String G_REWARD_VIDEO_ID1;
    private String G_REWARD_VIDEO_ID2;
    private String G_REWARD_VIDEO_ID3;
    private String G_REWARD_VIDEO_ID4;
    private String G_REWARD_VIDEO_ID5;

    public int getAdType() {
        return adType;
    }

    public String getUploadVersion() {
        return uploadVersion;
    }

    public String getT_APPID() {
        return T_APPID;
    }

    public String getT_SPLASH_ID() {
        return T_SPLASH_ID;
    }

    public String getT_REWARD_VIDEO_ID1() {
        return T_REWARD_VIDEO_ID1;
    }

    public String getT_REWARD_VIDEO_ID2() {
        return T_REWARD_VIDEO_ID2;
    }

    public String getT_REWARD_VIDEO_ID3() {
        return T_REWARD_VIDEO_ID3;
    }

    public String getT_REWARD_VIDEO_ID4() {
        return T_REWARD_VIDEO_ID4;
    }

    public String getT_REWARD_VIDEO_ID5() {
        return T_REWARD_VIDEO_ID5;
    }

    public String getG_APPID() {
        return G_APPID;
    }

    public String getG_SPLASH_ID() {
        return G_SPLASH_ID;
    }

    public String getG_REWARD_VIDEO_ID1() {
        return G_REWARD_VIDEO_ID1;
    }

    public String getG_REWARD_VIDEO_ID2() {
        return G_REWARD_VIDEO_ID2;
    }

    public String getG_REWARD_VIDEO_ID3() {
        return G_REWARD_VIDEO_ID3;
    }

    public String getG_REWARD_VIDEO_ID4() {
        return G_REWARD_VIDEO_ID4;
    }

    public String getG_REWARD_VIDEO_ID5() {
        return G_REWARD_VIDEO_ID5;
    }
}
