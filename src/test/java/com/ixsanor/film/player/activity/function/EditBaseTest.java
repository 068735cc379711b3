/*
 * Checks PreviewPicActivity.show with a small PNG written to the cache folder, and
 * MyPermissionsUtils.requestPermissionsTurn with the storage group, whose callback must wait until
 * all the requested permissions are granted. NATIVE graphics mode gives bitmaps real pixels, so
 * the PNG round trip can be checked by size and colour.
 */
package com.ixsanor.film.player.activity.function;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.hjq.permissions.Permission;
import com.ixsanor.film.player.TestSupport;
import com.ixsanor.film.player.activity.SettingActivity;
import com.ixsanor.film.player.util.MyPermissionsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What the edit screens' base calls, the picture preview and the permission rule. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditBaseTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcess(true);
    }

    @Test
    public void previewShowsThePictureAtThePath() throws Exception {
        // Width and height differ, so the shown bitmap's size would reveal a swap.
        Bitmap picture = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // SettingActivity is used only as an activity to start from.
        SettingActivity caller = Robolectric.buildActivity(SettingActivity.class).setup().get();
        PreviewPicActivity.show(caller, file.getPath());
        PreviewPicActivity preview = (PreviewPicActivity) TestSupport.followStart(caller);

        // The preview's drawable is expected to be a BitmapDrawable holding the decoded file.
        Bitmap shown = ((BitmapDrawable) preview.image.getDrawable()).getBitmap();
        assertEquals(4, shown.getWidth());
        assertEquals(3, shown.getHeight());
        // The inner pixel at (2, 1) is expected to keep the red.
        assertEquals(Color.RED, shown.getPixel(2, 1));
    }

    @Test
    public void theCallbackRunsOnlyOnceStorageIsGranted() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Counts how many times the callback runs.
        AtomicInteger runs = new AtomicInteger();
        MyPermissionsUtils.requestPermissionsTurn(activity, runs::incrementAndGet, Permission.Group.STORAGE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Grants the first permission and denies the second, so only part of the group is granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(0, runs.get());
        // A partial grant runs nothing and shows this toast instead.
        assertEquals("请授予所需权限后再试", ShadowToast.getTextOfLatestToast());

        // Both storage permissions are granted beforehand, so the next request can proceed.
        shadowOf(activity).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyPermissionsUtils.requestPermissionsTurn(activity, runs::incrementAndGet, Permission.Group.STORAGE);
        // The callback may run later on the main looper, so the test waits until the count reaches
        // 1.
        TestSupport.pumpUntil(() -> runs.get() == 1);
    }
}
