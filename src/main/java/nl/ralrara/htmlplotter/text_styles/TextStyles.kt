/*
 * Defines a fixed set of Compose text styles for body text, hyperlinks and six heading levels, all
 * in the openSans family. Body styles share one color, a 16.sp size and a 28.sp line height, and
 * differ only in weight, italics and underline. Heading styles all derive from one level-1 base
 * through copy(), so each level swaps in its own em size and keeps the other attributes of the
 * style it copies. Top-level vals initialise in declaration order, so a style must be declared
 * after any style it copies.
 */
package nl.ralrara.htmlplotter.text_styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import nl.ralrara.htmlplotter.custom_fonts.openSans
import nl.ralrara.htmlplotter.shared.black_alt
import nl.ralrara.htmlplotter.shared.blue

/**
 * Base size shared by every body and hyperlink style.
 */
private val fontSize = 16.sp
/**
 * Used as the line height of every style here, headings included; a 2.em heading resolved against
 * 16.sp is 32.sp, taller than this 28.sp line.
 */
val DefaultLineHeight = 28.sp

/**
 * Heading sizes are em units, relative to the font size they are resolved against; level 4 at 1.em
 * equals that size, and levels 5 and 6 fall below it.
 */
private val header1FontSize = 2.em
private val header2FontSize = 1.5.em
private val header3FontSize = 1.17.em
private val header4FontSize = 1.em
private val header5FontSize = .83.em
private val header6FontSize = .67.em

val defaultRegularTextStyle = TextStyle(
    color = black_alt,
    fontSize = fontSize,
    fontFamily = openSans,
    lineHeight = DefaultLineHeight
)

val defaultRegularUnderlineTextStyle = TextStyle(
    color = black_alt,
    fontSize = fontSize,
    fontFamily = openSans,
    textDecoration = TextDecoration.Underline,
    lineHeight = DefaultLineHeight
)

val defaultRegularItalicTextStyle = TextStyle(
    color = black_alt,
    fontSize = fontSize,
    fontStyle = FontStyle.Italic,
    fontFamily = openSans,
    lineHeight = DefaultLineHeight
)

val defaultBoldTextStyle = TextStyle(
    color = black_alt,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    fontFamily = openSans,
    lineHeight = DefaultLineHeight
)

val defaultBoldUnderlineTextStyle = TextStyle(
    color = black_alt,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    fontFamily = openSans,
    textDecoration = TextDecoration.Underline,
    lineHeight = DefaultLineHeight
)

val defaultBoldItalicTextStyle = TextStyle(
    color = black_alt,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = openSans,
    lineHeight = DefaultLineHeight
)

/**
 * Italic and underlined at normal weight; no body style combines bold, italic and underline.
 */
val defaultItalicUnderlineTextStyle = TextStyle(
    color = black_alt,
    fontSize = fontSize,
    fontStyle = FontStyle.Italic,
    fontFamily = openSans,
    textDecoration = TextDecoration.Underline,
    lineHeight = DefaultLineHeight
)

/**
 * Hyperlink styles use blue and bold; the regular, bold and underline variants set the same
 * attributes, while the italic variant has no underline.
 */
val defaultHyperlinkRegularTextStyle = TextStyle(
    color = blue,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    fontFamily = openSans,
    textDecoration = TextDecoration.Underline,
    lineHeight = DefaultLineHeight
)

val defaultHyperlinkBoldTextStyle = TextStyle(
    color = blue,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    fontFamily = openSans,
    textDecoration = TextDecoration.Underline,
    lineHeight = DefaultLineHeight
)

val defaultHyperlinkItalicTextStyle = TextStyle(
    color = blue,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    fontStyle = FontStyle.Italic,
    fontFamily = openSans,
    lineHeight = DefaultLineHeight
)

val defaultHyperlinkUnderlineTextStyle = TextStyle(
    color = blue,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    fontFamily = openSans,
    textDecoration = TextDecoration.Underline,
    lineHeight = DefaultLineHeight
)

