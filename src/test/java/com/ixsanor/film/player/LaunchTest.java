/*
 * Launches LauncherActivity under Robolectric against a local HTTP config server, follows it to
 * the activity it starts and checks the AdConfig values it leaves behind. Each test first resets
 * the process-wide state through TestSupport. launch keeps the server it starts, and tearDown
 * stops it. The cases cover ads off and on, a splash load with no ad, a failing server, the rules
 * that turn closeAd and obj into adDisable, the reward and dialog limits, the App's own setup, and
 * a launch brought to the front.
 */
package com.ixsanor.film.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ixsanor.film.player.activity.function.LauncherActivity;
import com.ixsanor.film.player.ad.AdConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The launch, from LauncherActivity to MainActivity, against the config server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Stays null in tests that start no server, which is why tearDown checks it.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Resets so each test starts with ads on, rewardAmount 8, dialogAdAmount 6, and a fresh
        // EventBus.
        TestSupport.resetProcess(false);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static String config(int closeAd, String obj) {
        // Builds the configs JSON with obj inserted raw; for example, config(1,
        // "{\"status\":\"1\"}") gives {"YOUR_AD_APP_ID":{"closeAd":1,"obj":{"status":"1"}}}, and
        // the obj "null" becomes a JSON null.
        return "{\"YOUR_AD_APP_ID\":{\"closeAd\":" + closeAd + ",\"obj\":" + obj + "}}";
    }

    private LauncherActivity launch(String configsJson) throws Exception {
        // A null configsJson serves the shipped stubs/configserver/configs.json.
        server = TestSupport.startConfigServer(configsJson);
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    @Test
    public void adsOffReachesMainAfterOneSecondWithoutSplash() throws Exception {
        // Under Robolectric this clock is the looper clock, which pumpUntil moves on in 100 ms
        // steps, so the check below measures simulated time.
        long start = SystemClock.uptimeMillis();
        LauncherActivity launcher = launch(config(1, "{\"status\":\"1\"}"));
        Activity next = TestSupport.followStart(launcher);

        assertTrue(next instanceof MainActivity);
        assertTrue(SystemClock.uptimeMillis() - start >= 1000);
        assertTrue(AdConfig.adDisable);
        // With ads off, the splash container is expected to stay empty.
        assertEquals(0, ((FrameLayout) launcher.findViewById(R.id.splash_container)).getChildCount());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void adsOnShowsSplashThenMainWhenItTimesOver() throws Exception {
        LauncherActivity launcher = launch(null);
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        // Waits for the splash view to be added to the container.
        TestSupport.pumpUntil(() -> splash.getChildCount() == 1);
        long shown = SystemClock.uptimeMillis();
        // peek only looks, and no activity may be started while the splash shows.
        assertNull(shadowOf(launcher).peekNextStartedActivity());

        Activity next = TestSupport.followStart(launcher);
        assertTrue(next instanceof MainActivity);
        // The launcher is expected to wait at least 3000 ms of clock time after the splash
        // appears.
        assertTrue(SystemClock.uptimeMillis() - shown >= 3000);
        assertFalse(AdConfig.adDisable);
    }

    /** An ad SDK whose splash load hands over no ad. */
    @Implements(TTAdNative.class)
    public static class ShadowNoSplashAd {
        @Implementation
        protected void loadSplashAd(AdSlot slot, TTAdNative.SplashAdListener listener, int timeout) {
            // Hands over a null ad, so the launcher has to move on without a splash.
            listener.onSplashAdLoad(null);
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the SDK classes so that the shadow above
     * replaces loadSplashAd.
     */
    @Test
    @Config(shadows = ShadowNoSplashAd.class, instrumentedPackages = "com.bytedance.sdk.openadsdk")
    public void noSplashAdGoesOnToMain() throws Exception {
        assertTrue(TestSupport.followStart(launch(null)) instanceof MainActivity);
    }

    @Test
    public void serverDownIsAskedThreeTimesThenMainOpens() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Binds to the port taken from R.string.config_server, so the app's requests reach this
        // failing server.
        server = HttpServer.create(new InetSocketAddress("localhost", TestSupport.configServerPort()), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            // A 503 status with length -1 sends no body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertTrue(TestSupport.followStart(launcher) instanceof MainActivity);
        // The launcher is expected to ask exactly three times before going on to MainActivity.
        assertEquals(3, requests.get());
    }

    /** The rules of initAdConfig, for this build's channel huawei. */
    @Test
    public void adConfigRules() throws Exception {
        // Each row is closeAd, obj and the expected adDisable; for example, the second row, with
        // closeAd 1 and huawei 1.1, expects ads on.
        String[][] cases = {
                // closeAd, obj, expected adDisable
                {"0", "{\"status\":\"0\",\"huawei\":\"1.2\"}", "true"},
                {"1", "{\"status\":\"0\",\"huawei\":\"1.1\"}", "false"},
                {"-1", "{\"status\":\"1\",\"huawei\":\"1.2\"}", "true"},
                {"-1", "{\"status\":\"1\",\"huawei\":\"1.1\"}", "false"},
                {"0", "{\"status\":\"1\",\"huawei\":\"1.2\"}", "false"},
                {"1", "null", "true"},
        };
        for (String[] c : cases) {
            // adDisable starts as the opposite of the expected value, so a launch that never sets
            // it fails the assertion.
            TestSupport.resetProcess(!Boolean.parseBoolean(c[2]));
            TestSupport.followStart(launch(config(Integer.parseInt(c[0]), c[1])));
            // Stopped before the next row's launch binds the same port again.
            server.stop(0);
            assertEquals(c[0] + " " + c[1], Boolean.parseBoolean(c[2]), AdConfig.adDisable);
        }
    }

    @Test
    public void rewardAndDialogLimitsComeFromTheConfigUnlessUnparsable() throws Exception {
        // The string "3" is expected to become rewardAmount, while the unparsable "many" leaves
        // dialogAdAmount at its reset value of 6.
        TestSupport.followStart(launch(config(1, "{\"meizu\":\"3\",\"baidu\":\"many\"}")));

        assertEquals(3, AdConfig.rewardAmount);
        assertEquals(6, AdConfig.dialogAdAmount);
    }

    @Test
    public void unknownKeyFallsBackToCloseAd() throws Exception {
        // Starts from true, and the only key present is other.key, so a false result shows that
        // the launch set it from this entry.
        TestSupport.resetProcess(true);
        TestSupport.followStart(launch("{\"other.key\":{\"closeAd\":1,\"obj\":{}}}"));

        assertFalse(AdConfig.adDisable);
    }

    /** The app's start and its folders. */
    @Test
    public void appStartSetsItsContextAndHandlerAndItsPathsAreMade() {
        App app = App.getContext();
        // App.getContext is expected to be the Robolectric application itself.
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertSame(Looper.getMainLooper(), App.handler.getLooper());
        for (String path : new String[]{app.getCacheTempPath(), app.getImgPath(), app.getImgScanPath(),
                app.getVideoPath(), app.getAudioPath(), app.getDownloadPath()}) {
            assertTrue(path, new File(path).isDirectory());
        }
        // The database path is expected to lie under the cache path.
        assertTrue(app.getDatabasePath().startsWith(app.getCachePath()));
    }

    @Test
    public void launchBroughtToFrontFinishesAtOnce() {
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT set, the launcher finishes at setup, so no server is
        // needed.
        Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();

        assertTrue(launcher.isFinishing());
    }
}
