/*
 * Contract for reading and writing whether the app is starting for the first time.
 */
package nl.vi.shared.source;

public interface SettingsDataSource {
    boolean isFirstStartup();

    void setFirstStartup(boolean firstStartup);
}
