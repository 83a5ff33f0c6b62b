// Stand-in for the unserved ElriFen engagement SDK: a client bound to one activity that keeps the
// profile values in SharedPreferences, logs events, and loads the registered plugins by name.
package com.elrifen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ElriFenClient {

    private static final String TAG = "ElriFenClient";

    public interface Plugin {
        void init(ElriFenClient elriFenClient, InteractionContext context);

        void onLoad();

        void onDestroy();
    }

    public interface InteractionContext {
        Map<String, List<String>> getParameters();
    }

    private final Activity mActivity;
    private final SharedPreferences mProfile;
    private final Map<String, String> mPluginClasses;
    private final List<Plugin> mLoadedPlugins = new ArrayList<>();

    ElriFenClient(Activity activity, Map<String, String> pluginClasses) {
        mActivity = activity;
        mProfile = activity.getApplicationContext().getSharedPreferences("elrifen_profile", Context.MODE_PRIVATE);
        mPluginClasses = pluginClasses;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void createEvent(String name, Map<String, String> properties) {
        Log.i(TAG, "event " + name + " " + properties);
    }

    public void setProfileValue(String name, String value) {
        setProfileValues(name, Collections.singleton(value));
    }

    public void setProfileValues(String name, Collection<String> values) {
        mProfile.edit().putStringSet(name, new HashSet<>(values)).apply();
    }

    /**
     * One value of the property, or null when it was never set.
     */
    public String getProfileValue(String name) {
        Set<String> values = mProfile.getStringSet(name, null);
        return values == null || values.isEmpty() ? null : values.iterator().next();
    }

    public Collection<String> getProfileValues(String name) {
        return new HashSet<>(mProfile.getStringSet(name, Collections.<String>emptySet()));
    }

    /**
     * Creates the plugin registered under name, hands it the parameters and loads it.
     */
    public Plugin loadPlugin(String name, final Map<String, List<String>> parameters) {
        String className = mPluginClasses.get(name);
        if (className == null) {
            throw new IllegalArgumentException("No ElriFen plugin registered as " + name);
        }
        Plugin plugin;
        try {
            plugin = (Plugin) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create ElriFen plugin " + className, e);
        }
        plugin.init(this, new InteractionContext() {
            @Override
            public Map<String, List<String>> getParameters() {
                return parameters;
            }
        });
        mLoadedPlugins.add(plugin);
        plugin.onLoad();
        return plugin;
    }

    public void destroyPlugins() {
        for (Plugin plugin : mLoadedPlugins) {
            plugin.onDestroy();
        }
        mLoadedPlugins.clear();
    }
}
