/*
 * Declares a shared opaque blue color for Compose UI code.
 */
package nl.vi.core.viAppTheme.ui.color

import androidx.compose.ui.graphics.Color

val ViBlue = Color(0xFF009EE0)
