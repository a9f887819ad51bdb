/*
 * Writes info logs under one app-wide tag, prefixed with the caller's tag, only when
 * Constants.DEBUGLEVEL is at least Log.INFO.
 */
package com.example.hlappyb.util;

import android.util.Log;

import com.example.hlappyb.global.Constants;

public class LogUtils {

    public static void i(String tag, String msg) {
        if (Constants.DEBUGLEVEL >= Log.INFO) {
            Log.i(Constants.LOG_TAG_NAME, tag + ": " + msg);
        }
    }
}
