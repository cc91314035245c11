/*
 * Runs GPS tracking as a foreground service. An ACTION_STOP intent tears tracking down, and any
 * other start command posts the notification and registers for satellite status and GPS fixes.
 * Each fix goes at once into the companion's locationData. It is then uploaded on an IO coroutine
 * with the stored key, and the outcome is written to syncStatus, which the tracking screen reads.
 */
package biz.tortanix.tms

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Handler
import android.os.IBinder
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** Foreground service that turns each GPS fix into a LocationUpdate, shows it and uploads it. */
class LocationService : Service(), LocationListener {
    private lateinit var locationManager: LocationManager
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val api by lazy { LocationApi.create() }
    /**
     * gnssCallback writes these counts and onLocationChanged reads them. They hold the latest
     * status, and both stay 0 until the first status arrives.
     */
    private var usedSatellites = 0
    private var totalSatellites = 0

    private val gnssCallback = object : GnssStatus.Callback() {
        override fun onSatelliteStatusChanged(status: GnssStatus) {
            totalSatellites = status.satelliteCount
            // Counts only the satellites whose usedInFix is true. For example, with 12 seen and 7
            // used, the screen shows 7/12.
            usedSatellites = (0 until status.satelliteCount).count { status.usedInFix(it) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
    }

    override fun onBind(intent: Intent?): IBinder? = null

    // MainActivity starts tracking only once the location permission is granted.
    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, which Android passes when it restarts a START_STICKY service, falls
        // through to the start path.
        if (intent?.action == ACTION_STOP) {
            locationManager.removeUpdates(this)
            locationManager.unregisterGnssStatusCallback(gnssCallback)
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
            return START_NOT_STICKY
        }
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.fgs_title), NotificationManager.IMPORTANCE_LOW)
        )
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.fgs_title))
            .setContentText(getString(R.string.fgs_content))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setOngoing(true)
            .build()
        // A service launched with startForegroundService must call startForeground promptly, so
        // this call comes before any location work.
        startForeground(NOTIFICATION_ID, notification)
        locationManager.registerGnssStatusCallback(gnssCallback, Handler(mainLooper))
        // Requests GPS fixes at most once per 5000 ms, with a minimum distance of 0 so that a
        // stationary device still reports.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000L, 0f, this)
        return START_STICKY
    }

    override fun onLocationChanged(location: Location) {
        val battery = (getSystemService(BATTERY_SERVICE) as BatteryManager)
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        // Speed arrives in m/s and is multiplied by 3.6 for km/h, so 10 m/s becomes 36.0.
        val update = LocationUpdate(
            location.latitude, location.longitude, location.speed * 3.6f, location.bearing,
            location.accuracy, usedSatellites, totalSatellites, battery
        )
        // Set before the upload, so the screen shows the fix even when no key is stored or the
        // upload fails.
        locationData.value = update
        scope.launch {
            // Reads the key's current value once. With no stored key the fix is not uploaded, and
            // syncStatus keeps its last value.
            val key = DataStoreManager(this@LocationService).accessKey.first() ?: return@launch
            // Both an exception, such as an unreachable server, and a non-2xx response count as a
            // failed sync.
            val synced = try {
                api.uploadLocation(key, update).isSuccessful
            } catch (e: Exception) {
                false
            }
            // The success text carries the local time of the reply, for example "Synced at
            // 14:05:09".
            syncStatus.value = if (synced) {
                "Synced at ${LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"))}"
            } else {
                "Sync failed"
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val ACTION_START = "ACTION_START"
        const val ACTION_STOP = "ACTION_STOP"
        private const val CHANNEL_ID = "tracking"
        private const val NOTIFICATION_ID = 1

        /** The latest fix and upload outcome, read by the tracking screen. */
        val locationData = mutableStateOf<LocationUpdate?>(null)
        val syncStatus = mutableStateOf("-")
    }
}
