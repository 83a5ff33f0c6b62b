/*
 * Stores app settings as typed key–value pairs in a single Jetpack DataStore preferences file and
 * reads them back. Writes are fire-and-forget coroutines on the IO dispatcher, while reads are
 * suspend functions that take one snapshot of the data flow. Values that are not String, Boolean,
 * Int or Long are saved as Gson JSON strings, and getSavedState parses them back into a type. A
 * migration step copies two keys out of the older PrefUtils store and removes them there.
 */
package nl.vi.shared.module.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nl.vi.application.App
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.util.PrefUtils

object AppPrefDataStore: ObjectLogger() {

    private const val VI_STORE = "vi_data_store"
    private var gson: Gson? = Gson()
    /**
     * The preferencesDataStore delegate gives one DataStore per process for this file name, and
     * every call here reaches it through App.appContext.
     */
    private val Context.viDataStore: DataStore<Preferences> by preferencesDataStore(VI_STORE)

    /**
     * Each legacy key is copied only if PrefUtils still holds it, so calling this again after a
     * run does nothing for keys already removed.
     */
    fun migrateSharedPreferenceKeys() {
        if(PrefUtils.contains("LOG_WRITE_PERMISSION_ASKED")) {
            val permissionAsked = PrefUtils.getBooleanPref("LOG_WRITE_PERMISSION_ASKED", true)
            storeBoolean("LOG_WRITE_PERMISSION_ASKED", permissionAsked)
            PrefUtils.removeStringPref("LOG_WRITE_PERMISSION_ASKED")
        }
        if(PrefUtils.contains("sns_endpoint_arn_v2")) {
            val snsKey = PrefUtils.getStringPref("sns_endpoint_arn_v2", "")
            storeString("sns_endpoint_arn_v2", snsKey)
            PrefUtils.removeStringPref("sns_endpoint_arn_v2")
        }
    }

    /**
     * Reads five age-gate keys into one map, each with its own typed reader. Missing booleans
     * become false, the Int becomes 0 and the Long becomes 0L, so every listed key is present in
     * the result.
     */
    suspend fun getAllAgeGateValues(): Map<String, Any> {
        val map = HashMap<String, Any>()
        val allAgeGateKeys = listOf(
            "age_gate_showed",
            "second_session_age_gate",
            "age_gate",
            "age_gate_session_resumed",
            "age_gate_timestamp"
        )

        allAgeGateKeys.forEach { key ->
            when (key) {
                "age_gate_showed" -> {
                    val ageGateShowed = readBoolean(key) ?: false
                    map[key] = ageGateShowed
                }
                "second_session_age_gate" -> {
                    val secondSessionAgeGate = readBoolean(key) ?: false
                    map[key] = secondSessionAgeGate
                }
                "age_gate" -> {
                    // readString returns a non-null String, so this entry never needs a default
                    // here.
                    val ageGate = readString(key)
                    map[key] = ageGate
                }
                "age_gate_session_resumed" -> {
                    val sessionResume = readInt(key) ?: 0
                    map[key] = sessionResume
                }
                "age_gate_timestamp" -> {
                    val timeStamp = readLong(key) ?: 0L
                    map[key] = timeStamp
                }
                else -> {
                    // ignore
                    return@forEach
                }
            }
        }

        return map
    }

    /**
     * Each store call starts a new coroutine in a fresh scope and returns at once. Callers cannot
     * await the write or observe its failure.
     */
    fun storeString(key: String, value: String) {
       CoroutineScope(Dispatchers.IO).launch {
            storeData(App.appContext, key, value)
        }
    }

    fun storeLong(key: String, value: Long) {
        CoroutineScope(Dispatchers.IO).launch {
            storeData(App.appContext, key, value)
        }
    }

