/*
 * Defines three Compose font families from bundled font resources. Each resource is tied to a
 * weight, so text styled with that weight picks that face.
 */
package nl.ralrara.htmlplotter.custom_fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import nl.ralrara.htmlplotter.R

/**
 * The entry with no weight is the regular face. Bold, semibold and extrabold each have their own
 * file.
 */
val openSans = FontFamily(
    Font(
        resId = R.font.source_opensans_regular
    ),
    Font(
        resId = R.font.source_opensans_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.source_opensans_semibold,
        weight = FontWeight.SemiBold
    ),
    Font(
        resId = R.font.source_opensans_extrabold,
        weight = FontWeight.ExtraBold
    )
)

/**
 * Yrsa also has a Medium face. ExtraBold reuses the semibold file, so both weights look the same.
 */
val yrsa = FontFamily(
    Font(
        resId = R.font.yrsa_regular
    ),
    Font(
        resId = R.font.yrsa_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.yrsa_semibold,
        weight = FontWeight.SemiBold
    ),
    Font(
        resId = R.font.yrsa_semibold,
        weight = FontWeight.ExtraBold
    ),
    Font(
        resId = R.font.yrsa_medium,
        weight = FontWeight.Medium
    )
)

/**
 * Helvetica has only a regular file and a bold file. SemiBold and ExtraBold map to the regular
 * file.
 */
val helvetica = FontFamily(
    Font(
        resId = R.font.helvetica
    ),
    Font(
        resId = R.font.helvetica_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.helvetica,
        weight = FontWeight.SemiBold
    ),
    Font(
        resId = R.font.helvetica,
        weight = FontWeight.ExtraBold
    )
)
