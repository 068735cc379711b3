/*
 * Sets up the app when its process starts and supplies storage paths. attachBaseContext installs
 * MultiDex, which Android runs before onCreate. onCreate then stores this instance in a static
 * field, builds a main-thread Handler and starts the permission, swipe-back, HTTP and LitePal
 * database libraries. The path helpers split into two groups. Cache, temp and database paths build
 * on getCachePath. Media and download paths sit in a subfolder named after the app under the
 * public storage folders, and each call creates that folder.
 */
package com.ixsanor.film.player;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.ixsanor.film.player.util.FileUtils;
import com.ixsanor.film.player.util.RxHttpManager;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {

    /**
     * Returns null until onCreate has assigned the static field.
     */
    public static App getContext() {
        return context;
    }

    private static App context;

    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread.
     */
    public static Handler handler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getContext() is already non-null while the library initializers below
        // run.
        context = this;
        handler = new Handler(context.getMainLooper());
        XXPermissions.setScopedStorage(true);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        LitePal.initialize(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes from secondary dex files load during the
        // library initialization in onCreate.
        MultiDex.install(this);
    }

    public String getCachePath() {
        // getExternalCacheDir() can return null when external storage is unavailable, and then the
        // internal cache directory is used instead.
        File file = getExternalCacheDir();
        if (file == null || !file.exists()) {
            return getCacheDir().getAbsolutePath();
        } else {
            return file.getAbsolutePath();
        }
    }

    /**
     * 缓存文件夹
     */
    public String getCacheTempPath() {
        // For a cache path of "/x/cache" this yields "/x/cache/temp". The path is returned whether
        // or not mkdirs succeeded, because its result is only printed.
        File file = new File(getCachePath() + "/temp");
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            System.out.println("getCacheTempPath: " + mkdirs);
        } else if (file.isFile()) {
            boolean mkdirs = file.mkdirs();
            System.out.println("getCacheTempPath: " + mkdirs);
        }
        return file.getAbsolutePath();
    }

    /**
     * 数据库路径
     */
    public String getDatabasePath() {
        // Only builds the string under the cache path and creates no directory.
        return getCachePath() + "/databases";
    }

    public String getImgPath() {
        // Builds <Pictures>/<app name>, where the name comes from the app_name string resource.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createFolder(path);
        return path;
    }

    public String getImgScanPath() {
        // Same base as getImgPath, with a "/scan" subfolder added.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name) + "/scan";
        FileUtils.createFolder(path);
        return path;
    }

    public String getVideoPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createFolder(path);
        return path;
    }

    public String getAudioPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createFolder(path);
        return path;
    }

    public File getHuaweiThemeFile() {
        // A fixed folder at the storage root, not named after the app. It is returned as a File
        // rather than a path string.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Huawei/Themes");
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            System.out.println("getHuaweiThemeFile: " + mkdirs);
        } else if (file.isFile()) {
            boolean mkdirs = file.mkdirs();
            System.out.println("getHuaweiThemeFile: " + mkdirs);
        }
        return file;
    }



    public String getDownloadPath() {
        // Builds <Downloads>/<app name> and creates it on every call, like the other media paths.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createFolder(path);
        return path;
    }


}
