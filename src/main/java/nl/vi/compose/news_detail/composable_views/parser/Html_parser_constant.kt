/*
 * Holds shared styling values for rendered HTML text: body and header colours, font sizes two sp
 * larger on tablets, and the opening tag strings for headers h1 to h6.
 */
package nl.vi.compose.news_detail.composable_views.parser

import androidx.compose.ui.unit.sp

import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.shark
import nl.vi.compose.util.isTablet

/**
 * HTML parser constant vals
 *
 */
val HtmlTextColor = shark

val HtmlHeaderTextColor = blue

/**
 * isTablet() is read only once, when these top-level values are first initialised, so the sizes
 * stay fixed for the rest of the process.
 */
val HtmlTextSize = if (isTablet())
    18.sp else
    16.sp

val HtmlHeaderTextSize = if (isTablet())
    26.sp else
    24.sp

val headerH1Tag = "<h1>"

val headerH2Tag = "<h2>"

val headerH3Tag = "<h3>"

val headerH4Tag = "<h4>"

val headerH5Tag = "<h5>"

val headerH6Tag = "<h6>"
