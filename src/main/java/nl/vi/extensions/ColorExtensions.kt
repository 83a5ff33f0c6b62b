/*
 * Adds an infix form that copies a color with a new alpha.
 */
package nl.vi.extensions

import androidx.compose.ui.graphics.Color

infix fun Color.alpha(alphaValue: Float) = copy(alpha = alphaValue)
