/*
 * Defines the fonts and text styles that Compose screens draw with. Three FontFamily values map
 * weights and styles to bundled font resources. A Material3 Typography fills nine of its slots
 * from one of those families, and a long set of standalone TextStyle constants covers other
 * family, weight and size combinations. Every style holds its family by reference, so a change to
 * a family's Font list reaches every style built from it. The families are private, so callers
 * reach them only through these styles or through copy on one of them.
 */
package nl.vi.core.viAppTheme.ui.typoGraphy

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.core.viAppTheme.ui.color.ViBlue

/**
 * Compose picks the entry whose weight and style match the request; the italic entry points at the
 * same regular file as the upright one, so an italic request resolves to that file.
 */
private val openSans = FontFamily(
    Font(R.font.source_opensans_regular),
    Font(R.font.source_opensans_regular, style = FontStyle.Italic),
    Font(R.font.source_opensans_semibold, FontWeight.SemiBold),
    Font(R.font.source_opensans_bold, FontWeight.Bold),
    Font(R.font.source_opensans_extrabold, FontWeight.ExtraBold)
)

/**
 * Yrsa declares Normal, Medium, SemiBold and Bold with no italic entry; a weight not listed is
 * served by the nearest listed weight under Compose's font matching.
 */
private val yrsa = FontFamily(
    Font(R.font.yrsa_regular),
    Font(R.font.yrsa_medium, FontWeight.Medium),
    Font(R.font.yrsa_semibold, FontWeight.SemiBold),
    Font(R.font.yrsa_bold, FontWeight.Bold)
)

private val helvetica = FontFamily(
    Font(R.font.helvetica),
    Font(R.font.helvetica_bold, FontWeight.Bold)
)

/**
 * Only the body, title and label slots are set; the display and headline slots keep Material3's
 * default typescale. When this is passed to MaterialTheme, bodyLarge becomes the default
 * LocalTextStyle, so a plain Text renders in 16sp regular openSans.
 */
val themeTypography = Typography(
    bodyLarge = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 16.sp),
    bodyMedium = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 14.sp),
    bodySmall = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 12.sp),
    titleLarge = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 22.sp),
    titleMedium = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 16.sp),
    titleSmall = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 14.sp),
    labelLarge = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 14.sp),
    labelMedium = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 12.sp),
    labelSmall = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 11.sp)
)

/**
 * Sizes are in sp and scale with the user's font size setting; at a font scale of 1.3, this 8sp
 * style draws at 10.4dp.
 */
val openSansRegular_8 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 8.sp)
val openSansRegular_10 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 10.sp)
val openSansRegular_11 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 11.sp)
val openSansRegular_12 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 12.sp)
val openSansRegular_13 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 13.sp)
/**
 * None of these regular styles sets a color, so a Material3 Text uses its color argument, then the
 * style's color, and then LocalContentColor.
 */
val openSansRegular_14 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 14.sp)
val openSansRegular_15 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 15.sp)
val openSansRegular_16 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 16.sp)
val openSansRegular_17 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 17.sp)
val openSansRegular_18 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 18.sp)
val openSansRegular_24 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 24.sp)

/**
 * Requests italic, which selects openSans's italic entry, backed by the regular file.
 */
val openSansItalic_16 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic, fontSize = 16.sp)

val openSansSemiBold_9 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 9.sp)
val openSansSemiBold_10 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 10.sp)
val openSansSemiBold_11 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 11.sp)
val openSansSemiBold_12 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 12.sp)
val openSansSemiBold_13 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 13.sp)
val openSansSemiBold_14 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
val openSansSemiBold_15 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 15.sp)
val openSansSemiBold_16 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
val openSansSemiBold_17 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 17.sp)
val openSansSemiBold_18 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 18.sp)
val openSansSemiBold_19 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 19.sp)
val openSansSemiBold_20 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 20.sp)
/**
 * Unlike the plain SemiBold styles, this one fixes the text color to white; a color argument
 * passed to Text still takes precedence.
 */
val openSansSemiBold_11RedLabel = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 11.sp, color = Color.White)
val openSansSemiBold_11TransparentLabelWhite = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 11.sp, color = Color.White)
/**
 * Same face and size as the two styles above, with the text in warm_gray.
 */
val openSansSemiBold_11TransparentLabelWhiteFaded = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 11.sp, color = warm_gray)

/**
 * Has no fontSize, so the size must come from copy(fontSize = …) or a Text fontSize argument;
 * without either, the text layer's default size applies.
 */
val openSansBold = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold)
val openSansBold_9 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 9.sp)
val openSansBold_10 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 10.sp)
val openSansBold_11 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 11.sp)
val openSansBold_12 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 12.sp)
val openSansBold_13 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 13.sp)
val openSansBold_14 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 14.sp)
val openSansBold_15 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 15.sp)
val openSansBold_16 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 16.sp)
val openSansBold_17 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 17.sp)
val openSansBold_18 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 18.sp)
val openSansBold_19 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 19.sp)
val openSansBold_20 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 20.sp)
val openSansBold_22 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 22.sp)
val openSansBold_26 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 26.sp)
val openSansBold_27 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 27.sp)
val openSansBold_28 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 28.sp)
/**
 * Adds an underline to the bold 16sp face; the decoration covers the whole span the style is
 * applied to.
 */
val openSansBold_16_with_underline = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 16.sp, textDecoration = TextDecoration.Underline)
/**
 * ExtraBold is the only weight that selects the extrabold openSans file.
 */
val openSansExtraBold_23 = TextStyle(fontFamily = openSans, fontWeight = FontWeight.ExtraBold, fontSize = 23.sp)

/**
 * Normal weight matches Yrsa's first Font, which declares no weight and so counts as Normal.
 */
val yrsa_21 = TextStyle(fontFamily = yrsa, fontWeight = FontWeight.Normal, fontSize = 21.sp)
val yrsaMedium_18 = TextStyle(fontFamily = yrsa, fontWeight = FontWeight.Medium, fontSize = 18.sp)
val yrsaMedium_36 = TextStyle(fontFamily = yrsa, fontWeight = FontWeight.Medium, fontSize = 36.sp)
val yrsaMedium_72 = TextStyle(fontFamily = yrsa, fontWeight = FontWeight.Medium, fontSize = 72.sp)
val yrsaSemiBold_24 = TextStyle(fontFamily = yrsa, fontWeight = FontWeight.SemiBold, fontSize = 24.sp)

/**
 * This is the only style on the Helvetica family, whose Bold request maps straight to
 * helvetica_bold.
 */
val helveticaBold_14 = TextStyle(fontFamily = helvetica, fontWeight = FontWeight.Bold, fontSize = 14.sp)

/**
 * The html styles share openSans at 16sp and differ only in weight, or, for links, in color and
 * underline.
 */
val htmlTextDefaultTextStyle = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 16.sp)
val htmlTextDefaultSemiBoldTextStyle = TextStyle(fontFamily = openSans, fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
val htmlTextDefaultBoldTextStyle = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Bold, fontSize = 16.sp)
/**
 * Links get ViBlue and an underline built in, so a link span that uses this style needs no extra
 * decoration.
 */
val htmlHyperLinkDefaultTextStyle = TextStyle(fontFamily = openSans, fontWeight = FontWeight.Normal, fontSize = 16.sp, color = ViBlue, textDecoration = TextDecoration.Underline)
