/*
 * One shared instance holds the activity that ads load for and show over, plus at most one
 * preloaded video ad. Each full-screen ad is fetched for a code id by loadFullScreenAd() and
 * displayed by showFullScreenAd(), which posts the given event on close. The show counters are
 * AdConfig's static fields, so all pages share one limit. setActivity() must come before any load
 * or show, because each call uses the activity set at that moment.
 */
package com.ixsanor.film.player.ad;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads and shows the video, dialog and banner ads for the activity last set. Shows are counted
 * against AdConfig's limits; when an ad closes, fails or is over its limit, the page that waits
 * for it gets ADCloseEvent or ADDialogCloseEvent.
 */
public class AdManager {
    /**
     * Created lazily by getInstance() and then reused by every caller.
     */
    private static AdManager instance;
    /**
     * Replaced by each setActivity(); loads and shows use whichever activity was set last.
     */
    private Activity activity;
    /**
     * Filled only by a preload (show false) and emptied when showVideoAd() uses it, so a preloaded
     * ad is shown at most once.
     */
    private TTFullScreenVideoAd videoAd;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Loads the full-screen video ad; show is true when it is to be shown once loaded, else it is
     * kept for the next showVideoAd().
     */
    public void loadFullVideoAd(boolean show) {
        loadFullScreenAd(AdConfig.getVideoCodeId(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(AdConfig.AD_LOG_TAG, "video ad: " + message);
                // A preload has no page waiting for it, so its failure posts nothing; only a load
                // meant to show releases the waiting page.
                if (show) {
                    EventBus.getDefault().post(new ADCloseEvent());
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (show) {
                    showFullScreenAd(ad, new ADCloseEvent());
                } else {
                    videoAd = ad;
                }
            }
        });
    }

    public void showVideoAd() {
        // With rewardAmount 3, the first three calls find the count at 0, 1 and 2 and go on. The
        // fourth finds 3 and posts the close event at once, so the page proceeds without an ad.
        if (AdConfig.showVideoCount >= AdConfig.rewardAmount) {
            EventBus.getDefault().post(new ADCloseEvent());
            return;
        }
        // The count goes up before loading, so a show whose load then fails still uses up one of
        // the allowed shows.
        AdConfig.showVideoCount++;
        if (videoAd != null) {
            showFullScreenAd(videoAd, new ADCloseEvent());
            videoAd = null;
        } else {
            // Without a preloaded ad it loads and shows one; a load error then posts ADCloseEvent,
            // so the page is released either way.
            loadFullVideoAd(true);
        }
    }

    public void loadDialogAdNew() {
        // Same limit rule as showVideoAd(): over the limit, the waiting page gets
        // ADDialogCloseEvent straight away.
        if (AdConfig.showDialogAdCount >= AdConfig.dialogAdAmount) {
            EventBus.getDefault().post(new ADDialogCloseEvent());
            return;
        }
        AdConfig.showDialogAdCount++;
        loadFullScreenAd(AdConfig.getDialogCodeId(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(AdConfig.AD_LOG_TAG, "dialog ad: " + message);
                EventBus.getDefault().post(new ADDialogCloseEvent());
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                showFullScreenAd(ad, new ADDialogCloseEvent());
            }
        });
    }

    public void showBannerBottom(ViewGroup container) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getBannerCodeId()).build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(AdConfig.AD_LOG_TAG, "banner ad: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves the container as it was.
                if (!ads.isEmpty()) {
                    // Clearing first keeps repeated calls from stacking banners in the container.
                    container.removeAllViews();
                    container.addView(ads.get(0).getExpressAdView());
                }
            }
        });
    }

    private void loadFullScreenAd(String codeId, TTAdNative.FullScreenVideoAdListener listener) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, listener);
    }

    /**
     * Shows the ad over the activity last set and posts closeEvent when it closes.
     */
    private void showFullScreenAd(TTFullScreenVideoAd ad, Object closeEvent) {
        // The listener is set before showing, so the close is not missed.
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
                Log.i(AdConfig.AD_LOG_TAG, "full-screen ad shown");
            }

            @Override
            public void onAdClose() {
                // The waiting page learns here that the ad is gone and continues.
                EventBus.getDefault().post(closeEvent);
            }
        });
        ad.showFullScreenVideoAd(activity);
    }
}
