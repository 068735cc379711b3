/*
 * Fragment counterpart of AdActivity: each fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, and it requests video and dialog ads through AdManager using its host
 * activity. It maps close events to the fragmentAdClose and fragmentAdDialogClose hooks. It shares
 * AdActivity.curVideoClass with activities, so a video ad's close event reaches only the page,
 * activity or fragment, whose class name was stored last.
 */
package com.ixsanor.film.player.ad;

import android.os.Bundle;

import com.ixsanor.film.player.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {
    /**
     * Private here, unlike the AdActivity field, so subclasses cannot read it; it marks that this
     * fragment is waiting for a dialog ad to close.
     */
    private boolean isShowDialog = false;
    private boolean isFirst = true; //是否首次调用

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 首次调用不展示视频广告，直接回调
     * 之后调用则展示视频广告
     */
    protected void showVideoAdDelay(){
        if(isFirst){
            isFirst = false;//只跳过一次
            fragmentAdClose();
        }else{
            showVideoAd();
        }
    }

    /**
     * 展示视频广告
     */
    protected void showVideoAd() {
        //广告关闭时直接回调
        if (AdConfig.adDisable){
            fragmentAdClose();
            return;
        }
        // Storing the fragment's class name rather than the host activity's means the host's own
        // adClose finds no match, and only this fragment's handler runs the callback.
        AdActivity.curVideoClass = getClass().getName();
        AdManager.getInstance()
                .setActivity(getActivity())
                .showVideoAd();
    }

    /**
     * 展示弹窗广告
     */
    protected void loadDialogAd() {
        if (AdConfig.adDisable){  //广告关闭时直接回调
            fragmentAdDialogClose();
            return;
        }
        isShowDialog = true;
        AdManager.getInstance()
                 .setActivity(getActivity())
                 .loadDialogAdNew();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent closeEvent){
        //如果是当前页面
        if(getClass().getName().equals(AdActivity.curVideoClass)){
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent closeEvent){
        if(isShowDialog){
            isShowDialog = false;//仅接收一次事件
            fragmentAdDialogClose();
        }
    }

    /**
     * 视频回调，子类进行重写，实现广告关闭动作
     */
    protected void fragmentAdClose(){

    };

    /**
     * 弹窗回调，子类进行重写，实现广告关闭动作
     */
    protected void fragmentAdDialogClose(){

    };

}
