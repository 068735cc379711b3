/*
 * Opens ShareActivty with the title extra that chooses its list, then reads the shown titles from
 * its ShareAdapter and the followed films from LitePal. The film rows come from the database in
 * assets, except in one test that first writes a small film table to the database path, which
 * SQLdm then opens without copying. Tapping a film is expected to open ArticleDetailActivity with
 * cleaned HTML and to save the film once to the followed list.
 */
package com.ixsanor.film.player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsanor.film.player.App;
import com.ixsanor.film.player.R;
import com.ixsanor.film.player.TestSupport;
import com.ixsanor.film.player.adapter.ShareAdapter;
import com.ixsanor.film.player.entity.DataModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The film lists and the article screen. */
@RunWith(RobolectricTestRunner.class)
public class FilmListTest {

    @Before
    public void setUp() throws Exception {
        // Ads are off, so no ad step stands between a tap and the screen it opens.
        TestSupport.resetProcess(true);
    }

    private static ShareActivty open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivty.class).putExtra("title", title);
        ShareActivty activity = Robolectric.buildActivity(ShareActivty.class, intent).setup().get();
        // Idles so the list loading posted to the main looper has run before the titles are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> titles(ShareActivty activity) {
        List<String> titles = new ArrayList<>();
        // Reads the adapter's data rather than its child views, so rows that are not laid out
        // still count.
        for (DataModel model : ((ShareAdapter) activity.list.getAdapter()).getData()) {
            titles.add(model.getTitle());
        }
        return titles;
    }

    private static List<String> saved() {
        List<String> titles = new ArrayList<>();
        // LitePal.findAll returns every saved DataModel row, which makes up the followed list.
        for (DataModel model : LitePal.findAll(DataModel.class)) {
            titles.add(model.getTitle());
        }
        return titles;
    }

    @Test
    public void aRecommendedFilmOpensItsCleanedArticleAndIsFollowed() throws Exception {
        ShareActivty list = open("电影推荐");
        List<String> titles = titles(list);
        // The recommended list is expected to hold 49 films, from 电影 51 to 电影 99.
        assertEquals(49, titles.size());
        assertEquals("电影 51", titles.get(0));
        assertEquals("电影 99", titles.get(48));

        list.list.getChildAt(0).performClick();
        ArticleDetailActivity article = (ArticleDetailActivity) TestSupport.followStart(list);
        assertEquals("电影 51", article.topBar.getTopBar().getTitle().toString());
        WebView web = article.webView;
        // The article HTML arrives later, so the test waits for the loadDataWithBaseURL call.
        TestSupport.pumpUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // (?s) lets . match newlines; the image is expected as a PNG data URI sized width 100% and
        // height auto.
        assertTrue(html.matches("(?s).*<img src=\"data:image/png[^\"]*\" width=\"100%\" height=\"auto\">.*"));
        assertFalse(html.contains("style="));
        // The href attributes are gone, but the link text 详情 and its closing tag remain.
        assertFalse(html.contains("href"));
        assertTrue(html.contains("详情</a>"));

        assertEquals(List.of("电影 51"), titles(open("我的追剧")));
    }

    @Test
    public void rankedFilmsAndAnEmptyFollowList() {
        List<String> ranked = titles(open("电影排行"));
        assertEquals(49, ranked.size());
        assertEquals("电影 101", ranked.get(0));
        assertEquals("电影 149", ranked.get(48));

        ShareActivty followed = open("我的追剧");
        // No film has been opened in this test, so the follow list is empty and its empty view
        // shows.
        assertEquals(0, titles(followed).size());
        assertEquals(View.VISIBLE, followed.empty_view.getVisibility());
    }

    @Test
    public void aFilmIsFollowedOnceHoweverOftenItIsOpened() {
        RecyclerView list = open("电影排行").list;
        // Two taps on the second row and one on the third; row 1 is 电影 102, because the ranked
        // list starts at 电影 101.
        list.getChildAt(1).performClick();
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();

        // The repeated tap saves nothing new, and the films appear in the order they were opened.
        assertEquals(List.of("电影 102", "电影 103"), saved());
    }

    @Test
    public void aShortFilmTableShowsWhatItHas() {
        // Written before any open, so SQLdm finds the file and skips copying the asset.
        File file = new File(App.getContext().getDatabasePath(), "film.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Gives only the columns that SQLdm's query reads.
        db.execSQL("CREATE TABLE film (_id INTEGER PRIMARY KEY, type TEXT, title TEXT, content TEXT)");
        for (int i = 0; i < 60; i++) {
            // Adds 60 rows of type 电影 titled 电影 0 to 电影 59, with _id values 1 to 60.
            db.execSQL("INSERT INTO film (type, title, content) VALUES ('电影', ?, '')", new Object[]{"电影 " + i});
        }
        db.close();

        List<String> recommended = titles(open("电影推荐"));
        // With 60 rows, the recommended list is expected to start at 电影 51 and hold the 9 rows up
        // to 电影 59, and the ranked list, whose films come later, is empty.
        assertEquals(9, recommended.size());
        assertEquals("电影 51", recommended.get(0));
        assertEquals(0, titles(open("电影排行")).size());
    }
}
