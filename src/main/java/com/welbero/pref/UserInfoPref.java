/*
 * Typed getters and setters over the private user_info shared preferences: a device count
 * defaulting to 0, and privacy-agreed and admin-mode flags defaulting to false. Each getInstance
 * call builds a new wrapper, but every wrapper reads the same named store.
 */
package com.welbero.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoPref {

    private final SharedPreferences sp;

    private UserInfoPref(Context context) {
        sp = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    public static UserInfoPref getInstance(Context context) {
        return new UserInfoPref(context);
    }

    public int getDeviceCount() {
        return sp.getInt("device_count", 0);
    }

    public void setDeviceCount(int count) {
        // apply writes to disk asynchronously but updates the in-memory value at once, so a
        // following getter already sees the new count.
        sp.edit().putInt("device_count", count).apply();
    }

    public boolean isPrivacyAgreed() {
        return sp.getBoolean("privacy_agreed", false);
    }

    public void setPrivacyAgreed(boolean agreed) {
        sp.edit().putBoolean("privacy_agreed", agreed).apply();
    }

    public boolean isAdminMode() {
        return sp.getBoolean("admin_mode", false);
    }

    public void setAdminMode(boolean adminMode) {
        sp.edit().putBoolean("admin_mode", adminMode).apply();
    }
}
