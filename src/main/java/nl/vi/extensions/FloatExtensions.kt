/*
 * Turns a float into an offset on the y axis, with x set to 0.
 */
package nl.vi.extensions

import androidx.compose.ui.geometry.Offset

fun Float.toOffset() = Offset(0f, this)
