/*
 * Holds corner radii and background colour for an article label; per-corner radii default to 0 and
 * the background to transparent.
 */
package nl.vi.extensions

import androidx.compose.ui.graphics.Color

data class ArticleLabelConfig(
  val radiusAllCorner: Int? = null,
  val radiusTopLeft: Int =0,
  val radiusTopRight: Int =0,
  val radiusBottomLeft: Int =0,
  val radiusBottomRight: Int =0,
  val backgroundColor: Color = Color.Transparent,
)
