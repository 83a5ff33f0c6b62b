// Stand-in for the unserved firebase-config library (pre-20 API). There is no config server here:
// a fetch succeeds with no new values, so every key answers the default the app set (from the raw
// JSON it ships), or the type's zero value when it has none.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig sInstance;

    private final Map<String, String> mDefaults = new HashMap<>();
    private final Map<String, String> mActive = new HashMap<>();
    private final Map<String, String> mFetched = new HashMap<>();
    private FirebaseRemoteConfigSettings mSettings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
    }

    public FirebaseRemoteConfigSettings getInfo() {
        return mSettings;
    }

    /**
     * Numbers read as doubles by Gson keep their integer form when they are whole ("3", not "3.0").
     */
    public void setDefaults(Map<String, Object> defaults) {
        mDefaults.clear();
        if (defaults == null) return;
        for (Map.Entry<String, Object> entry : defaults.entrySet()) {
            Object value = entry.getValue();
            String text;
            if (value instanceof Double && ((Double) value) == Math.rint((Double) value) && !((Double) value).isInfinite()) {
                text = String.valueOf(((Double) value).longValue());
            } else {
                text = String.valueOf(value);
            }
            mDefaults.put(entry.getKey(), text);
        }
    }

    public Task<Void> fetch(long cacheExpirationSeconds) {
        return Tasks.forResult(null);
    }

    /**
     * Makes the last fetched values active; false when nothing was fetched.
     */
    public boolean activateFetched() {
        if (mFetched.isEmpty()) return false;
        mActive.putAll(mFetched);
        mFetched.clear();
        return true;
    }

    private String value(String key) {
        String value = mActive.get(key);
        return value != null ? value : mDefaults.get(key);
    }

    public String getString(String key) {
        String value = value(key);
        return value != null ? value : "";
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    public long getLong(String key) {
        String value = value(key);
        try {
            return value != null ? (long) Double.parseDouble(value) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        String value = value(key);
        try {
            return value != null ? Double.parseDouble(value) : 0d;
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : mDefaults.keySet()) if (key.startsWith(prefix)) keys.add(key);
        for (String key : mActive.keySet()) if (key.startsWith(prefix)) keys.add(key);
        return keys;
    }
}
