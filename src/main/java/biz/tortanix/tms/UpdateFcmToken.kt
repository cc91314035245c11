package biz.tortanix.tms

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sends this install's push token to the server for the signed-in key; a failed send is dropped. */
fun updateFcmToken(key: String) {
    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { LocationApi.create().updateFcmToken(key, token) }
        }
    }
}
