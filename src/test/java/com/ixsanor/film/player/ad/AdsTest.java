/*
 * Drives the app's ad flow under Robolectric against the stub ad SDK, whose ads load through
 * main-looper posts and whose full-screen video closes itself after its countdown. Page is a
 * minimal AdActivity that counts its two close callbacks. Each test opens activities, calls
 * showVideoAd and loadDialogAd, pumps through TestSupport, then checks dialogs, banner children,
 * the callback counts and AdConfig's static counters. Tests that change AdConfig do so before
 * opening any activity.
 */
package com.ixsanor.film.player.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.ixsanor.film.player.MainActivity;
import com.ixsanor.film.player.R;
import com.ixsanor.film.player.TestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The ads of the pages, through AdActivity and AdManager. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** A page with ads, as the app's own are, that counts its callbacks. */
    public static class Page extends AdActivity {
        /**
         * How many times each close callback ran on this instance; the tests compare these against
         * 0 or 1.
         */
        int videoClosed;
        int dialogClosed;

        @Override
        protected int getContentViewId() {
            // Any existing layout serves, since init does nothing with it.
            return R.layout.activity_launcher;
        }

        @Override
        protected void init() {
        }

        @Override
        protected void adCloseCallBack() {
            videoClosed++;
        }

        @Override
        protected void adDialogCloseCallBack() {
            dialogClosed++;
        }
    }

    /**
     * A second, distinct Page class, so two activities exist at once and the close events can be
     * checked to reach only the asking one.
     */
    public static class OtherPage extends Page {
    }

    /**
     * Runs before each test; the tests write AdConfig's static fields and read its counters, so
     * each relies on the state this call leaves.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcess(false);
    }

    /**
     * Robolectric's setup drives the activity through create, start and resume before the instance
     * is returned.
     */
    private static <T extends Page> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void mainShowsBannerAndDialogAdAndAPageGetsItsCallbackOnceTheVideoAdCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stub SDK delivers banner and dialog ads through posts to the main looper, so nothing
        // shows until the looper is pumped.
        TestSupport.pumpUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Dialog dialogAd = ShadowDialog.getLatestDialog();
        Page page = open(Page.class);
        page.showVideoAd();
        // The video ad opens its own full-screen dialog, separate from the dialog ad shown on
        // main.
        assertNotSame(dialogAd, ShadowDialog.getLatestDialog());
        assertEquals(0, page.videoClosed);
        // Untapped, the stub full-screen ad dismisses itself after COUNTDOWN_MS (3000 ms), which
        // fires onAdClose.
        TestSupport.pumpUntil(() -> page.videoClosed == 1);
        assertEquals(1, AdConfig.showVideoCount);
    }

    @Test
    public void pastTheLimitsNoAdShowsAndTheCallbacksRunAtOnce() throws Exception {
        // With showVideoCount already at rewardAmount (1 of 1) and dialogAdAmount 0, neither ad
        // may show.
        AdConfig.rewardAmount = 1;
        AdConfig.showVideoCount = 1;
        AdConfig.dialogAdAmount = 0;
        Page page = open(Page.class);

        page.showVideoAd();
        page.loadDialogAd();
        // The callbacks ran inside the calls themselves, before any pumping.
        assertEquals(1, page.videoClosed);
        assertEquals(1, page.dialogClosed);
        TestSupport.pumpUntil(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theCloseEventReachesOnlyThePageThatAsked() throws Exception {
        Page other = open(OtherPage.class);
        Page page = open(Page.class);
        page.showVideoAd();
        page.loadDialogAd();
        TestSupport.pumpUntil(() -> page.videoClosed == 1 && page.dialogClosed == 1);
        // Posting the close events again by hand changes no count: the asking page has already had
        // its callbacks, and the other page never gets them.
        EventBus.getDefault().post(new ADCloseEvent());
        EventBus.getDefault().post(new ADDialogCloseEvent());

        assertEquals(1, page.videoClosed);
        assertEquals(1, page.dialogClosed);
        assertEquals(0, other.videoClosed);
        assertEquals(0, other.dialogClosed);
    }

    @Test
    public void withAdsDisabledNothingLoadsAndTheCallbacksRunAtOnce() throws Exception {
        // Set before MainActivity is built, so the banner and dialog ad on main are skipped too.
        AdConfig.adDisable = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Page page = open(Page.class);
        page.showVideoAd();
        page.loadDialogAd();
        TestSupport.pumpUntil(() -> true);

        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, page.videoClosed);
        assertEquals(1, page.dialogClosed);
        // Neither show counter moved.
        assertEquals(0, AdConfig.showVideoCount + AdConfig.showDialogAdCount);
    }
}