/**
 * Base for every heading style: SemiBold and blue, with the shared line height.
 */
val defaultHeader1TextStyle = TextStyle(
    color = blue,
    fontSize = header1FontSize,
    fontWeight = FontWeight.SemiBold,
    fontFamily = openSans,
    lineHeight = DefaultLineHeight
)

/**
 * Bold replaces SemiBold here; the bold styles for levels 2 to 6 copy this one, so they stay Bold.
 */
val defaultHeader1BoldTextStyle = defaultHeader1TextStyle.copy(
    fontWeight = FontWeight.Bold
)

val defaultHeader1ItalicTextStyle = defaultHeader1TextStyle.copy(
    fontStyle = FontStyle.Italic
)

val defaultHeader1UnderlineTextStyle = defaultHeader1TextStyle.copy(
    textDecoration = TextDecoration.Underline
)

/**
 * Levels 2 to 6 copy the level-1 base and change only fontSize, so color, family, weight and line
 * height carry over.
 */
val defaultHeader2TextStyle = defaultHeader1TextStyle.copy(
    fontSize = header2FontSize
)

val defaultHeader2BoldTextStyle = defaultHeader1BoldTextStyle.copy(
    fontSize = header2FontSize
)

/**
 * Italic and underline variants copy their own level's base, so they remain SemiBold; no heading
 * style combines two of bold, italic and underline.
 */
val defaultHeader2ItalicTextStyle = defaultHeader2TextStyle.copy(
    fontStyle = FontStyle.Italic
)

val defaultHeader2UnderlineTextStyle = defaultHeader2TextStyle.copy(
    textDecoration = TextDecoration.Underline
)

val defaultHeader3TextStyle = defaultHeader1TextStyle.copy(
    fontSize = header3FontSize
)

val defaultHeader3BoldTextStyle = defaultHeader1BoldTextStyle.copy(
    fontSize = header3FontSize
)

val defaultHeader3ItalicTextStyle = defaultHeader3TextStyle.copy(
    fontStyle = FontStyle.Italic
)

val defaultHeader3UnderlineTextStyle = defaultHeader3TextStyle.copy(
    textDecoration = TextDecoration.Underline
)

val defaultHeader4TextStyle = defaultHeader1TextStyle.copy(
    fontSize = header4FontSize
)

val defaultHeader4BoldTextStyle = defaultHeader1BoldTextStyle.copy(
    fontSize = header4FontSize
)

val defaultHeader4ItalicTextStyle = defaultHeader4TextStyle.copy(
    fontStyle = FontStyle.Italic
)

val defaultHeader4UnderlineTextStyle = defaultHeader4TextStyle.copy(
    textDecoration = TextDecoration.Underline
)

val defaultHeader5TextStyle = defaultHeader1TextStyle.copy(
    fontSize = header5FontSize
)

val defaultHeader5BoldTextStyle = defaultHeader1BoldTextStyle.copy(
    fontSize = header5FontSize
)

val defaultHeader5ItalicTextStyle = defaultHeader5TextStyle.copy(
    fontStyle = FontStyle.Italic
)

val defaultHeader5UnderlineTextStyle = defaultHeader5TextStyle.copy(
    textDecoration = TextDecoration.Underline
)

/**
 * Smallest heading: .67.em against 16.sp resolves to about 10.7.sp, below the body size.
 */
val defaultHeader6TextStyle = defaultHeader1TextStyle.copy(
    fontSize = header6FontSize
)

val defaultHeader6BoldTextStyle = defaultHeader1BoldTextStyle.copy(
    fontSize = header6FontSize
)

val defaultHeader6ItalicTextStyle = defaultHeader6TextStyle.copy(
    fontStyle = FontStyle.Italic
)

val defaultHeader6UnderlineTextStyle = defaultHeader6TextStyle.copy(
    textDecoration = TextDecoration.Underline
)
