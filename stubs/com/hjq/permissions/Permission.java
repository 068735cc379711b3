/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: the
 * permission names and groups this app asks for.
 */
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
