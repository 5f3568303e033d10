package com.king.logx;

import android.util.Log;

/**
 * Stand-in for jenly's LogX (com.github.jenly1314:logx, not served), a dependency of camera-scan.
 * Holds only the static calls camera-scan 1.2.0 makes, handed on to android.util.Log.
 */
public final class LogX {

    private static final String TAG = "LogX";

    private LogX() {
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void w(Throwable t) {
        Log.w(TAG, t);
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }

    public static void e(Throwable t, String msg, Object... args) {
        Log.e(TAG, format(msg, args), t);
    }

    private static String format(String msg, Object... args) {
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }
}
