/*
 * Stores the access key and its expiry in a Preferences DataStore named settings. saveKey writes
 * both values in one edit. accessKey emits the stored key, or null when there is none, on every
 * change. clearKey removes every entry, including the expiry.
 */
package biz.tortanix.tms

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Instances of DataStoreManager share this one store, because the store comes from the
 * Context.dataStore delegate.
 */
internal val Context.dataStore by preferencesDataStore(name = "settings")
internal val ACCESS_KEY = stringPreferencesKey("access_key")
internal val EXPIRY = stringPreferencesKey("expiry")

class DataStoreManager(private val context: Context) {
    val accessKey: Flow<String?> = context.dataStore.data.map { it[ACCESS_KEY] }

    suspend fun saveKey(key: String, expiry: String) {
        context.dataStore.edit {
            it[ACCESS_KEY] = key
            it[EXPIRY] = expiry
        }
    }

    suspend fun clearKey() {
        context.dataStore.edit { it.clear() }
    }
}
