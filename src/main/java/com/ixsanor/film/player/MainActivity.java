/*
 * Main screen: a bottom tab bar drives a view pager of four fragments, with ads shown beside them.
 * init runs four steps in order: the screen transition, initTabs, initPages, then the ads.
 * initTabs must come before initPages, because setupWithViewPager is called with false, which
 * keeps the tabs already added instead of building tabs from adapter titles. Tabs and pages are
 * matched only by index. Each time a page is selected, its position is posted as a MessageEvent on
 * the default EventBus so subscribers know which page is showing. When AdConfig.adDisable is set,
 * no ad is loaded or shown.
 */
package com.ixsanor.film.player;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixsanor.film.player.ad.AdActivity;
import com.ixsanor.film.player.ad.AdConfig;
import com.ixsanor.film.player.ad.AdManager;
import com.ixsanor.film.player.base.BaseFragment;
import com.ixsanor.film.player.entity.MessageEvent;
import com.ixsanor.film.player.fragment.HomeFrament;
import com.ixsanor.film.player.fragment.ReviewFrament;
import com.ixsanor.film.player.fragment.SettingFragment;
import com.ixsanor.film.player.fragment.ToolFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends AdActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;



    /**
     * This field uses the R class from the korean.wallpaper.daquan package, unlike the two fields
     * above.
     */
    @BindView(korean.wallpaper.daquan.R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Held in tab order, so an index here is also the tab index and the position sent in
     * MessageEvent.
     */
    private ArrayList<BaseFragment> mPages;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        // Runs last, after the tabs and pages exist, so the banner container is bound and the
        // screen is built before any ad loads.
        showDialogAd();
    }


    /**
     * Returns at once when ads are disabled. Otherwise it preloads a full-screen video ad, fills
     * bannerView with a banner and loads the dialog ad.
     */
    private void showDialogAd() {
        if (AdConfig.adDisable) {
            return;
        }
        AdManager.getInstance().setActivity(this).loadFullVideoAd(false);
        showBannerAd(bannerView);
        loadDialogAd();
    }

    private void initTabs() {
        // One builder is reused for all four tabs. The bold typeface, 13sp text and icon settings
        // set here carry into every tab, and each tab only swaps its drawables and text.
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f).setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13)).setDynamicChangeIconColor(false);

        QMUITab tab1 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("本地视频")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab2 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("电影推荐")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);


        QMUITab tab3 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("工具箱")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);

        QMUITab tab5 = builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this);


        // This order has to match the fragment order in initPages, because setupWithViewPager
        // pairs tabs with pages by index.
        tabSegment.addTab(tab1).addTab(tab2).addTab(tab3).addTab(tab5);
        // Makes the segment render the tabs that were just added.
        tabSegment.notifyDataChanged();
    }

    private void initPages() {
        mPages = new ArrayList<>();
        mPages.add(new HomeFrament());
        mPages.add(new ReviewFrament());
        mPages.add(new ToolFragment());
        mPages.add(new SettingFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), mPages));
        // Turning off swiping means pages change only through tab clicks.
        viewPager.setSwipeable(false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Fires on every selected page, tab clicks included.
                EventBus.getDefault().post(new MessageEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // false keeps the four tabs built in initTabs. PageAdapter defines no page titles to build
        // tabs from.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * Serves the fragments created once in initPages. It never creates new instances, and an
     * out-of-range position throws from list.get.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public PageAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


}
