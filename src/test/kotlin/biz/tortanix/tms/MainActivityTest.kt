/*
 * Runs the activity and the service under Robolectric against a local StubServer that accepts the
 * keys GOOD and FOREVER and records pushed tokens and uploaded fixes per key. JUnit creates a new
 * instance for each test, so each test gets its own server. setUp points LocationApi at that
 * server and resets the stored key, the service's static states and the location permission.
 */
package biz.tortanix.tms

import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val dataStoreManager = DataStoreManager(app)
    /**
     * Port 0 lets the system pick a free port. FOREVER has no expiry, while GOOD has one.
     */
    private val server = StubServer(mapOf("GOOD" to "2027-12-31", "FOREVER" to null)).start()
    private val locationManager = app.getSystemService(LocationManager::class.java)

    @Before
    fun setUp() {
        // LocationApi.create reads the property each time it is called, so setting it here reaches
        // both the activity and the service.
        System.setProperty("tms.server", server.url)
        runBlocking { dataStoreManager.clearKey() }
        // These states are static on the service's companion and would otherwise keep values from
        // an earlier test.
        LocationService.locationData.value = null
        LocationService.syncStatus.value = "-"
        // With fine location already granted, TrackingScreen starts the service without asking for
        // permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() = server.stop()

    // Work posted to the main looper (coroutines on Dispatchers.Main, toasts) runs only when it is idled.
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(5000) {
        // Idling inside the wait loop runs the posted work before each check of the condition; the
        // wait gives up after 5000 ms.
        ShadowLooper.idleMainLooper()
        condition()
    }

    /**
     * onAllNodesWithText returns an empty list instead of failing when nothing matches yet.
     */
    private fun waitForText(text: String) = waitFor { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun launchSignedIn(): MainActivity {
        // Saved before launch, so the first collected key switches the new activity to tracking.
        runBlocking { dataStoreManager.saveKey("GOOD", "2027-12-31") }
        lateinit var activity: MainActivity
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        waitForText("Logout")
        return activity
    }

    private fun logIn(key: String) {
        ActivityScenario.launch(MainActivity::class.java)
        compose.onNode(hasSetTextAction()).performTextInput(key)
        compose.onNodeWithText("Login").performClick()
    }

    /**
     * Builds a fix moving at 10 m/s with 4.56789 m accuracy, which the screen is expected to show
     * as 36.0 km/h and 4.568 m. Both timestamps describe the same instant.
     */
    private fun fix(lat: Double, time: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = 13.4
        speed = 10f
        accuracy = 4.56789f
        this.time = time
        elapsedRealtimeNanos = time * 1_000_000
    }

    private fun startService(action: String) =
        Robolectric.buildService(LocationService::class.java, Intent(app, LocationService::class.java).setAction(action))
            .create().startCommand(0, 1)

    @Test
    fun screenFollowsStoredKey() {
        launchSignedIn()
        runBlocking { dataStoreManager.saveKey("", "No Expiry") }
        waitForText("Login")
        runBlocking { dataStoreManager.saveKey("GOOD", "2027-12-31") }
        waitForText("Logout")
        runBlocking { dataStoreManager.clearKey() }
        waitForText("Login")
    }

    @Test
    fun goodKeySignsInAndSendsPushToken() {
        logIn("FOREVER")
        waitForText("Logout")
        assertEquals("FOREVER", runBlocking { dataStoreManager.accessKey.first() })
        // FOREVER's login reply carries a null expiry, which the test expects to be stored as "No
        // Expiry".
        assertEquals("No Expiry", runBlocking { app.dataStore.data.first()[EXPIRY] })
        waitFor { server.tokens["FOREVER"] == FirebaseMessaging.getInstance().token.result }
    }

    @Test
    fun refusedKeyOrServerDownShowsToastAndStaysOnLogin() {
        logIn("WRONG")
        waitFor { ShadowToast.getTextOfLatestToast() == "Access key not recognised" }
        // With the server gone the request throws, which must produce the connection-error toast
        // and leave no key stored.
        server.stop()
        compose.onNodeWithText("Login").performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.connection_error) }
        compose.onNodeWithText("Login").assertExists()
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertDoesNotExist()
        assertNull(runBlocking { dataStoreManager.accessKey.first() })
    }

    @Test
    fun trackingShowsAndUploadsEachFix() {
        launchSignedIn()
        assertEquals(8, compose.onAllNodesWithText("-").fetchSemanticsNodes().size)
        val started = shadowOf(app).nextStartedService
        assertEquals(LocationService.ACTION_START, started.action)
        // Robolectric records the start intent but does not run the service, so the test builds
        // the service from that intent.
        val service = Robolectric.buildService(LocationService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(app.getString(R.string.fgs_title), notification.extras.getString(Notification.EXTRA_TITLE))
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        val satellites = GnssStatus.Builder()
        (1..12).forEach { satellites.addSatellite(1, it, 30f, 0f, 0f, true, true, it <= 7, false, 0f, false, 0f) }
        shadowOf(locationManager).simulateGnssStatus(satellites.build())
        shadowOf(locationManager).simulateLocation(fix(52.1, 1_000))
        // The second fix's latitude must appear unrounded, which shows that the screen follows the
        // latest fix.
        shadowOf(locationManager).simulateLocation(fix(52.123456789012, 20_000))
        waitForText("52.123456789012")
        waitForText("4.568 m")
        waitForText("7/12")
        waitForText("36.0 km/h")
        waitForText("80%")
        // Gson reads JSON numbers as Double, so the server's map holds lat as a Double equal to
        // the value sent.
        waitFor { server.fixes["GOOD"].orEmpty().any { it["lat"] == 52.123456789012 } }
        waitFor { LocationService.syncStatus.value.startsWith("Synced at ") }
    }

    @Test
    fun failedUploadShowsSyncFailed() {
        runBlocking { dataStoreManager.saveKey("GOOD", "2027-12-31") }
        // The key is stored so that an upload is attempted; with the server stopped the upload
        // throws and sets "Sync failed".
        server.stop()
        startService(LocationService.ACTION_START)
        shadowOf(locationManager).simulateLocation(fix(52.1, 1_000))
        waitFor { LocationService.syncStatus.value == "Sync failed" }
    }

    @Test
    fun logoutStopsServiceClearsKeyAndRestarts() {
        val activity = launchSignedIn()
        // Clearing the start intent sent by TrackingScreen leaves the stop intent as the next
        // started service.
        shadowOf(app).clearStartedServices()
        compose.onNodeWithText("Logout").performClick()
        waitFor { activity.isFinishing }
        assertEquals(LocationService.ACTION_STOP, shadowOf(app).nextStartedService.action)
        assertNull(runBlocking { dataStoreManager.accessKey.first() })
        val relaunch = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relaunch.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, relaunch.flags)
    }

    @Test
    fun stoppedServiceTakesNoMoreFixes() {
        val service = startService(LocationService.ACTION_START)
        // The stop intent reaches the same service instance as a second command, with startId 2.
        service.withIntent(Intent(app, LocationService::class.java).setAction(LocationService.ACTION_STOP)).startCommand(0, 2)
        shadowOf(locationManager).simulateLocation(fix(52.1, 1_000))
        ShadowLooper.idleMainLooper()
        assertNull(LocationService.locationData.value)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }
}
