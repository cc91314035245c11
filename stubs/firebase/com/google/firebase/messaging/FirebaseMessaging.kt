// Plain stand-in for Firebase Cloud Messaging's client, built with the app: FCM's service can't be
// reached here, so this issues one random push token per process and answers it on every call.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    val token: Task<String>
        get() = Tasks.forResult(issued)

    companion object {
        private val issued = UUID.randomUUID().toString()
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
