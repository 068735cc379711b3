/*
 * Runs the splash flow at app start. init resets the ad counters and posts a config request whose
 * response sets AdConfig.adDisable and the reward values. showMain then waits a second and either
 * starts analytics and the ad SDK and loads a splash ad, or goes straight to MainActivity. Error,
 * timeout, skip, countdown end and a missing view each end in goToMainActivity, which starts
 * MainActivity and closes the launcher. Both config request methods share loadCount, and AdConfig
 * holds static state that other screens read.
 */
package com.ixsanor.film.player.activity.function;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.ixsanor.film.player.BuildConfig;
import com.ixsanor.film.player.MainActivity;
import com.ixsanor.film.player.R;
import com.ixsanor.film.player.ad.AdConfig;
import com.ixsanor.film.player.ad.TTAdManagerHolder;
import com.ixsanor.film.player.base.BaseActivity;
import com.ixsanor.film.player.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {

    /**
     * Milliseconds passed as the timeout argument to loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    private TTAdNative mTTAdNative;
    /**
     * Counts config request attempts for both request methods. It starts at 1 and onError retries
     * while it is 2 or less: the first failure raises it to 2, the second to 3, and the third
     * failure (3 > 2) stops and calls showMain, three requests in all.
     */
    private int loadCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window calls come before super.onCreate because Android rejects
        // requestWindowFeature once content has been added to the window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // When the launch only brought an existing task to the front, the launcher closes at once
        // instead of running the config and splash flow a second time.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resetting these shared counters here makes each run of the launcher start them from
        // zero.
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        initAdConfig();
    }

    /**
     * Called only from showMain, on the branch where ads stay enabled, so analytics start only on
     * that path.
     */
    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations closes the launcher with no exit transition; this applies
        // to every finish, including the one in goToMainActivity.
        this.overridePendingTransition(0, 0);
    }

    private void showMain() {
        // With no splash code id there is no ad to request, so ads are switched off before the
        // delay.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        // The one-second delay holds the launcher screen before either branch runs.
        new Handler().postDelayed(() -> {
            // A launcher left during the wait opens nothing.
            if (isFinishing()) {
                return;
            }
            if (!AdConfig.adDisable) {
                initUmeng();
                Log.i(AdConfig.AD_LOG_TAG, "开始初始化");
                // If the SDK has already initialised, the splash loads at once. Otherwise init
                // runs first, and an init failure turns ads off and goes to the main screen.
                if (TTAdSdk.isInitSuccess()) {
                    Log.i(AdConfig.AD_LOG_TAG, "初始化成功1");
                    loadSplashAd();
                } else {
                    TTAdManagerHolder.init(new TTAdSdk.InitCallback() {
                        @Override
                        public void success() {
                            Log.i(AdConfig.AD_LOG_TAG, "初始化成功");
                            loadSplashAd();
                        }

                        @Override
                        public void fail(int code, String msg) {
                            Log.i(AdConfig.AD_LOG_TAG, "初始化失败");
                            AdConfig.adDisable = true;
                            goToMainActivity();
                        }
                    });
                }
            } else {
                goToMainActivity();
            }
        }, 1000);
    }

    /**
     * Uses the same adDisable rules as initAdConfig except for the status check, but it is keyed
     * by the application ID and first copies five map entries into AdConfig's app id and its
     * splash, video, dialog and banner code ids.
     */
    private void queryAdMethod() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", BuildConfig.APPLICATION_ID)
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(LauncherActivity.this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                AdConfig.setAdAppId(map.get("appName"));
                                AdConfig.setSplashCodeId(map.get("huawei"));
                                AdConfig.setVideoCodeId(map.get("vivo"));
                                AdConfig.setDialogCodeId(map.get("xiaomi"));
                                AdConfig.setBannerCodeId(map.get("oppo"));
                                String channel = getString(R.string.channel);
                                // A closeAd of -1 defers to the map. The entry under this build's
                                // channel name disables ads only if it equals the version name
                                // ignoring case; a missing entry compares against null and gives
                                // false, so ads stay on.
                                if (adConfigModel.getCloseAd() == -1) {
                                    AdConfig.adDisable = BuildConfig.VERSION_NAME.equalsIgnoreCase(map.get(getString(R.string.channel)));
                                } else {
                                    // Two named channels follow closeAd directly (1 disables ads,
                                    // any other value enables them); every other channel uses the
                                    // version-name comparison.
                                    if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                        AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                                    } else {
                                        AdConfig.adDisable = BuildConfig.VERSION_NAME.equalsIgnoreCase(map.get(getString(R.string.channel)));
                                    }
                                }
                                String rewardAmount = map.get("meizu");
                                // An empty or non-numeric value leaves the earlier reward amount
                                // in AdConfig. Parse errors are printed and swallowed, so the flow
                                // still reaches showMain.
                                if (!TextUtils.isEmpty(rewardAmount)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(rewardAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String dialogAdAmount = map.get("baidu");
                                if (!TextUtils.isEmpty(dialogAdAmount)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(dialogAdAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        // Reached after every onNext branch, so any delivered response moves on to
                        // the splash step.
                        showMain();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the last allowed failure the flow goes on with whatever adDisable
                        // already holds.
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initAdConfig() {
        // Keyed by AdConfig.getAdAppId(). RxLife.toMain delivers the result on the main thread,
        // bound to this activity's lifecycle, so getString and showMain run on the UI thread.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(LauncherActivity.this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    // Decides adDisable from the response. A non-200 code or a null map falls back
                    // to closeAd == 1. A status of "0", or closeAd == -1, makes the map entry for
                    // this build's channel decide: this version's name, in any case, disables ads.
                    // Otherwise two named channels use closeAd == 1 and the rest use the channel
                    // entry.
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> map = adConfigModel.getObj();
                            if (map != null) {
                                String status = map.get("status");
                                // A status of "0" skips the closeAd check entirely. For example,
                                // closeAd 1 with status "0" and no channel entry still leaves ads
                                // enabled, because comparing the version name with null is false.
                                if ("0".equals(status)) {
                                    AdConfig.adDisable = BuildConfig.VERSION_NAME.equalsIgnoreCase(map.get(getString(R.string.channel)));
                                } else {
                                    String channel = getString(R.string.channel);
                                    if (adConfigModel.getCloseAd() == -1) {
                                        AdConfig.adDisable = BuildConfig.VERSION_NAME.equalsIgnoreCase(map.get(getString(R.string.channel)));
                                    } else {
                                        if ("huawei".equals(channel) || "vivo".equals(channel)) {
                                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                                        } else {
                                            AdConfig.adDisable = BuildConfig.VERSION_NAME.equalsIgnoreCase(map.get(getString(R.string.channel)));
                                        }
                                    }
                                }
                                String rewardAmount = map.get("meizu");
                                if (!TextUtils.isEmpty(rewardAmount)) {
                                    try {
                                        AdConfig.rewardAmount = Integer.parseInt(rewardAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String dialogAdAmount = map.get("baidu");
                                if (!TextUtils.isEmpty(dialogAdAmount)) {
                                    try {
                                        AdConfig.dialogAdAmount = Integer.parseInt(dialogAdAmount);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            // Each retry calls initAdConfig again to build a fresh request and
                            // observer; the third failure goes to showMain with adDisable
                            // unchanged.
                            loadCount++;
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    final void loadSplashAd() {
        // 创建开屏广告请求参数AdSlot
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // The slot requests an ad under the splash code id from AdConfig and accepts images at
        // 1080 by 1920 pixels.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getSplashCodeId()).setImageAcceptedSize(1080, 1920).build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(AdConfig.AD_LOG_TAG, String.valueOf(message));
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(AdConfig.AD_LOG_TAG, "开屏广告请求成功");
                if (ad == null) {
                    goToMainActivity();
                    return;
                }
                View view = ad.getSplashView();
                // The ad view is added only while the launcher is not finishing and the container
                // is bound; otherwise the flow goes straight to the main screen.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // With ads flagged off, a splash that still loads is shown, but the container
                    // and the ad view are both made non-clickable and disabled.
                    if (AdConfig.adDisable) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    goToMainActivity();
                }
                // Skip and countdown end are the two ways a shown splash hands over to the main
                // screen; clicks and shows are only logged.
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(AdConfig.AD_LOG_TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
                // A download listener is attached only to ads whose interaction type is download.
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Common exit from the splash: it starts MainActivity and closes the launcher through the
     * overridden finish, so there is no exit animation.
     */
    final void goToMainActivity() {
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }


    @Override
    protected void onDestroy() {
        // Removing the splash view on destroy drops the container's reference to the ad view.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }
}
