/*
 * Static wrappers around android.util.Log that write under one fixed tag. A call passes its
 * message through only when the current level is at or above the level of that call. The level is
 * fixed when the class loads, from ApkInstaller.DEBUG: ERROR when it is set, which lets every call
 * through, and NONE otherwise, which silences all of them.
 */
package app.browser.util;

import android.util.Log;

import app.browser.installer.ApkInstaller;

/**
 * 日志工具类,根据Debuggable来控制Log的开关.
 */
public class LogUtils {
    public static final int LEVEL_NONE = 0;
    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_INFO = 3;
    private static final int LEVEL_WARN = 4;
    private static final int LEVEL_ERROR = 5;

    /**
     * A higher value lets more calls through: 5 lets every method log, 0 lets none log, and 3
     * would allow v, d and i but block w and e.
     */
    private static int mDebuggable = ApkInstaller.DEBUG ? LEVEL_ERROR : LEVEL_NONE;
    private static final String TAG = "spn";

    /**
     * Send a VERBOSE log message.
     *
     * @param msg The message you would like logged.
     */
    public static void v(String msg) {
        if (mDebuggable >= LEVEL_VERBOSE) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String msg) {
        if (mDebuggable >= LEVEL_DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (mDebuggable >= LEVEL_INFO) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (mDebuggable >= LEVEL_WARN) {
            Log.w(TAG, msg);
        }
    }

    public static void w(Throwable tr) {
        if (mDebuggable >= LEVEL_WARN) {
            Log.w(TAG, "", tr);
        }
    }

    public static void w(String msg, Throwable tr) {
        // A null message drops the whole call, even when a throwable is given.
        if (mDebuggable >= LEVEL_WARN && null != msg) {
            Log.w(TAG, msg, tr);
        }
    }

    public static void e(String msg) {
        if (mDebuggable >= LEVEL_ERROR) {
            Log.e(TAG, msg);
        }
    }

    public static void e(Throwable tr) {
        if (mDebuggable >= LEVEL_ERROR) {
            Log.e(TAG, "", tr);
        }
    }

    public static void e(String msg, Throwable tr) {
        if (mDebuggable >= LEVEL_ERROR && null != msg) {
            Log.e(TAG, msg, tr);
        }
    }
}
