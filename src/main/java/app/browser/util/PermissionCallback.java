/*
 * Callback that PermissionRequester uses to report whether all permissions were already granted.
 */
package app.browser.util;

/**
 * 申请权限回调
 */
public interface PermissionCallback {
    void CallBack(Object data);
}
