package com.ixsanor.film.player.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixsanor.film.player.R;
import com.ixsanor.film.player.activity.ShareActivty;
import com.ixsanor.film.player.ad.AdFragment;

/**
 * Tab page 我的: opens 我的追剧, the films the user opened. The first tap opens the screen at once;
 * later taps show a video ad first, and the screen opens once it closes.
 */
public class SettingFragment extends AdFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @OnClick(R.id.follow)
    public void viewClick(View view) {
        showVideoAdDelay();
    }

    @Override
    protected void fragmentAdClose() {
        startActivity(new Intent(getActivity(), ShareActivty.class).putExtra("title", "我的追剧"));
    }
}
