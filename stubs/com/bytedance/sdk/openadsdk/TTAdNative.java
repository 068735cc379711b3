/*
 * Plain stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which no registry serves and which
 * is not rebuilt here: ads load at once and show plain views, so the app's ad code can run.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    /** How long the splash and the full-screen ads stay before they end by themselves. */
    static final int COUNTDOWN_MS = 3000;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        main().post(() -> listener.onSplashAdLoad(new TTSplashAd(plainView(context, "开屏广告", 0xFF1E88E5))));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        main().post(() -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main().post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(
                new TTNativeExpressAd(plainView(context, "横幅广告", 0xFFFB8C00)))));
    }

    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    static TextView plainView(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(18);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }
}
