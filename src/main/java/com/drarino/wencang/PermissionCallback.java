/*
 * The two actions PermissionFragment runs after a permission result; either may be null.
 */
package com.drarino.wencang;

final class PermissionCallback {
    Runnable onGranted;
    Runnable onDenied;
}
