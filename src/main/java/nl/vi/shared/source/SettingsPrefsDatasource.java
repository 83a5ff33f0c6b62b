/*
 * Stores the first-startup flag as a boolean preference under the key "startup", through the
 * static PrefUtils helper.
 */
package nl.vi.shared.source;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.shared.util.PrefUtils;

@Singleton
public class SettingsPrefsDatasource implements SettingsDataSource {

    /**
     * PrefUtils is initialised here, so the two methods below can use it once this object has been
     * built.
     */
    @Inject
    public SettingsPrefsDatasource(Context pContext, Gson gson) {
        PrefUtils.init(pContext, gson);
    }

    @Override
    public void setFirstStartup(boolean firstStartup) {
        PrefUtils.setBooleanPref("startup", firstStartup);
    }

    @Override
    public boolean isFirstStartup() {
        // Returns true when the "startup" key has never been written.
        return PrefUtils.getBooleanPref("startup", true);
    }
}
