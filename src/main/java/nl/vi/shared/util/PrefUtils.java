/*
 * Gives static access to the app's default shared preferences, with typed getters and setters and
 * Gson-based JSON storage of objects. init must be called before any other method, because every
 * accessor reads the static fields it sets; calling init again replaces both fields. Writes use
 * apply, so memory is updated at once and the change reaches disk asynchronously.
 */
package nl.vi.shared.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class PrefUtils {

    private static SharedPreferences sPrefs;
    private static Gson sGson;

    public static void init(Context context) {
        init(context, new Gson());
    }

    public static void init(Context context, Gson gson) {
        // Takes the application context so the static field does not hold on to an activity.
        sPrefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        sGson = gson;
    }

    public static SharedPreferences getPrefs() {
        return sPrefs;
    }

    public static boolean contains(String key) {
        return sPrefs.contains(key);
    }

    public static boolean getBooleanPref(String key, boolean defaultValue) {
        return sPrefs.getBoolean(key, defaultValue);
    }

    public static void setBooleanPref(String key, boolean value) {
        sPrefs.edit().putBoolean(key, value).apply();
    }

    public static String getStringPref(String key, String defaultValue) {
        return sPrefs.getString(key, defaultValue);
    }

    public static void setStringPref(String key, String value) {
        sPrefs.edit().putString(key, value).apply();
    }

    public static void removeStringPref(String key) {
        sPrefs.edit().remove(key).apply();
    }

    public static int getIntPref(String key, int defaultValue) {
        return sPrefs.getInt(key, defaultValue);
    }

    public static void setIntPref(String key, int value) {
        sPrefs.edit().putInt(key, value).apply();
    }

    public static long getLongPref(String key, long defaultValue) {
        return sPrefs.getLong(key, defaultValue);
    }

    public static void setLongPref(String key, long value) {
        sPrefs.edit().putLong(key, value).apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObjectPref(String key, Class<?> clazz) {
        // A missing key returns null rather than a default.
        String json = sPrefs.getString(key, null);
        if (json == null) return null;
        // T is inferred from the caller, not from clazz, so if the two differ the
        // ClassCastException surfaces where the caller uses the result.
        return (T) sGson.fromJson(json, clazz);
    }

    public static void setObjectPref(String key, Object value) {
        // Storing null removes the key, so a later getObjectPref returns null for it.
        if (value == null) {
            sPrefs.edit().remove(key).apply();
        } else {
            sPrefs.edit().putString(key, sGson.toJson(value)).apply();
        }
    }
}
