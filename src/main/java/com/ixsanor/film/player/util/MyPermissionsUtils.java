package com.ixsanor.film.player.util;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MyPermissionsUtils {

    /**
     * Asks for every permission of the groups and runs the callback once all are granted; a
     * denial shows a toast instead.
     */
    public static void requestPermissionsTurn(FragmentActivity activity, Runnable callback, String[]... groups) {
        XXPermissions.with(activity).permission(groups).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    callback.run();
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Toast.makeText(activity, "请授予所需权限后再试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
