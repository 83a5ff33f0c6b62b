/*
 * Gives implementors the shared preference object and the auth and general data stores through
 * default getters.
 */
package nl.vi.application

import nl.vi.shared.module.preference.AppAuthDataStore
import nl.vi.shared.module.preference.AppPrefDataStore
import nl.vi.shared.module.preference.Preference

interface AppPreference {
    val pref get() = Preference
    val appDataStore get() = AppAuthDataStore
    val appPrefDataStore get() = AppPrefDataStore
}
