/*
 * One Open Sans family in three weights, plus four fixed TextStyles named by weight and size for
 * reuse.
 */
package nl.ralrara.font

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import nl.vi.R

/**
 * Compose picks the Font whose weight matches the style's; the first entry has the default Normal
 * weight, so it serves the openSansRegular styles.
 */
private val openSans = FontFamily(
    Font(R.font.source_opensans_regular),
    Font(R.font.source_opensans_semibold, FontWeight.SemiBold),
    Font(R.font.source_opensans_bold, FontWeight.Bold)
)

val openSansRegular_14 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 14.sp)
val openSansRegular_17 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 17.sp)
val openSansSemiBold_15 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 15.sp)
val openSansBold_16 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 16.sp)
