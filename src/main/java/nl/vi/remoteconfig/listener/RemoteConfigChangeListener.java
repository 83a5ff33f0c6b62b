/*
 * Callback type whose one method receives the FirebaseRemoteConfig after an update.
 */
package nl.vi.remoteconfig.listener;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public interface RemoteConfigChangeListener {
    void onConfigUpdated(FirebaseRemoteConfig remoteConfig);
}
