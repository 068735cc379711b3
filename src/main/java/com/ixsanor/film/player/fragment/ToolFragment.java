package com.ixsanor.film.player.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixsanor.film.player.R;
import com.ixsanor.film.player.activity.SettingActivity;
import com.ixsanor.film.player.ad.AdFragment;

/**
 * Tab page 工具箱: opens the settings. The first tap opens the screen at once; later taps show a
 * video ad first, and the screen opens once it closes.
 */
public class ToolFragment extends AdFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @OnClick(R.id.setting)
    public void viewClick(View view) {
        showVideoAdDelay();
    }

    @Override
    protected void fragmentAdClose() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }
}
