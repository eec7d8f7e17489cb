/*
 * Probes the camera by opening it and releasing it at once; any exception while opening counts as
 * not usable.
 */
package com.webapp.browser.camera.activity;

import android.hardware.Camera;

public class CameraChecker {
    /** 能打开并释放相机时为 true。 */
    public static boolean isCameraCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (Exception e) {
            return false;
        } finally {
            // finally releases the camera on the return path as well, so the probe does not keep
            // it held.
            if (camera != null) camera.release();
        }
    }
}
