/*
 * Draws a Compose panel with the latest location reading and the last sync status. Both are read
 * from State holders, so the panel recomposes when either one changes. When a reading exists, each
 * field is formatted and passed to DataRow under a fixed label. Without a reading, the same labels
 * show dashes, so the layout keeps its shape. A sync status row always ends the panel.
 */
package biz.tortanix.tms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import biz.tortanix.tms.ui.theme.slateDark
import biz.tortanix.tms.ui.theme.slateGray
import java.util.Locale

/**
 * This is an extension on ColumnScope, so it can only be called inside a Column. It nests its own
 * padded Column.
 */
@Composable
fun ColumnScope.LocationDataColumn(
    locationData: State<LocationUpdate?>,
    syncStatus: State<String>
) {
    // ── Location Data ──────────────────────────────────────────────────────────
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Reading locationData.value here makes this composable recompose when the reading
        // changes. A non-null reading fills the rows with its values.
        locationData.value?.let { data ->
            DataRow("Latitude", data.lat.toString())
            DataRow("Longitude", data.lng.toString())

            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = Color.Black.copy(alpha = 0.1f)
            )

            DataRow("Speed", "${data.speed} km/h")
            DataRow("Bearing", "${data.bearing}°")
            // Locale.US keeps the decimal separator a dot on any device locale. For example, an
            // accuracy of 4.56789 shows as "4.568 m".
            DataRow("Accuracy", "${String.format(Locale.US, "%.3f", data.accuracy)} m")
            // Shows used over total satellites, so 7 used out of 12 gives "7/12".
            DataRow("Satellites", "${data.usedSatellites}/${data.totalSatellites}")
            DataRow("Battery", "${data.battery}%")
        }

        // This is the opposite case of the let above, so only one set of rows is drawn. It repeats
        // the same labels and divider, so the rows do not shift when data arrives.
        if (locationData.value == null) {
            // Placeholder for empty state
            DataRow("Latitude", "-")
            DataRow("Longitude", "-")
            HorizontalDivider(
                modifier = Modifier.padding(vertical = 12.dp),
                color = Color.Black.copy(alpha = 0.1f)
            )
            DataRow("Speed", "-")
            DataRow("Bearing", "-")
            DataRow("Accuracy", "-")
            DataRow("Satellites", "-")
            DataRow("Battery", "-")
        }

        // This divider is drawn in both cases and separates the location rows from the sync
        // status.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 12.dp),
            color = Color.Black.copy(alpha = 0.1f)
        )

        // ── Sync Status ────────────────────────────────────────────────────────
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text("Last Sync", color = slateGray, fontSize = 14.sp)
            // The status string is shown exactly as given. The caller decides its wording.
            Text(
                syncStatus.value,
                color = slateDark,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
