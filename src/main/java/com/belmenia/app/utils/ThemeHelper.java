package com.belmenia.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.config.AppConfigHelper;

/**
 * The user's settings and session, kept in the {@code user_settings} preferences.
 *
 * <p>The theme follows one rule: day mode (the configured colours) unless the user switched it
 * off in settings; before any choice, the config's default theme decides (0 = day). Every theme
 * predicate the screens call answers that same question.
 */
public final class ThemeHelper {
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile ThemeHelper instance;

    private final Context context;
    private final SharedPreferences prefs;

    private ThemeHelper(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    public static ThemeHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ThemeHelper.class) {
                // The first caller's application context is kept, so a passed activity is never
                // held. Later calls ignore their context.
                if (instance == null) instance = new ThemeHelper(context.getApplicationContext());
            }
        }
        return instance;
    }

    public static ThemeHelper get(Context context) { return getInstance(context); }

    public static ThemeHelper getTheme(Context context) { return getInstance(context); }

    public static ThemeHelper themeOf(Context context) { return getInstance(context); }

    /** Kotlin-style access from Java callers. */
    public static final class Companion {
        public static ThemeHelper getInstance(Context context) { return ThemeHelper.getInstance(context); }
    }

    public static final class Companion2 {
        public static ThemeHelper get(Context context) { return ThemeHelper.getInstance(context); }
    }

    // ---- theme: true = the configured (light) colours, false = the fixed dark theme

    public boolean isDayMode() {
        // The config default applies only until day_mode is first written. After setDayPlay, the
        // config no longer decides.
        return prefs.getBoolean("day_mode", AppConfigHelper.INSTANCE.getDefaultTheme(context) == 0);
    }

    public boolean isDayPlay() { return isDayMode(); }

    /**
     * This is the only setter for the theme value. Every theme predicate above reads what it
     * writes.
     */
    public void setDayPlay(boolean day) { prefs.edit().putBoolean("day_mode", day).apply(); }

    public boolean isDaytimeMode() { return isDayMode(); }

    public boolean isLightMode() { return isDayMode(); }

    public boolean isLightTheme() { return isDayMode(); }

    public boolean isThemeEnabled() { return isDayMode(); }

    public boolean isCustomTheme() { return isDayMode(); }

    public boolean isCustomThemeEnabled() { return isDayMode(); }

    public boolean isEnabled() { return isDayMode(); }

    // ---- playback settings

    public boolean isMobileAutoPlay() { return prefs.getBoolean("mobile_auto_play", false); }

    public void setMobileAutoPlay(boolean on) { prefs.edit().putBoolean("mobile_auto_play", on).apply(); }

    public boolean isAutoPlayNext() { return prefs.getBoolean("auto_play_next", true); }

    public void setAutoPlayNext(boolean on) { prefs.edit().putBoolean("auto_play_next", on).apply(); }

    public boolean isWifiPlay() { return prefs.getBoolean("wifi_play", true); }

    public void setWifiPlay(boolean on) { prefs.edit().putBoolean("wifi_play", on).apply(); }

    // ---- session: the uid the login server gave is the token

    public void saveUser(String username, String uid) {
        prefs.edit().putString("username", username).putString("uid", uid).apply();
    }

    public void savePuid(String puid) { prefs.edit().putString("puid", puid).apply(); }

    public String getUserId() {
        // An empty stored uid reads as logged out, so callers get null rather than "".
        String uid = prefs.getString("uid", "");
        return uid.isEmpty() ? null : uid;
    }

    public String userId() { return getUserId(); }

    /**
     * Unlike getUserId, this returns "" when logged out. getToken inherits that.
     */
    public String getUid() { return prefs.getString("uid", ""); }

    public String getToken() { return getUid(); }

    public String getNickname() { return prefs.getString("username", ""); }

    public boolean isLoggedIn() { return getUserId() != null; }

    /**
     * Only the session keys are cleared. Theme and playback settings survive a logout.
     */
    public void logout() { prefs.edit().remove("username").remove("uid").remove("puid").apply(); }
}
