/*
 * A shared palette of Compose colors. Each one is built from an ARGB literal: the first byte is
 * alpha, and the other three bytes are red, green and blue. Most are fully opaque (alpha FF), and
 * the translucent ones differ from an opaque shade only in that first byte.
 */
package nl.vi.compose.custom_colors

import androidx.compose.ui.graphics.Color

//Common Colors

val cherry_red = Color(0xFFE30613)
val black = Color(0xFF000000)
val warm_gray = Color(0xFF979797)
/**
 * Alpha 0x80 is 128 of 255, about 50% opacity, over warm_gray's RGB.
 */
val warm_gray_50 = Color(0x80979797)
val lightest_grey = Color(0xFFF0F0F0)
val blue = Color(0xFF009EE0)
/**
 * Alpha 0x26 is 38 of 255, roughly 15% opacity, over blue's RGB.
 */
val selector_blue = Color(0x26009EE0)
val curious_blue = Color(0xFF199FDD)
val white_faded = Color(0xFF4C4C4C)
val white_alt = Color(0xFFF6F6F6)
val white_50 = Color(0x80FFFFFF)
val white_60 = Color(0x99FFFFFF)
val white_30 = Color(0x4dffffff)
val divider_color = Color(0xFFD9D9D9)
val video_feed_divider_color = Color(0xFF4B4B4B)
val alto = Color(0xFFD3D3D3)
val alabaster = Color(0xFFF8F8F8)
val gallery = Color(0xFFEAEAEA)
val grid_cell_orange = Color(0xFFF06026)
val black_alt = Color(0xFF1F1F1F)
val black_alt_50 = Color(0x801F1F1F)
val black_alt_60 = Color(0x991F1F1F)
val cod_gray = Color(0xFF1D1D1D)
val black_70 = Color(0xB3000000)
val tundora = Color(0xFF434343)
val platinum = Color(0xFFE7E7E7)
val boulder = Color(0xFF757575)
val light_silver = Color(0xFFD8D8D8)
val silver_chalice = Color(0xFFA1A1A1)
val betting_dark_green = Color(0xFF00681F)
val betting_light_green = Color(0xFF008528)
val spanish_gray = Color(0xFF999999)
val shark = Color(0xFF1A1A1F)
val world_cup_theme_orange = Color(0xFFFF9432)
