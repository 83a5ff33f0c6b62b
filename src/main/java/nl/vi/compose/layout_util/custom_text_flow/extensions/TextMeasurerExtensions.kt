package nl.vi.compose.layout_util.custom_text_flow.extensions

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import nl.vi.compose.layout_util.custom_text_flow.model.TextFlowCanvasLayoutResult

/**
 * Measures [text] flowing around inline content of [inlineContentSize]: the top part is laid out
 * next to the inline content, the remaining text below it at the full [layoutWidth].
 */
fun TextMeasurer.measureTextFlow(
    text: AnnotatedString,
    inlineContentSize: IntSize,
    layoutWidth: Int,
    overflow: TextOverflow,
    softWrap: Boolean,
    maxLines: Int,
    mergedStyle: TextStyle
): TextFlowCanvasLayoutResult {

    var firstPartMaxLines = 0
    var firstPartLayoutResult: TextLayoutResult? = null
    var firstPartEndOffset = -1

    // With no inline height, firstPartEndOffset stays -1, so the bottom part starts at offset 0
    // and holds the whole text.
    if (inlineContentSize.height > 0) {

        // This first pass only finds where the lines beside the inline content end. Its width is
        // layoutWidth minus the inline width, e.g. 300 - 100 = 200.
        val inlineFirstPartLayout = measure(
            text = text,
            style = mergedStyle,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            constraints = Constraints(
                minWidth = 0,
                maxWidth = layoutWidth - inlineContentSize.width,
                minHeight = 0,
                maxHeight = Int.MAX_VALUE
            )
        )

        val lastVisibleLineIndex =
            inlineFirstPartLayout.lastVisibleLineIndex(inlineContentSize.height)

        firstPartMaxLines = lastVisibleLineIndex + 1
        // This is the offset of the last character of the last visible line, or the text length
        // when that line ends the text. The bottom part starts one character after it.
        firstPartEndOffset =
            inlineFirstPartLayout.getLineEnd(lastVisibleLineIndex).let { lineEnd ->
                if (lineEnd < text.length) lineEnd - 1 else lineEnd
            }

        // The second pass limits the top part to those lines and to the height of their bottom
        // edge.
        firstPartLayoutResult = measure(
            text = text,
            style = mergedStyle,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = firstPartMaxLines,
            constraints = Constraints(
                minWidth = 0,
                maxWidth = layoutWidth - inlineContentSize.width,
                minHeight = 0,
                maxHeight = inlineFirstPartLayout.getLineBottom(lastVisibleLineIndex).toInt()
            )
        )
    }

    var secondPartResult: TextLayoutResult? = null
    // The bottom part is skipped when the top already used all maxLines or reached the end of the
    // text.
    if (firstPartMaxLines < maxLines && firstPartEndOffset < text.length) {
        secondPartResult = measure(
            text = text.subSequence(firstPartEndOffset + 1, text.length),
            style = mergedStyle,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines - firstPartMaxLines,
            constraints = Constraints(
                minWidth = 0,
                maxWidth = layoutWidth,
                minHeight = 0,
                maxHeight = Int.MAX_VALUE
            )
        )
    }

    // Either result may be null.
    return TextFlowCanvasLayoutResult(firstPartLayoutResult, secondPartResult)
}
