/*
 * Sends one login request for the typed access key and sets isLoading while it runs. On success it
 * saves the returned key and expiry, using the typed key or "No Expiry" when those are absent,
 * then updates the FCM token. A rejection or any exception shows a short toast.
 */
package biz.tortanix.tms

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

suspend fun loginAttempt(
    dataStoreManager: DataStoreManager,
    context: Context,
    isLoading: MutableState<Boolean>,
    accessKeyInput: MutableState<String>
) {
    isLoading.value = true
    try {
        val response = LocationApi.create().login(accessKeyInput.value)
        if (response.isSuccessful && response.body()?.success == true) {
            dataStoreManager.saveKey(response.body()?.key ?: accessKeyInput.value, response.body()?.expiry ?: "No Expiry")
            updateFcmToken(response.body()?.key ?: accessKeyInput.value)
        } else {
            Toast.makeText(context, response.body()?.message ?: context.getString(R.string.invalid_key), Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        Toast.makeText(context, context.getString(R.string.connection_error), Toast.LENGTH_SHORT).show()
    } finally {
        // This is in finally, so the loading flag also clears after an exception.
        isLoading.value = false
    }
}
