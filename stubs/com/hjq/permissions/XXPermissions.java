/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: a small working
 * replacement that asks the platform for the permissions through the activity's result registry.
 */
package com.hjq.permissions;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class XXPermissions {
    private static int requestCount;

    private final ComponentActivity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(ComponentActivity activity) {
        this.activity = activity;
    }

    /** The app keeps to scoped storage; the platform's requests need no change for it. */
    public static void setScopedStorage(boolean scoped) {
    }

    public static XXPermissions with(ComponentActivity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String[]... groups) {
        for (String[] group : groups) {
            Collections.addAll(permissions, group);
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        // Each request registers under a new key in the activity's result registry and unregisters
        // once its result arrives, whereas XXPermissions itself requests through a fragment that
        // it adds to the activity.
        launcher.add(activity.getActivityResultRegistry().register("XXPermissions#" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    boolean never = false;
                    for (Map.Entry<String, Boolean> entry : result.entrySet()) {
                        if (entry.getValue()) {
                            granted.add(entry.getKey());
                        } else {
                            denied.add(entry.getKey());
                            never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey());
                        }
                    }
                    if (!granted.isEmpty()) {
                        callback.onGranted(granted, denied.isEmpty());
                    }
                    if (!denied.isEmpty()) {
                        callback.onDenied(denied, never);
                    }
                }));
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }
}
