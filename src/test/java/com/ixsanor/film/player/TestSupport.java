package com.ixsanor.film.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ixsanor.film.player.ad.AdActivity;
import com.ixsanor.film.player.ad.AdConfig;
import com.sun.net.httpserver.HttpServer;

import butterknife.internal.DebouncingOnClickListener;

import configserver.ConfigServer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests share: the config server, the ad settings' start values, and the clock. */
public class TestSupport {

    /**
     * Puts what lives as long as the process back to its start: the ad settings, the EventBus
     * (Robolectric leaves earlier tests' pages registered on it) and ButterKnife's click debounce
     * (a test that ends right after a click drops the task that enables clicks again).
     */
    public static void resetProcess(boolean adDisable) throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        AdConfig.adDisable = adDisable;
        AdConfig.rewardAmount = 8;
        AdConfig.dialogAdAmount = 6;
        AdConfig.showVideoCount = 0;
        AdConfig.showDialogAdCount = 0;
        AdActivity.curVideoClass = null;
    }

    public static int configServerPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.config_server)).getPort();
    }

    /** Starts the config server of stubs/ with the given configs, or with the shipped ones. */
    public static HttpServer startConfigServer(String configsJson) throws Exception {
        File configs = new File("stubs/configserver/configs.json");
        if (configsJson != null) {
            configs = File.createTempFile("configs", ".json");
            configs.deleteOnExit();
            Files.writeString(configs.toPath(), configsJson);
        }
        return ConfigServer.start(configServerPort(), configs);
    }

    /**
     * Runs the main looper, moving its clock on by 100 ms a step and giving background threads
     * real time in between, until done holds; fails after 30 s of the clock.
     */
    public static void pumpUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (i == 300) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits for the activity to start another one, then creates that one as the system would. */
    public static Activity followStart(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        pumpUntil(() -> (next[0] = shadowOf(from).peekNextStartedActivity()) != null);
        shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type;
        try {
            type = Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }
}
