package com.ixsanor.film.player.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.ixsanor.film.player.R;
import com.ixsanor.film.player.activity.ShareActivty;
import com.ixsanor.film.player.ad.AdFragment;

/**
 * Tab page 电影推荐: opens the film list of the tapped entry, 电影推荐 or 电影排行. The first tap opens the
 * screen at once; later taps show a video ad first, and the screen opens once it closes.
 */
public class ReviewFrament extends AdFragment {
    /** The tapped entry's text, which ShareActivty takes as its title. */
    private String title;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review;
    }

    @OnClick({R.id.recommend, R.id.rank})
    public void viewClick(View view) {
        title = ((TextView) view).getText().toString();
        showVideoAdDelay();
    }

    @Override
    protected void fragmentAdClose() {
        startActivity(new Intent(getActivity(), ShareActivty.class).putExtra("title", title));
    }
}