    fun storeBoolean(key: String, value: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            storeData(App.appContext, key, value)
        }
    }

    fun storeInt(key: String, value: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            storeData(App.appContext, key, value)
        }
    }

    /**
     * The value goes through the same type dispatch in storeData. A String, Boolean, Int or Long
     * passed here is stored under its typed key; anything else becomes JSON.
     */
    fun storeObject(key: String, value: Any) {
        CoroutineScope(Dispatchers.IO).launch {
            storeData(App.appContext, key, value)
        }
    }

    /**
     * Removes the entry addressed by a string-typed key of this name, asynchronously like the
     * store calls.
     */
    fun remove(key: String) {
        CoroutineScope(Dispatchers.IO).launch {
            remove(App.appContext, key)
        }
    }

    /**
     * The function is inline and reified so that T::class.java is available at the call site.
     * Because of that, T carries no generic arguments, and a List<Foo> would parse without its
     * element type. Any failure to read or parse is logged and turned into null.
     */
    suspend inline fun <reified T> getSavedState(key: String): T? {
        return try {
            val inputStream = ByteArrayInputStream(readString(key).toByteArray())
            val reader = JsonReader(InputStreamReader(inputStream))
            val gson = Gson()
            // use closes the reader and the stream under it, even when fromJson throws.
            reader.use {
               gson.fromJson(it, T::class.java)
            }
        } catch (e: Exception) {
            log("unable to retrieve state for key: $key - cause: ${e.message}")
           null
        }
    }

      /**
       * Picks the preference key type from the runtime type of the value, so a value must be read
       * back with the matching reader. For example, storeInt("n", 3) is found by readInt("n"), not
       * by readLong("n"). Other types, such as a data class with a = 1, are stored as the string
       * {"a":1}.
       */
      private suspend fun storeData(context: Context, key: String, value: Any?) {
        context.viDataStore.edit { preferences ->
            when (value) {
                is String -> {
                    val prefKey = stringPreferencesKey(key)
                    preferences[prefKey] = value
                }
                is Boolean -> {
                    val prefKey = booleanPreferencesKey(key)
                    preferences[prefKey] = value
                }
                is Int -> {
                    val prefKey = intPreferencesKey(key)
                    preferences[prefKey] = value
                }
                is Long -> {
                    val prefKey = longPreferencesKey(key)
                    preferences[prefKey] = value
                }
                else -> {
                    val stringItem = convertToString(value)
                    val prefKey = stringPreferencesKey(key)
                    preferences[prefKey] = stringItem
                }
            }
        }
    }

    /**
     * Shares its name with the public remove and is told apart only by the extra Context
     * parameter.
     */
    private suspend fun remove(context: Context, key: String) {
        context.viDataStore.edit { preferences ->
            val prefKey = stringPreferencesKey(key)
            preferences.remove(prefKey)
        }
    }

    /**
     * data emits the current snapshot, and firstOrNull takes that one value and stops collecting.
     * The catch step turns read errors into empty preferences, so a failed read looks the same as
     * a missing key and yields "". Only errors that are not IOException are logged.
     */
    suspend fun readString(key: String): String {
       return App.appContext.viDataStore.data
            .catch { exception ->
                // dataStore.data throws an IOException when an error is encountered when reading data
                if (exception is IOException) {
                } else {
                    log("Error reading string, cause: ${exception.message}")
                }
                emit(emptyPreferences())
            }
            .map { preferences ->
                preferences[stringPreferencesKey(key)] ?: ""
            }.firstOrNull() ?: ""
    }

    /**
     * Returns null when the key is absent or when the read fails.
     */
    suspend fun readBoolean(key: String): Boolean? {
        return App.appContext.viDataStore.data
            .catch { exception ->
                // dataStore.data throws an IOException when an error is encountered when reading data
                if (exception is IOException) {
                } else {
                    log("Error reading string, cause: ${exception.message}")
                }
                emit(emptyPreferences())
            }
            .map { preferences ->
                preferences[booleanPreferencesKey(key)]
            }.firstOrNull()
    }

    /**
     * Same snapshot-and-catch pattern as readBoolean, using an Int key.
     */
    suspend fun readInt(key: String): Int? {
        return App.appContext.viDataStore.data
            .catch { exception ->
                // dataStore.data throws an IOException when an error is encountered when reading data
                if (exception is IOException) {
                } else {
                    log("Error reading string, cause: ${exception.message}")
                }
                emit(emptyPreferences())
            }
            .map { preferences ->
                preferences[intPreferencesKey(key)]
            }.firstOrNull()
    }

    /**
     * Same pattern again, using a Long key.
     */
    suspend fun readLong(key: String): Long? {
        return App.appContext.viDataStore.data
            .catch { exception ->
                // dataStore.data throws an IOException when an error is encountered when reading data
                if (exception is IOException) {
                } else {
                    log("Error reading string, cause: ${exception.message}")
                }
                emit(emptyPreferences())
            }
            .map { preferences ->
                preferences[longPreferencesKey(key)]
            }.firstOrNull()
    }

    /**
     * There is no catch step here, so an exception from reading the data propagates to the caller.
     * The check matches the key built as a string key of this name.
     */
    suspend fun containsKey(key: String): Boolean {
        val keys = App.appContext.viDataStore.data
            .map { preferences ->
                preferences.asMap().keys
            }.firstOrNull() ?: return false
        return keys.contains(stringPreferencesKey(key))
    }

    /**
     * Falls back to the initial value when Gson is null or serialization throws. The log line
     * holds the full JSON of the stored value.
     */
    private fun convertToString(item: Any?): String {
        var response = ""
        try {
            val json = gson?.toJson(item)
            log("convert to string response: $json")
            response = json ?: ""
        } catch (e: Exception) {
            log("convert to string exception: ${e.message}")
        }
       return response
    }
}
