/*
 * Public AnnotatedString.Builder helpers that all call the private appendSpan, which styles the
 * text before, inside and after one range. They differ only in the middle style: a hyperlink style
 * plus a "Hyperlink" annotation, textStyle with a decoration, or a given SpanStyle. The text must
 * already be in the builder, and stringLength is expected to match its length.
 */
package nl.vi.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import nl.vi.core.viAppTheme.ui.typoGraphy.htmlHyperLinkDefaultTextStyle
import nl.vi.core.viAppTheme.ui.typoGraphy.htmlTextDefaultTextStyle

fun AnnotatedString.Builder.appendHyperLink(
    startIndex: Int,
    endIndex: Int,
    stringLength: Int,
    textStyle: TextStyle = htmlTextDefaultTextStyle,
    hyperlinkUrl: String,
    hyperLinkTextStyle: TextStyle = htmlHyperLinkDefaultTextStyle,
) {
    // The spanStyle passed here is unused in the middle range, because the non-null
    // hyperLinkTextStyle replaces it there.
    this.appendSpan(
        startIndex,
        endIndex,
        stringLength,
        textStyle.asSpanStyle(),
        textStyle,
        hyperlinkUrl,
        hyperLinkTextStyle
    )
}

fun AnnotatedString.Builder.appendUnderLineSpan(
    startIndex: Int,
    endIndex: Int,
    stringLength: Int,
    textDecoration: TextDecoration = TextDecoration.Underline,
    textStyle: TextStyle = htmlTextDefaultTextStyle,
) {
    // The middle style is built from textStyle with textDecoration passed to asSpanStyle; the
    // outer ranges use textStyle alone.
    this.appendSpan(
        startIndex,
        endIndex,
        stringLength,
        textStyle.asSpanStyle(textDecoration),
        textStyle
    )
}

fun AnnotatedString.Builder.appendStyleSpan(
    startIndex: Int,
    endIndex: Int,
    stringLength: Int,
    spanStyle: SpanStyle,
    textStyle: TextStyle = htmlTextDefaultTextStyle,
) {
    this.appendSpan(
        startIndex,
        endIndex,
        stringLength,
        spanStyle,
        textStyle,
    )
}

/**
 * Same call as appendStyleSpan.
 */
fun AnnotatedString.Builder.appendHeaderSpan(
    startIndex: Int,
    endIndex: Int,
    stringLength: Int,
    spanStyle: SpanStyle,
    textStyle: TextStyle = htmlTextDefaultTextStyle,
) {
    this.appendSpan(
        startIndex,
        endIndex,
        stringLength,
        spanStyle,
        textStyle,
    )
}

/**
 * Styles three ranges with exclusive ends. Example: stringSize 10, lower 2, upper 5 gives 0–2
 * textStyle, 2–5 span or link style, 5–10 textStyle.
 */
private fun AnnotatedString.Builder.appendSpan(
    lowerIndex: Int,
    upperIndex: Int,
    stringSize: Int,
    spanStyle: SpanStyle,
    textStyle: TextStyle,
    hyperlinkUrl: String = "",
    hyperLinkTextStyle: TextStyle? = null,
) {
    val contentLengthLimit = stringSize

    // A range starting at 0 leaves no leading text, so this step is skipped.
    if (lowerIndex != 0) {
        this.addStyle(
            start = 0,
            end = lowerIndex,
            style = textStyle.asSpanStyle()
        )
    }

    // When a hyperlink text style is given, it takes priority over spanStyle for the range.
    val wrapContentStyle = hyperLinkTextStyle?.asSpanStyle() ?: spanStyle

    this.addStyle(
        start = lowerIndex,
        end = upperIndex,
        style = wrapContentStyle
    )

    // The annotation is tagged "Hyperlink", so readers of the URL must query that tag over the
    // same start and end.
    if (hyperlinkUrl.isNotBlank()) {
        this.addStringAnnotation(
            tag = "Hyperlink",
            annotation = hyperlinkUrl,
            start = lowerIndex,
            end = upperIndex
        )
    }

    // Skipped when the span already ends at stringSize.
    if (upperIndex != contentLengthLimit) {
        this.addStyle(
            start = upperIndex,
            end = contentLengthLimit,
            style = textStyle.asSpanStyle()
        )
    }
}
