/*
 * Draws one full-width row with the label in gray at the left and the value in bold dark slate at
 * the right. SpaceBetween pushes the two texts to opposite edges. Both texts are 14 sp, and 4 dp
 * of vertical padding separates stacked rows.
 */
package biz.tortanix.tms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import biz.tortanix.tms.ui.theme.slateDark
import biz.tortanix.tms.ui.theme.slateGray

/** A label on the left and its value on the right, styled as the "Last Sync" row. */
@Composable
fun DataRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = slateGray, fontSize = 14.sp)
        Text(value, color = slateDark, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
