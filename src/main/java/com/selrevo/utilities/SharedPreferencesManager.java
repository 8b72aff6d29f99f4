/*
 * Stores and reads typed values in one private SharedPreferences file through static methods.
 * Every write fetches a fresh editor, stores one key and calls apply(), which updates memory at
 * once and saves to disk in the background. Every read returns the caller's default when the
 * context is null or the key is absent. Both paths go through getSharedPreferences, which caches
 * the preferences object in a static field on first use and hands back that same object afterward.
 */
package com.selrevo.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public final class SharedPreferencesManager {
    /**
     * Filled by the first call that passes a non-null context and never cleared, so later contexts
     * are not used to look it up again.
     */
    private static SharedPreferences sharedPreferences;
    private final static String SHARED_PREFS_NAME="plastindia";

    private SharedPreferencesManager() {}

    /**
     * A true result means only that the context was non-null; apply() reports no disk failure.
     */
    public final static boolean writeString(@NonNull Context context, String key, String value) {
        if (context == null)
            return false;
        SharedPreferences.Editor editor=getSharedPreferencesEditor(context);
        editor.putString(key, value).apply();
        return true;
    }

    public final static boolean writeInt(@NonNull Context context, String key, int value) {
        if (context == null)
            return false;
        getSharedPreferencesEditor(context).putInt(key, value).apply();
        return true;
    }

    public final static boolean writeBoolean(@NonNull Context context, String key, boolean flag) {
        if (context == null)
            return false;
        getSharedPreferencesEditor(context).putBoolean(key, flag).apply();
        return true;
    }

    public final static boolean writeLong(@NonNull Context context, String key, long value) {
        if (context == null)
            return false;
        getSharedPreferencesEditor(context).putLong(key, value).apply();
        return true;
    }

    public final static boolean writeFloat(@NonNull Context context, String key, float value) {
        if (context == null)
            return false;
        getSharedPreferencesEditor(context).putFloat(key, value).apply();
        return true;
    }

    /**
     * Reading a key that was stored with another type, such as an int, throws ClassCastException
     * instead of returning the default.
     */
    public final static String getString(@NonNull Context context, String key, String defaultValue) {
        if (context == null)
            return defaultValue;
        return getSharedPreferences(context).getString(key, defaultValue);
    }

    public final static int getInt(@NonNull Context context, String key, int defaultValue) {
        if (context == null)
            return defaultValue;
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public final static long getLong(@NonNull Context context, String key, long defaultValue) {
        if (context == null)
            return defaultValue;
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public final static float getFloat(@NonNull Context context, String key, float defaultValue) {
        if (context == null)
            return defaultValue;
        return getSharedPreferences(context).getFloat(key, defaultValue);
    }

    public final static boolean getBoolean(@NonNull Context context, String key, boolean defaultValue) {
        if (context == null)
            return defaultValue;
        return getSharedPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * Returns null for a null context; the write and read methods check for null first, so they
     * never reach that case.
     */
    public final static SharedPreferences getSharedPreferences(@NonNull Context context) {
        if (context == null)
            return null;
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    /**
     * Each call returns a new editor; its changes take effect only after apply() or commit() is
     * called on it.
     */
    public final static SharedPreferences.Editor getSharedPreferencesEditor(@NonNull Context context) {
        if (context == null)
            return null;
        return getSharedPreferences(context).edit();
    }

}
