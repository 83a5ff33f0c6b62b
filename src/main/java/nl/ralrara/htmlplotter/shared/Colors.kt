/*
 * Defines module-internal Compose colors from packed ARGB literals, both fully opaque (alpha FF).
 */
package nl.ralrara.htmlplotter.shared

import androidx.compose.ui.graphics.Color

internal val blue: Color = Color(0xFF009EE0)

internal val black_alt: Color = Color(0xFF1F1F1F)
