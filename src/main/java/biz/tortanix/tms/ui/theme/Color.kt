/*
 * Two slate colors: dark for values and gray for labels in DataRow.
 */
package biz.tortanix.tms.ui.theme

import androidx.compose.ui.graphics.Color

val slateDark = Color(0xFF1E293B)
val slateGray = Color(0xFF64748B)
