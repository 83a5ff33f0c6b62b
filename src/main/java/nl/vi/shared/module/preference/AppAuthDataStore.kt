/*
 * Stores token responses as Gson JSON strings in a Preferences DataStore named "vi_auth", under
 * keys the caller supplies. The public write launches an unawaited coroutine on the IO dispatcher
 * with the application context, so a read made straight after may still see the old value. Reads
 * take the first snapshot from the store. A missing key yields an empty string, and blank or
 * unparsable JSON yields a default TokenResponseV2.
 */
package nl.vi.shared.module.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import nl.vi.application.App
import nl.vi.model.token.TokenResponseV2
import nl.vi.shared.base.ObjectLogger

object AppAuthDataStore : ObjectLogger() {
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore("vi_auth")

    private var gson: Gson? = Gson()

    internal suspend fun writeTokenResponse(context: Context, key: String, value: TokenResponseV2?) {
        // A null value removes the key, so later reads get an empty string and a default response.
        context.dataStore.edit { prefs ->
            if (value != null) {
                prefs[stringPreferencesKey(key)] = convertToString(value)
            } else {
                prefs.remove(stringPreferencesKey(key))
            }
        }
    }

    /**
     * An IOException is treated as an empty store, so the key maps to an empty string; other
     * errors are only logged, the flow then completes without emitting, and first() throws
     * NoSuchElementException.
     */
    private suspend fun readString(context: Context, key: String) =
        context.dataStore.data
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyPreferences())
                } else {
                    log("Error reading string, cause: ${exception.message}")
                }
            }
            .map { preference ->
                preference[stringPreferencesKey(key)] ?: ""
            }

    fun writeTokenResponse(key: String, value: TokenResponseV2?) {
        log("Write token response")
        CoroutineScope(Dispatchers.IO).launch {
            writeTokenResponse(App.appContext, key, value)
        }
    }

    suspend fun getString(key: String): String {
        // Unlike getKCTokenResponse, this passes on the NoSuchElementException from a logged
        // non-IO read error.
        return readString(App.appContext, key).first()
    }

    suspend fun getKCTokenResponse(key: String): TokenResponseV2 {
        return try {
            val value = readString(App.appContext, key).first()
            // Blank covers a missing key and also an empty string stored after convertToString
            // failed.
            if (value.isBlank()) return TokenResponseV2()

            gson?.fromJson(value, TokenResponseV2::class.java) ?: TokenResponseV2()
        } catch (e: Exception) {
            log("Error retrieving token response, cause: ${e.message}")
            TokenResponseV2()
        }
    }

    private fun convertToString(item: Any?): String {
        var jsonStringOfItem = ""
        try {
            jsonStringOfItem = gson?.toJson(item).also {
                log("convert to string response: $it")
            } ?: ""
        } catch (e: Exception) {
            log("convert to string exception: ${e.message}")
        }
        return jsonStringOfItem
    }
}
