package biz.tortanix.tms

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity

suspend fun logoutAndRestart(context: Context, dataStoreManager: DataStoreManager) {
    // 1. Stop the Foreground Location Service
    val stopIntent = Intent(context, LocationService::class.java).apply {
        action = LocationService.ACTION_STOP
    }
    context.startService(stopIntent)

    // 2. Clear the stored key
    dataStoreManager.clearKey()

    // 3. Restart the Application
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
    // NEW_TASK permits starting from a non-activity context; CLEAR_TASK drops the old back stack.
    intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    context.startActivity(intent)

    // Finish the current activity
    if (context is ComponentActivity) {
        context.finish()
    }
}
