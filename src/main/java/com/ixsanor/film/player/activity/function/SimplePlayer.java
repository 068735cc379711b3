/*
 * Video page: playVideo packs a title and a path into an Intent, and when the activity starts,
 * init reads them back, titles the top bar, sets up a native NiceVideoPlayer with a
 * TxVideoPlayerController and starts playback, then asks the AdActivity base for a dialog ad and a
 * bottom banner. A back press first leaves full screen before it leaves the page, and onDestroy
 * releases the player through the NiceVideoPlayerManager singleton.
 */
package com.ixsanor.film.player.activity.function;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixsanor.film.player.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import korean.wallpaper.daquan.R;

/**
 * 播放视频
 */
public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(com.ixsanor.film.player.R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * videoPath goes straight to the player as its media source, so it must be a path or URL the
     * player can open.
     */
    public static void playVideo(Context context, String title, String videoPath) {
        // Both extras are read back under the same keys in initVideoPlayer, where a missing key
        // yields null.
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("videoPath", videoPath);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        String title = getIntent().getStringExtra("title");
        String videoPath = getIntent().getStringExtra("videoPath");
        topBar.setTitle(title);
        // The image button added on the left of the top bar finishes the activity.
        topBar.addLeftImageButton(com.ixsanor.film.player.R.mipmap.icon_back, com.ixsanor.film.player.R.id.top_bar_right_image)
                .setOnClickListener(v -> SimplePlayer.this.finish());

        //1、准备一个视频播放器，NiceVideoPlayer
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE); // IjkPlayer or MediaPlayer
        // The steps run in order: the player gets its source first, then the controller is
        // attached, and only then does playback start.
        videoPlayer.setUp(videoPath, null);
        //2、准备一个播放控制器，TxVideoPlayerController
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        //3、准备一个广告
        loadDialogAd();
        //4、准备一个小广告
        showBannerAd(bannerView);
    }

    @Override
    protected void onDestroy() {
        // Releases the player held by the manager singleton, so playback stops when the page is
        // destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // In full screen, back only restores the normal layout and the page stays open; for
        // example, two presses from full screen first exit full screen and then leave the page.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return com.ixsanor.film.player.R.layout.activity_simple_play;
    }

}
