// Stand-in for XXPermissions (not served here); written from this app's calls.
package com.hjq.permissions;

/** Permission names. */
public final class Permission {
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
}
