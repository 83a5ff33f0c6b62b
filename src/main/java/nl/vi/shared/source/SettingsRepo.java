/*
 * Repository that passes both the read and the write of the first-startup flag to the injected
 * SettingsPrefsDatasource unchanged.
 */
package nl.vi.shared.source;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SettingsRepo implements SettingsDataSource {
    private SettingsPrefsDatasource mPrefs;

    @Inject
    public SettingsRepo(SettingsPrefsDatasource pPrefs) {
        mPrefs = pPrefs;
    }

    @Override
    public void setFirstStartup(boolean firstStartup) {
        mPrefs.setFirstStartup(firstStartup);
    }

    @Override
    public boolean isFirstStartup() {
        return mPrefs.isFirstStartup();
    }

}
