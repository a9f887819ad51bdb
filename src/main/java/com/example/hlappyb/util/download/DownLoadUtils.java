/*
 * Checks whether the system download provider package is enabled and, when it is not, sends the
 * user to its settings page. One instance is kept and replaced whenever a different Context is
 * passed, so both methods use the context from the latest getInstance call.
 */
package com.example.hlappyb.util.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

public class DownLoadUtils {
    private static final String DOWNLOAD_MANAGER = "com.android.providers.downloads";
    private static DownLoadUtils instance;
    private Context context;

    private DownLoadUtils(Context context) {
        this.context = context;
    }

    public static DownLoadUtils getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new DownLoadUtils(context);
        }
        return instance;
    }

    /**
     * 系统下载管理器是否可用
     */
    public boolean canDownload() {
        try {
            // getApplicationEnabledSetting throws for a package that is not installed; the catch
            // turns that, like any other exception, into "not available".
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOAD_MANAGER);
            // Any state other than these three disabled ones, the default state included, counts
            // as usable.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开下载管理器的设置页，让用户启用它
     */
    public void skipToDownloadManager() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + DOWNLOAD_MANAGER));
        // NEW_TASK lets the page start from a context that is not an Activity, such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the per-app details page, this falls back to the general list
            // of installed apps; a failure here is not caught.
            intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
