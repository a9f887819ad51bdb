/*
 * Small helpers that reach the application through MyApplication.getContext(), so callers need no
 * Context of their own: the app's package name and a short toast.
 */
package com.example.hlappyb.util;

import android.widget.Toast;

import com.example.hlappyb.MyApplication;

public class UIUtils {

    public static String getPackageName() {
        return MyApplication.getContext().getPackageName();
    }

    public static void showToast(String msg) {
        Toast.makeText(MyApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
