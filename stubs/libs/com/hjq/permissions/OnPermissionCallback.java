// Stand-in for XXPermissions (not served here); written from this app's calls.
package com.hjq.permissions;

import java.util.List;

/** The answer to a request: what was granted (all = every one), then what was denied (never = the system will not ask again). */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
