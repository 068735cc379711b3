/*
 * Holds process-wide ad settings in static fields: the app id and per-format code ids, read
 * through getters and replaced through setters, plus public limits, counters and switches that
 * other classes read and update directly.
 */
package com.ixsanor.film.player.ad;

public class AdConfig {

    /**
     * These ids start as fixed strings and keep whatever a setter last stored until the process
     * ends, since nothing here persists them.
     */
    private static String AD_APP_ID = "YOUR_AD_APP_ID";

    private static String SplashCodeId = "YOUR_SPLASH_CODE_ID";

    private static String VideoCodeId = "YOUR_VIDEO_CODE_ID";

    private static String DialogCodeId = "YOUR_DIALOG_CODE_ID";

    private static String BannerCodeId = "YOUR_BANNER_CODE_ID";

    //激励视频广告观看上限
    public static int rewardAmount = 8;

    //插屏广告上限
    public static int dialogAdAmount = 6;

    //广告已展示视频广告数量
    public static int showVideoCount = 0;

    //广告已展示插屏次数
    public static int showDialogAdCount = 0;

    //是否广告一刀切，若为是则广告全部不显示
    public static boolean adDisable = false;

    //是否显示广告
    public static boolean isShowAd = true;

    //日志TAG
    public static final String AD_LOG_TAG = "广告TAG";

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SplashCodeId;
    }

    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }


    /**
     * 以下需要动态修改
     */
    public static void setAdAppId(String adAppId) {
        // Each setter replaces the value the matching getter returns from then on, and a null
        // passes through unchecked.
        AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }
}
