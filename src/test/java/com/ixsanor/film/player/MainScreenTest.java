/*
 * Builds MainActivity after a process reset with ads on, then checks the tab texts, the page
 * position posted on EventBus, the screen and title extra each entry opens, a repeated entry tap
 * that waits behind a video ad dialog, and BlankFragment's top bar title. The test object
 * subscribes itself to EventBus only around one tab selection and collects the posted positions in
 * positions.
 */
package com.ixsanor.film.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ixsanor.film.player.activity.SettingActivity;
import com.ixsanor.film.player.activity.ShareActivty;
import com.ixsanor.film.player.activity.function.MyLocationVideoActivity;
import com.ixsanor.film.player.entity.MessageEvent;
import com.ixsanor.film.player.fragment.BlankFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, its four tab pages and BlankFragment. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Filled only while this test object is registered on EventBus.
     */
    private final List<Integer> positions = new ArrayList<>();
    private MainActivity main;

    /**
     * EventBus calls this for each MessageEvent posted while this object is registered.
     */
    @Subscribe
    public void onPageSelected(MessageEvent event) {
        positions.add(event.getPosition());
    }

    @Before
    public void setUp() throws Exception {
        // Ads stay on here because laterTapOpensTheScreenOnlyAfterAVideoAdCloses needs the ad
        // dialog.
        TestSupport.resetProcess(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void fourTabsOverFourPagesAndTheSelectedPageIsPosted() {
        String[] texts = {"本地视频", "电影推荐", "工具箱", "我的"};
        assertEquals(4, main.tabSegment.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(texts[i], main.tabSegment.getTab(i).getText().toString());
        }
        // Registered only after setup, so events posted while the activity was created are not
        // counted.
        EventBus.getDefault().register(this);
        main.tabSegment.selectTab(2);
        // Runs the queued main-looper work so the page change and its event happen before
        // unregistering.
        shadowOf(Looper.getMainLooper()).idle();
        EventBus.getDefault().unregister(this);

        assertEquals(2, main.viewPager.getCurrentItem());
        // Exactly one event is expected, and it is for page 2.
        assertEquals(List.of(2), positions);
    }

    private Intent tap(int page, int entry) throws InterruptedException {
        // Switches to the page and idles so its entry view exists before findViewById looks for
        // it.
        main.viewPager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(entry).performClick();
        // Waits through pumpUntil, because the start may come only after some clock time.
        return nextStarted();
    }

    private Intent nextStarted() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it takes; getNextStartedActivity also
        // removes it from the queue.
        TestSupport.pumpUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        // Each row is the page, the entry view id, the expected activity and the expected title
        // extra, with null where no title is sent.
        Object[][] entries = {
                {0, R.id.localVideo, MyLocationVideoActivity.class, null},
                {1, R.id.recommend, ShareActivty.class, "电影推荐"},
                {1, R.id.rank, ShareActivty.class, "电影排行"},
                {2, R.id.setting, SettingActivity.class, null},
                {3, R.id.follow, ShareActivty.class, "我的追剧"},
        };
        for (Object[] entry : entries) {
            Intent started = tap((Integer) entry[0], (Integer) entry[1]);
            assertEquals(((Class<?>) entry[2]).getName(), started.getComponent().getClassName());
            assertEquals(entry[3], started.getStringExtra("title"));
        }
    }

    @Test
    public void laterTapOpensTheScreenOnlyAfterAVideoAdCloses() throws Exception {
        // The first tap opens the screen directly and consumes that start.
        tap(0, R.id.localVideo);
        // Kept so that a new dialog from the second tap can be told apart from any earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.localVideo).performClick();

        // The second tap starts nothing at once but shows a new dialog instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The start is expected only after the clock has been moved on.
        assertEquals(MyLocationVideoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void blankFragmentTopBarReadsTest() {
        // A plain AppCompatActivity hosts the fragment, so BlankFragment is checked on its own.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its topBar can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BlankFragment()).commitNow();

        QMUITopBarLayout bar = host.findViewById(R.id.topBar);
        assertEquals("Test", bar.getTopBar().getTitle().toString());
    }
}
