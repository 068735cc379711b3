/*
 * Stand-in for XXPermissions (com.hjq.permissions): the result of a request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** all is true when every asked permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the user asked not to be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
