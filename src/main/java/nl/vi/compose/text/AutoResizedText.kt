/*
 * Three composables that shrink a Text's font until its layout fits, keeping the text invisible
 * until then. Each holds its working style and a draw flag in remembered state. onTextLayout
 * checks the layout for overflow and either stores a smaller style, which recomposes and lays out
 * the text again, or sets the flag. A drawWithContent modifier skips drawing while the flag is
 * false, so the in-between sizes are never shown. Because remember has no keys, a later style
 * passed in does not replace the shrunk style.
 */
package nl.vi.compose.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14

/**
 * Shrinks by 5% per layout pass while the text overflows either width or height, with no lower
 * bound: 14sp becomes 13.3sp, then 12.635sp, and so on.
 */
@Composable
fun AutoResizedText(
    text: String,
    style: TextStyle = openSansRegular_14,
    modifier: Modifier = Modifier,
    softWrap: Boolean = false,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Color.Black
) {
    // Starts as the caller's style and is only ever replaced by smaller copies of itself.
    var resizedTextStyle by remember { mutableStateOf(style) }
    // Stays true once set, since no branch resets it.
    var shouldDrawText by remember { mutableStateOf(false) }

    val defaultFontSize = openSansRegular_14.fontSize
    
    Text(
        text = text,
        modifier = modifier.drawWithContent {
            // Suppresses drawing for every pass that still overflows.
            if (shouldDrawText) {
                drawContent()
            }
        },
        color = color,
        textAlign = textAlign,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.didOverflowWidth || textLayoutResult.didOverflowHeight) {
                // An unspecified size has no number to scale, so it is first replaced with
                // openSansRegular_14's size.
                if (resizedTextStyle.fontSize.isUnspecified) {
                    resizedTextStyle =
                        resizedTextStyle.copy(fontSize = defaultFontSize)
                }
                resizedTextStyle =
                    resizedTextStyle.copy(fontSize = resizedTextStyle.fontSize * 0.95)
            } else {
                shouldDrawText = true
            }
        },
        style = resizedTextStyle,
    )
}

/**
 * Width-only variant. With minimumScaleFactor it stops shrinking once the truncated size reaches a
 * floor, and without it shrinks like AutoResizedText but ignores height.
 */
@Composable
fun AutoResizedTextByWidth(
    text: String,
    style: TextStyle = openSansRegular_14,
    modifier: Modifier = Modifier,
    softWrap: Boolean = true,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    minimumScaleFactor: Float? = null,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Color.Black
) {
    val defaultFontSize = openSansRegular_14.fontSize
    // Whole-number part of the starting font size, used only to derive the floor.
    var baseSize by remember { mutableStateOf(style.fontSize.value.toInt()) }
    // The floor applies only for a factor in (0, 1]: 20sp with 0.5 gives 10. Any other non-null
    // factor falls back to the default size truncated.
    var minSize by remember {
        mutableStateOf(
            if (minimumScaleFactor != null && minimumScaleFactor <= 1 && minimumScaleFactor > 0) {
                (baseSize * minimumScaleFactor).toInt()
            } else defaultFontSize.value.toInt()
        )
    }
    var resizedTextStyle by remember { mutableStateOf(style) }
    var shouldDrawText by remember { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (shouldDrawText) {
                drawContent()
            }
        },
        color = color,
        textAlign = textAlign,
        lineHeight = lineHeight,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            if (minimumScaleFactor != null) {
                // Compares truncated values, so a size of 10.7sp counts as 10 and is drawn even if
                // it still overflows.
                if (resizedTextStyle.fontSize.value.toInt() <= minSize) {
                    shouldDrawText = true

                } else {
                    // Height overflow is ignored here. Only horizontal overflow triggers another
                    // 5% step.
                    if (textLayoutResult.didOverflowWidth) {
                        if (style.fontSize.isUnspecified) {
                            resizedTextStyle =
                                resizedTextStyle.copy(fontSize = defaultFontSize)
                        }
                        resizedTextStyle =
                            resizedTextStyle.copy(fontSize = resizedTextStyle.fontSize * 0.95)
                    } else {
                        shouldDrawText = true
                    }
                }
            } else {
                // No factor means no floor, so shrinking continues until the width fits.
                if (textLayoutResult.didOverflowWidth) {
                    if (resizedTextStyle.fontSize.isUnspecified) {
                        resizedTextStyle =
                            resizedTextStyle.copy(fontSize = defaultFontSize)
                    }
                    resizedTextStyle =
                        resizedTextStyle.copy(fontSize = resizedTextStyle.fontSize * 0.95)
                } else {
                    shouldDrawText = true
                }
            }
        },
        style = resizedTextStyle,
    )
}


/**
 * Height-only variant that shrinks 10% per pass and clips rather than ellipsizing, so a layout
 * that fits vertically is drawn regardless of width.
 */
@Composable
fun AutoResizedTextByHeight(
    text: String,
    style: TextStyle = openSansRegular_14,
    modifier: Modifier = Modifier,
    softWrap: Boolean = true,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Color.Black
) {
    var resizedTextStyle by remember { mutableStateOf(style) }
    var readyToDraw by remember { mutableStateOf(false) }

    Text(
        text = text,
        modifier = modifier.drawWithContent {
            if (readyToDraw) {
                drawContent()
            }
        },
        color = color,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = TextOverflow.Clip,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            if (textLayoutResult.didOverflowHeight) {
                if (resizedTextStyle.fontSize.isUnspecified) {
                    resizedTextStyle = resizedTextStyle.copy(fontSize = openSansRegular_14.fontSize)
                }
                // Larger steps than the other variants: 14sp becomes 12.6sp, then 11.34sp.
                resizedTextStyle = resizedTextStyle.copy(fontSize = resizedTextStyle.fontSize * 0.9)
            } else {
                // Width overflow never blocks drawing in this variant.
                readyToDraw = true
            }
        },
        style = resizedTextStyle,
    )
}
