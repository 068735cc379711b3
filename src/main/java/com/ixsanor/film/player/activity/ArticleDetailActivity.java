/*
 * Shows the HTML of one DataModel in a web view. showDetail passes the model as the "model" extra,
 * and init reads it back to set the title, start the ads and render the content. getArticle parses
 * and rewrites the HTML on a background thread with Jsoup. It then posts to the UI thread to hide
 * the loading view and load the result into the web view.
 */
package com.ixsanor.film.player.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixsanor.film.player.ad.AdActivity;
import com.ixsanor.film.player.entity.DataModel;
import com.ixsanor.film.player.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import korean.wallpaper.daquan.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getContentViewId() {
        return com.ixsanor.film.player.R.layout.web_ui;
    }

    /**
     * DataModel travels as a Serializable extra, matching the getSerializableExtra cast in init.
     */
    public static void showDetail(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });

        // init calls getTitle() on this directly, so the "model" extra must be present.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());


        loadDialogAd();
        showBannerAd(bannerView);

        getArticle(model.getContent());
    }


    private void getArticle(String html) {
        showLoading("加载中...");
        // Parsing runs off the main thread, and the web view and loading view are then updated
        // through topBar.post, which runs on the UI thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(html);
                    Elements images = doc.getElementsByTag("img");
                    for (Element element : images) {
                        element.removeAttr("style");//每张图片
                        // Clearing inline styles and setting width 100% with auto height makes
                        // each image fit the view's width while keeping its proportions.
                        element.attr("width", "100%").attr("height", "auto");//添加
                    }

                    Elements links = doc.getElementsByTag("a");
                    for (Element element : links) {
                        // Without href, the anchors no longer navigate anywhere when tapped.
                        element.removeAttr("href");//每个链接
                    }

                    final String finalResult = doc.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // The rewritten document is loaded from a string as UTF-8 HTML, with
                            // no base URL.
                            webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    // On an exception the stack trace is printed, the loading view hidden and
                    // nothing is loaded.
                    e.printStackTrace();
                    topBar.post(() -> hideLoading());
                }
            }
        };
        thread.start();
    }

}
