/*
 * Keeps the application context in a static field set in onCreate and initialises xUtils. It also
 * supplies fixed product and channel IDs and reads the installed version code and name.
 */
package com.example.hlappyb;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import org.xutils.x;

public class MyApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        x.Ext.init(this);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 产品id
     */
    public static String getAppPackageID() {
        return "3";
    }

    /**
     * 渠道号
     */
    public static String getChannelID() {
        return "1001";
    }

    /**
     * Uses the static context, so it works only after onCreate has run; a failed package lookup
     * returns 0.
     */
    public static int getVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Reads from the context passed in rather than the static one, and returns an empty string if
     * the package lookup fails.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
