/*
 * Reads and writes string settings in the private "system_params" SharedPreferences through one
 * shared instance. Login state lives here too: setUserInfo stores the phone number and user ID,
 * and isLoginiIn treats any non-empty user ID as signed in, so storing empty strings signs the
 * user out. Writes use apply(), which updates the in-memory values at once and saves to disk
 * later.
 */
package com.example.hlappyb.util.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.example.hlappyb.MyApplication;

/**
 * 本地保存的参数
 */
public class SystemParams {
    private static SystemParams instance;
    private SharedPreferences sp;

    private SystemParams() {
        sp = MyApplication.getContext().getSharedPreferences("system_params", Context.MODE_PRIVATE);
    }

    public static synchronized SystemParams getInstance() {
        // The instance is rebuilt whenever the preferences object it holds is not the same one the
        // current application context returns, so it always follows the context MyApplication
        // gives now.
        if (instance == null || instance.sp != MyApplication.getContext().getSharedPreferences("system_params", Context.MODE_PRIVATE)) {
            instance = new SystemParams();
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void setUserInfo(String phoneNum, String userID) {
        sp.edit().putString("phoneNum", phoneNum).putString("userID", userID).apply();
    }

    public boolean isLoginiIn() {
        return !TextUtils.isEmpty(getString("userID"));
    }
}
