/*
 * Wraps Android Log: log writes debug messages, and logError writes an exception's text and stack
 * trace at error level.
 */
package com.qihoo.gamecenter.sdk.suspend.utils;

import android.util.Log;

/**
 * <p>Description: 浮标SDK日志</p>
 */
public class SdkLogger {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logError(String tag, Throwable e) {
        Log.e(tag, e.toString(), e);
    }
}
