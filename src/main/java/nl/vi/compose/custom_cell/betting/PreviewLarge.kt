/*
 * Annotation that applies the PIXEL_4_XL preview with background to composables.
 */
package nl.vi.compose.custom_cell.betting

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

@Preview(device = Devices.PIXEL_4_XL, showBackground = true)
annotation class PreviewLarge
