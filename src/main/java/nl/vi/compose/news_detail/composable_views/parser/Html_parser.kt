/*
 * Turns an HTML string into styled, selectable Compose text whose links can be tapped. HtmlCompat
 * parses the markup into a Spanned. Its spans are then copied into an AnnotatedString by the
 * imported append extensions, and ClickableText renders the result. Two flags are shared with the
 * span loop. The header flag is computed from the raw HTML before parsing. The link flag is set
 * while spans are walked, so the order in which spans are visited changes which bold spans
 * survive.
 */
package nl.vi.compose.news_detail.composable_views.parser

import android.graphics.Typeface
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.HtmlCompat
import nl.vi.core.viAppTheme.ui.typoGraphy.htmlHyperLinkDefaultTextStyle
import nl.vi.core.viAppTheme.ui.typoGraphy.htmlTextDefaultBoldTextStyle
import nl.vi.core.viAppTheme.ui.typoGraphy.htmlTextDefaultSemiBoldTextStyle
import nl.vi.core.viAppTheme.ui.typoGraphy.htmlTextDefaultTextStyle
import nl.vi.extensions.appendHeaderSpan
import nl.vi.extensions.appendHyperLink
import nl.vi.extensions.appendStyleSpan
import nl.vi.extensions.appendUnderLineSpan
import nl.vi.extensions.asSpanStyle

/**
 * This method will render annotated text from given HTML raw data.
 * Note : Html tags <a href> , <b> , <h1-6> and <u> are supported
 */
@Composable
fun ParseHtmlText(
    html: String,
    modifier: Modifier = Modifier,
    style: TextStyle = htmlTextDefaultTextStyle,
    hyperlinkStyle: TextStyle = htmlHyperLinkDefaultTextStyle,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onHyperlinkClick: (String) -> Unit = {},
) {
    /** Handle Hyperlinks and Header tags **/
    val containHyperLink = remember { mutableStateOf(false) }
    // Recomputed on every composition from the current html, so it is up to date before the
    // remembered builder below reads it.
    val containHeaderTag = remember { mutableStateOf(false) }
    containHeaderTag.value =
        html.contains(headerH1Tag) || html.contains(headerH2Tag) || html.contains(headerH3Tag) || html.contains(
            headerH4Tag
        ) || html.contains(headerH5Tag) || html.contains(headerH6Tag)
    // Parsing happens again only when html changes. With a null image getter and tag handler, tags
    // that fromHtml does not know get no custom handling.
    val linification = remember(html) { HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null) }
    // An empty or whitespace-only result renders nothing at all.
    if (linification.isBlank()) return else {
        SelectionContainer {
            // Cached per parsed text and hyperlinkStyle, so recompositions reuse the built string
            // instead of walking the spans again.
            val annotatedText = remember(linification, hyperlinkStyle) {
                buildAnnotatedString {
                    // Cleared at the start of each build so a link seen in a previous text does
                    // not suppress bold here.
                    containHyperLink.value = false
                    append(linification.toString())
                    // The plain-text length is passed to each append helper along with the span
                    // bounds.
                    val length = linification.toString().length
                    // Requesting Any returns every span over the whole text, whatever its type.
                    val spans =
                        linification.getSpans(0, (linification.length), Any::class.java)
                    // Plain text such as "Hello" has no spans, so the default style is applied
                    // over 0..5 instead.
                    if (spans.isEmpty()) addStyle(htmlTextDefaultTextStyle.asSpanStyle(), 0, length)
                    else spans.forEach {
                        // Each span's bounds are offsets into the same plain string that was
                        // appended above.
                        val start = linification.getSpanStart(it)
                        val end = linification.getSpanEnd(it)
                        // Span types not listed here are dropped. An italic StyleSpan from <i> is
                        // also dropped, because it fails the bold bit test.
                        when (it) {
                            is StyleSpan -> {
                                // fromHtml marks h1-h6 with both a RelativeSizeSpan and a bold
                                // StyleSpan, so bold is skipped when a header tag is present to
                                // keep the semi-bold header style. The link flag is reset for each
                                // build, so once a URLSpan has been seen, later bold spans in the
                                // same text are skipped too.
                                if ((it.style and Typeface.BOLD) != 0 && !containHyperLink.value && !containHeaderTag.value)
                                    appendStyleSpan(
                                        start, end, linification.toString().length,
                                        htmlTextDefaultBoldTextStyle.asSpanStyle()
                                    )
                            }
                            is UnderlineSpan -> appendUnderLineSpan(start, end, linification.toString().length)
                            is URLSpan -> {
                                // Setting this flag suppresses any bold StyleSpan that is visited
                                // after this one.
                                containHyperLink.value = true
                                appendHyperLink(
                                    start,
                                    end,
                                    linification.length,
                                    hyperlinkUrl = it.url
                                )
                            }
                            is RelativeSizeSpan -> {
                                // Header sizing from fromHtml is replaced by the semi-bold header
                                // style rather than by a scaled font size.
                                appendHeaderSpan(
                                    start, end, linification.length,
                                    htmlTextDefaultSemiBoldTextStyle.asSpanStyle()
                                )
                            }
                        }
                    }
                }
            }
            // On a tap, only string annotations tagged "Hyperlink" that cover the tapped offset
            // are checked. The item of the first match is passed to onHyperlinkClick, and a tap
            // outside any such annotation does nothing.
            ClickableText(
                text = annotatedText,
                modifier = modifier,
                style = style,
                softWrap = softWrap,
                overflow = overflow,
                maxLines = maxLines,
                onTextLayout = onTextLayout,
                onClick = { offset ->
                    annotatedText.getStringAnnotations(
                        "Hyperlink", offset, offset
                    ).firstOrNull()?.let { hyperLink -> onHyperlinkClick(hyperLink.item) }
                }
            )
        }
    }
}
