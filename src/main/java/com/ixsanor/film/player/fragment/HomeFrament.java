package com.ixsanor.film.player.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixsanor.film.player.R;
import com.ixsanor.film.player.activity.function.MyLocationVideoActivity;
import com.ixsanor.film.player.ad.AdFragment;

/**
 * Tab page 本地视频: opens the device's videos. The first tap opens the screen at once; later taps
 * show a video ad first, and the screen opens once it closes.
 */
public class HomeFrament extends AdFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.localVideo)
    public void viewClick(View view) {
        showVideoAdDelay();
    }

    @Override
    protected void fragmentAdClose() {
        startActivity(new Intent(getActivity(), MyLocationVideoActivity.class));
    }
}
