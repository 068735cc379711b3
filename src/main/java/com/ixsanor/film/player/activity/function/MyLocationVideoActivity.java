/*
 * Shows the videos returned by MediaUtils.loadVideos in a two-column grid, under a top bar with a
 * title and a back button. init creates the adapter, requests the videos and, in the callback,
 * either fills the adapter or shows the empty image; then it sets up the grid. Tapping a tile
 * passes that item's name and path to SimplePlayer.playVideo. The screen also loads a dialog ad
 * and shows a banner ad in bannerView.
 */
package com.ixsanor.film.player.activity.function;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixsanor.film.player.ad.AdActivity;
import com.ixsanor.film.player.adapter.ShipinAdapter;
import com.ixsanor.film.player.entity.MediaModel;
import com.ixsanor.film.player.util.GridSpaceItemDecoration;
import com.ixsanor.film.player.util.MediaUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

import korean.wallpaper.daquan.R;

public class MyLocationVideoActivity extends AdActivity {

    @BindView(R.id.empty_view)
    ImageView empty_view;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(com.ixsanor.film.player.R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ShipinAdapter mAdapter;
    private MediaModel mItem;

    @Override
    protected int getContentViewId() {
        return com.ixsanor.film.player.R.layout.activity_myvideo;
    }

    @Override
    protected void init() {
        topbar.setTitle("我的视频");
        topbar.addLeftImageButton(com.ixsanor.film.player.R.mipmap.icon_back,
                com.ixsanor.film.player.R.id.top_bar_right_image).setOnClickListener(v -> finish());
        // Created before the load request, so the callback always has an adapter to add to, even
        // if it runs before the list is set up.
        mAdapter = new ShipinAdapter();
        MediaUtils.loadVideos(mActivity, new MediaUtils.LoadMediaCallback() {
            @Override
            public void callback(ArrayList<MediaModel> medias) {
                // A null or empty result leaves the adapter empty and shows the placeholder image
                // instead.
                if (medias != null && medias.size() > 0) {
                    empty_view.setVisibility(View.GONE);
                    mAdapter.addData(medias);
                } else {
                    empty_view.setVisibility(View.VISIBLE);
                }
            }
        });
        list.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Both spacings are 20 dp converted to pixels for this screen's density, and the column
        // count of 2 matches the grid's span count.
        list.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 20), QMUIDisplayHelper.dp2px(mActivity, 20)));
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Kept in a field as the last tapped item.
            mItem = mAdapter.getItem(position);
            SimplePlayer.playVideo(mActivity, mItem.getName(), mItem.getPath());
        });
        loadDialogAd();
        showBannerAd(bannerView);
    }
}
