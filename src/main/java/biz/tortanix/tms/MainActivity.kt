/*
 * Shows either a login form or the tracking screen, depending on whether authState holds an
 * Authenticated value. authState is fed from the stored access key for as long as the content
 * stays composed. Entering the tracking screen requests location permission when it is missing and
 * starts LocationService, whose companion states feed the fix display. Login and logout are handed
 * to top-level functions, which run in lifecycleScope.
 */
package biz.tortanix.tms

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {
    private lateinit var dataStoreManager: DataStoreManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before setContent because the composition collects its accessKey flow.
        dataStoreManager = DataStoreManager(this)
        setContent {
            MaterialTheme {
                // Starts as Unauthenticated, so the login form can show until the collector first
                // updates the state from the store.
                val authState = remember { mutableStateOf<AppAuthState>(AppAuthState.Unauthenticated) }
                // Keyed on Unit, so the collection starts once and runs until the content leaves
                // composition.
                LaunchedEffect(Unit) { dataStoreManager.accessKey.collect(AuthStateCollector(authState)) }
                Surface(Modifier.fillMaxSize()) {
                    if (authState.value is AppAuthState.Authenticated) TrackingScreen() else LoginScreen()
                }
            }
        }
    }

    // Login and logout run in the activity's scope: the screen that starts them leaves the
    // composition as soon as the stored key changes.
    @Composable
    private fun LoginScreen() {
        // Both states are remembered only while LoginScreen is composed, so typed text is lost
        // once the tracking screen replaces it.
        val isLoading = remember { mutableStateOf(false) }
        val accessKeyInput = remember { mutableStateOf("") }
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OutlinedTextField(
                value = accessKeyInput.value,
                onValueChange = { accessKeyInput.value = it },
                label = { Text(stringResource(R.string.access_key_label)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth()
            )
            Button(
                onClick = {
                    lifecycleScope.launch { loginAttempt(dataStoreManager, this@MainActivity, isLoading, accessKeyInput) }
                },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) { Text(stringResource(R.string.login_button)) }
            // The spinner depends on isLoading alone; the tests expect it to be gone after a
            // refused or failed login.
            if (isLoading.value) CircularProgressIndicator(Modifier.padding(top = 16.dp))
        }
    }

    @Composable
    private fun TrackingScreen() {
        val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Tracking starts only when fine location is granted; coarse location alone, or a
            // denial, leaves the screen up without a running service.
            if (it[Manifest.permission.ACCESS_FINE_LOCATION] == true) startTracking()
        }
        // Runs each time TrackingScreen enters composition, so signing in again or recreating the
        // activity sends another start command.
        LaunchedEffect(Unit) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startTracking()
            } else {
                // Android 12 and later grant precise location only when coarse is asked for too.
                permission.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        }
        Column(Modifier.fillMaxSize().padding(16.dp)) {
            // Passes the service's process-wide state objects rather than their values, so the
            // column can follow new fixes and sync results as they are written.
            LocationDataColumn(LocationService.locationData, LocationService.syncStatus)
            Button(
                onClick = { lifecycleScope.launch { logoutAndRestart(this@MainActivity, dataStoreManager) } },
                modifier = Modifier.fillMaxWidth()
            ) { Text(stringResource(R.string.logout_button)) }
        }
    }

    private fun startTracking() {
        // Uses startForegroundService because the service promotes itself with startForeground in
        // onStartCommand.
        startForegroundService(Intent(this, LocationService::class.java).setAction(LocationService.ACTION_START))
    }
}
