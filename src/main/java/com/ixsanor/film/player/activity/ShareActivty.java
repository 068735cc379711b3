/*
 * Shows a two-column grid of DataModel rows chosen by the "title" extra, which is also shown in
 * the top bar. "电影推荐" and "电影排行" show fixed slices of the rows returned by
 * SQLdm.queryDataList("电影"). Clicking one opens ArticleDetailActivity and then saves the row to
 * LitePal if no stored row has the same title. "我的追剧" instead lists every DataModel stored in
 * LitePal, which includes the rows those clicks saved. The ranking and saved-list modes also show
 * a video ad after each click. Ads load at the start of init, before the data is read.
 */
package com.ixsanor.film.player.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ixsanor.film.player.ad.AdActivity;
import com.ixsanor.film.player.adapter.ShareAdapter;
import com.ixsanor.film.player.entity.DataModel;
import com.ixsanor.film.player.util.SQLdm;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import korean.wallpaper.daquan.R;

import org.litepal.LitePal;

public class ShareActivty extends AdActivity {

    @BindView(com.ixsanor.film.player.R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * Holds the SQLdm rows for the two slice modes, and is replaced by all LitePal rows in the
     * "我的追剧" mode.
     */
    private List<DataModel> dataModelList;
    private ShareAdapter adapter;

    @BindView(R.id.empty_view)
    ImageView empty_view;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getContentViewId() {
        return com.ixsanor.film.player.R.layout.activity_share;
    }

    @Override
    protected void init() {

        loadDialogAd();
        showBannerAd(bannerView);

        // The empty view is set from this query first, then set again from the LitePal result in
        // the "我的追剧" branch.
        dataModelList = SQLdm.queryDataList("电影");
        if (null == dataModelList || dataModelList.size() == 0) {
            empty_view.setVisibility(View.VISIBLE);
        } else {
            empty_view.setVisibility(View.GONE);
        }

        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });


        // A title outside the three cases leaves the grid without an adapter. A null title makes
        // the String switch throw NullPointerException.
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        list.setLayoutManager(new GridLayoutManager(mActivity, 2));

        switch (title) {
            case "电影推荐":
                // Indices 51–99, which is 49 items; a shorter table gives what it has of them.
                adapter = new ShareAdapter(dataModelList.subList(Math.min(51, dataModelList.size()), Math.min(100, dataModelList.size())));
                list.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // position counts from the start of the slice given to the adapter, not
                        // from the start of dataModelList.
                        DataModel model = (DataModel) adapter.getItem(position);
                        ArticleDetailActivity.showDetail(mActivity, model);
                        // Saving by title happens after the detail screen is started, and at most
                        // one row per title is added this way.
                        List<DataModel> models = LitePal.where("title=?", model.getTitle()).find(DataModel.class);
                        if (null == models || models.size() == 0) {
                            model.save();
                        }
                    }
                });
                break;
            case "电影排行":
                // Indices 101–149, which is 49 items; a shorter table gives what it has of them.
                adapter = new ShareAdapter(dataModelList.subList(Math.min(101, dataModelList.size()), Math.min(150, dataModelList.size())));
                list.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                        DataModel model = (DataModel) adapter.getItem(position);
                        ArticleDetailActivity.showDetail(mActivity, model);
                        List<DataModel> models = LitePal.where("title=?", model.getTitle()).find(DataModel.class);
                        if (null == models || models.size() == 0) {
                            model.save();
                        }
                        // Only this mode and "我的追剧" show a video ad on click, and "电影推荐" does not.
                        showVideoAd();
                    }
                });
                break;

            case "我的追剧":
                // The SQLdm rows loaded above are replaced here, so the saved list does not depend
                // on them.
                dataModelList = LitePal.findAll(DataModel.class);
                if (null == dataModelList || dataModelList.size() == 0) {
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    empty_view.setVisibility(View.GONE);
                }
                adapter = new ShareAdapter(dataModelList);
                list.setAdapter(adapter);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        DataModel model = (DataModel) adapter.getItem(position);
                        // Nothing is saved here because these rows already come from LitePal.
                        ArticleDetailActivity.showDetail(mActivity, model);
                        showVideoAd();
                    }
                });
                break;
        }
    }
}
