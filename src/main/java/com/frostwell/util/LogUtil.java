/*
 * Writes debug messages to logcat under one fixed tag.
 */
package com.frostwell.util;

import android.util.Log;

public class LogUtil {
    public static final String TAG = "frostwell";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
