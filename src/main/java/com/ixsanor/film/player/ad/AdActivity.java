/*
 * Base for activities that show ads: each instance registers with EventBus on create and
 * unregisters on destroy, and it asks AdManager for video, dialog or banner ads. It turns the
 * close events it receives into the adCloseCallBack and adDialogCloseCallBack hooks that
 * subclasses override. When AdConfig.adDisable is set, the video and dialog requests skip the ad
 * and call the hook at once, and the banner request does nothing.
 */
package com.ixsanor.film.player.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.ixsanor.film.player.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有广告的页面
 * 整合广告相关的事件
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * Set when a dialog ad is requested, so only a page that asked reacts to the next
     * ADDialogCloseEvent.
     */
    protected boolean isShowDialog = false;
    /**
     * Static, so it is shared by every activity and by AdFragment; the last page to request a
     * video ad overwrites it.
     */
    public static String curVideoClass; //保存播放激励视频 Activity 用于接收关闭事件
    private boolean isFirst = true; //是否首次调用

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 首次调用不展示视频广告，直接回调
     * 之后调用则展示视频广告
     */
    protected void showVideoAdDelay(){
        // For example, calls one, two and three give the callback, an ad, then an ad; the flag is
        // per instance, so a new activity skips once again.
        if(isFirst){
            isFirst = false;//只跳过一次
            adCloseCallBack();
        }else{
            showVideoAd();
        }
    }

    /**
     * 展示视频广告
     */
    protected void showVideoAd() {
        if (AdConfig.adDisable){  //广告关闭时直接回调
            adCloseCallBack();
            return;
        }
        curVideoClass = getClass().getName();
        AdManager.getInstance().setActivity(this).showVideoAd();
    }

    /**
     * 展示弹窗广告
     */
    protected void loadDialogAd() {
        if (AdConfig.adDisable){  //广告关闭时直接回调
            adDialogCloseCallBack();
            return;
        }
        isShowDialog = true;
        AdManager.getInstance()
                 .setActivity(this)
                 .loadDialogAdNew();
    }

    /**
     * 展示banner广告
     */
    protected void showBannerAd(final ViewGroup bannerView) {
        if(AdConfig.adDisable) return;
        AdManager.getInstance()
                .setActivity(this)
                .showBannerBottom(bannerView);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent closeEvent){
        //如果是当前页面
        if(getClass().getName().equals(curVideoClass)){
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent closeEvent){
        if(isShowDialog){
            isShowDialog = false;//仅接收一次事件
            adDialogCloseCallBack();
        }
    }

    /**
     * 视频回调，子类进行重写，实现广告关闭动作
     */
    protected void adCloseCallBack(){

    };

    /**
     * 弹窗回调，子类进行重写，实现广告关闭动作
     */
    protected void adDialogCloseCallBack(){

    };
}
