/*
 * Turns an HTML string into a Compose AnnotatedString and shows it with ClickableText, reporting
 * taps on links to the caller. The text goes to HtmlParserDelegate, whose result is a sequence of
 * tag objects that are turned into text one by one, in parser order, inside a single builder. Each
 * tag's text is styled with whichever TextStyle parameter matches its type, and every style
 * parameter has a default from the text_styles package. Link tags also attach a string annotation
 * holding the link. The click handler later reads those annotations back by character offset, so
 * the building code and the handler depend on the same offsets.
 */
package nl.ralrara.htmlplotter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import nl.ralrara.htmlplotter.delegates.HtmlParserDelegate
import nl.ralrara.htmlplotter.extensions.*
import nl.ralrara.htmlplotter.html_tags.*
import nl.ralrara.htmlplotter.text_styles.*

// Parses an HTML string and draws it as styled, clickable text.
@Composable
internal fun PlotHtmlText(
    text: String,
    regularTextStyle: TextStyle = defaultRegularTextStyle,
    regularUnderlineTextStyle: TextStyle = defaultRegularUnderlineTextStyle,
    regularItalicTextStyle: TextStyle = defaultRegularItalicTextStyle,
    boldTextStyle: TextStyle = defaultBoldTextStyle,
    boldUnderlineTextStyle: TextStyle = defaultBoldUnderlineTextStyle,
    boldItalicTextStyle: TextStyle = defaultBoldItalicTextStyle,
    italicUnderlineTextStyle: TextStyle = defaultItalicUnderlineTextStyle,

    hyperlinkRegularTextStyle: TextStyle = defaultHyperlinkRegularTextStyle,
    hyperlinkBoldTextStyle: TextStyle = defaultHyperlinkBoldTextStyle,
    hyperlinkItalicTextStyle: TextStyle = defaultHyperlinkItalicTextStyle,
    hyperlinkUnderlineTextStyle: TextStyle = defaultHyperlinkUnderlineTextStyle,

    header1TextStyle: TextStyle = defaultHeader1TextStyle,
    header1BoldTextStyle: TextStyle = defaultHeader1BoldTextStyle,
    header1UnderlineTextStyle: TextStyle = defaultHeader1UnderlineTextStyle,
    header1ItalicTextStyle: TextStyle = defaultHeader1ItalicTextStyle,

    header2TextStyle: TextStyle = defaultHeader2TextStyle,
    header2BoldTextStyle: TextStyle = defaultHeader2BoldTextStyle,
    header2ItalicTextStyle: TextStyle = defaultHeader2ItalicTextStyle,
    header2UnderlineTextStyle: TextStyle = defaultHeader2UnderlineTextStyle,

    header3TextStyle: TextStyle = defaultHeader3TextStyle,
    header3BoldTextStyle: TextStyle = defaultHeader3BoldTextStyle,
    header3ItalicTextStyle: TextStyle = defaultHeader3ItalicTextStyle,
    header3UnderlineTextStyle: TextStyle = defaultHeader3UnderlineTextStyle,

    header4TextStyle: TextStyle = defaultHeader4TextStyle,
    header4BoldTextStyle: TextStyle = defaultHeader4BoldTextStyle,
    header4ItalicTextStyle: TextStyle = defaultHeader4ItalicTextStyle,
    header4UnderlineTextStyle: TextStyle = defaultHeader4UnderlineTextStyle,

    header5TextStyle: TextStyle = defaultHeader5TextStyle,
    header5BoldTextStyle: TextStyle = defaultHeader5BoldTextStyle,
    header5ItalicTextStyle: TextStyle = defaultHeader5ItalicTextStyle,
    header5UnderlineTextStyle: TextStyle = defaultHeader5UnderlineTextStyle,

    header6TextStyle: TextStyle = defaultHeader6TextStyle,
    header6BoldTextStyle: TextStyle = defaultHeader6BoldTextStyle,
    header6ItalicTextStyle: TextStyle = defaultHeader6ItalicTextStyle,
    header6UnderlineTextStyle: TextStyle = defaultHeader6UnderlineTextStyle,
    modifier: Modifier = Modifier.fillMaxWidth(),
    onHyperlinkClicked: (String) -> Unit = {},
) {
    // The parsed result is reached through property delegation with by, so each read of
    // htmlParserResult goes through the delegate's getValue. It is read at the forEach below and
    // iterated in order.
    val htmlParserResult by HtmlParserDelegate(text)
    // Every styled run, newline and link annotation is written into this one builder. That keeps
    // the positions recorded for links valid as offsets into the finished htmlText that the click
    // handler queries.
    val htmlText = buildAnnotatedString {
        htmlParserResult.forEach {
            // Each branch converts its TextStyle parameter with asSpanStyle because withStyle is
            // given a span style here. The style covers only the characters appended inside that
            // withStyle block, so neighbouring runs do not inherit it.
            when (it) {
                is Header1 -> {
                    // Header variants append their text followed by a newline, so each header ends
                    // its own line and the next item starts on a fresh one. For example, a header
                    // with text "Title" adds the six characters "Title\n".
                    withStyle(header1TextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header1Italic -> {
                    withStyle(header1ItalicTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header1Bold -> {
                    withStyle(header1BoldTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header1Underline -> {
                    withStyle(header1UnderlineTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }

                is Header2 -> {
                    // Header2 through Header6 follow the same pattern as Header1: the text plus a
                    // trailing newline, with one style parameter per variant.
                    withStyle(header2TextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header2Bold -> {
                    withStyle(header2BoldTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header2Italic -> {
                    withStyle(header2ItalicTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header2Underline -> {
                    withStyle(header2UnderlineTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }

                is Header3 -> {
                    withStyle(header3TextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header3Bold -> {
                    withStyle(header3BoldTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header3Italic -> {
                    withStyle(header3ItalicTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header3Underline -> {
                    withStyle(header3UnderlineTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }

                is Header4 -> {
                    withStyle(header4TextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header4Bold -> {
                    withStyle(header4BoldTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header4Italic -> {
                    withStyle(header4ItalicTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header4Underline -> {
                    withStyle(header4UnderlineTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }

                is Header5 -> {
                    withStyle(header5TextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header5Bold -> {
                    withStyle(header5BoldTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header5Italic -> {
                    withStyle(header5ItalicTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header5Underline -> {
                    withStyle(header5UnderlineTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }

                is Header6 -> {
                    withStyle(header6TextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header6Bold -> {
                    withStyle(header6BoldTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header6Italic -> {
                    withStyle(header6ItalicTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }
                is Header6Underline -> {
                    withStyle(header6UnderlineTextStyle.asSpanStyle()) {
                        append("${it.text}\n")
                    }
                }

                is Regular -> {
                    // Regular text is appended only when it is not blank, and then appendSpace()
                    // follows it. A blank or whitespace-only Regular adds nothing, although the
                    // style is still pushed and popped around the empty block.
                    withStyle(regularTextStyle.asSpanStyle()) {
                        if (it.text.isNotBlank()) {
                            append(it.text)
                            appendSpace()
                        }
                    }
                }

                is Italic -> {
                    // Italic applies the same blank check as Regular, so whitespace-only italic
                    // runs add nothing at all.
                    withStyle(regularItalicTextStyle.asSpanStyle()) {
                        if (it.text.isNotBlank()) {
                            append(it.text)
                            appendSpace()
                        }
                    }
                }

                is ItalicUnderline -> {
                    // Unlike Regular and Italic, this branch has no blank check. The Bold,
                    // BoldItalic, BoldUnderline and Underline branches below also lack one. Each
                    // of them appends its text and then appendSpace(), so an empty run still adds
                    // whatever appendSpace() writes.
                    withStyle(italicUnderlineTextStyle.asSpanStyle()) {
                        append(it.text)
                        appendSpace()
                    }
                }

                is EntityRegular -> {
                    // Entity tags carry a value that asEntityCharacter() turns into the text to
                    // insert. No appendSpace() follows, so an entity sits directly against the
                    // runs on either side. Each entity variant reuses the matching non-link style:
                    // EntityUnderline uses regularUnderlineTextStyle and EntityItalicUnderline
                    // uses italicUnderlineTextStyle.
                    withStyle(regularTextStyle.asSpanStyle()) {
                        append(it.value.asEntityCharacter())
                    }
                }

                is EntityItalic -> {
                    withStyle(regularItalicTextStyle.asSpanStyle()) {
                        append(it.value.asEntityCharacter())
                    }
                }

                is EntityUnderline -> {
                    withStyle(regularUnderlineTextStyle.asSpanStyle()) {
                        append(it.value.asEntityCharacter())
                    }
                }

                is EntityBold -> {
                    withStyle(boldTextStyle.asSpanStyle()) {
                        append(it.value.asEntityCharacter())
                    }
                }

                is EntityBoldItalic -> {
                    withStyle(boldItalicTextStyle.asSpanStyle()) {
                        append(it.value.asEntityCharacter())
                    }
                }

                is EntityBoldUnderline -> {
                    withStyle(boldUnderlineTextStyle.asSpanStyle()) {
                        append(it.value.asEntityCharacter())
                    }
                }

                is EntityItalicUnderline -> {
                    withStyle(italicUnderlineTextStyle.asSpanStyle()) {
                        append(it.value.asEntityCharacter())
                    }
                }

                is Bold -> {
                    // Bold uses boldTextStyle, the same style as EntityBold, so bold words and
                    // bold entities render alike.
                    withStyle(boldTextStyle.asSpanStyle()) {
                        append(it.text)
                        appendSpace()
                    }
                }

                is BoldItalic -> {
                    withStyle(boldItalicTextStyle.asSpanStyle()) {
                        append(it.text)
                        appendSpace()
                    }
                }

                is BoldUnderline -> {
                    withStyle(boldUnderlineTextStyle.asSpanStyle()) {
                        append(it.text)
                        appendSpace()
                    }
                }

                is Underline -> {
                    withStyle(regularUnderlineTextStyle.asSpanStyle()) {
                        append(it.text)
                        appendSpace()
                    }
                }

                is Hyperlink -> {
                    // Link text is appended without appendSpace(), so any gap after a link has to
                    // come from the next item.
                    withStyle(hyperlinkRegularTextStyle.asSpanStyle()) {
                        append(it.text)
                        // The link text was just appended, so it ends at the current length
                        val start = length - it.text.length
                        // The annotation's tag is the visible link text and its item is the link;
                        // the click handler ignores the tag and reads only the item. For example,
                        // if the builder held 10 characters and it.text is "home", length becomes
                        // 14, start is 10 and the annotation covers offsets 10 to 14.
                        addStringAnnotation(
                            tag = it.text,
                            annotation = it.link,
                            start = start,
                            end = start + it.text.length
                        )
                    }
                }

                is HyperlinkBold -> {
                    // The bold, italic and underline link variants differ from Hyperlink only in
                    // their style parameter. The offset arithmetic and the annotation are the
                    // same.
                    withStyle(hyperlinkBoldTextStyle.asSpanStyle()) {
                        append(it.text)
                        // start is derived from length after the append, so this line must stay
                        // after append(it.text). Computed before the append, it would point the
                        // range at the characters preceding the link.
                        val start = length - it.text.length
                        addStringAnnotation(
                            tag = it.text,
                            annotation = it.link,
                            start = start,
                            end = start + it.text.length
                        )
                    }
                }

                is HyperlinkItalic -> {
                    withStyle(hyperlinkItalicTextStyle.asSpanStyle()) {
                        append(it.text)
                        val start = length - it.text.length
                        addStringAnnotation(
                            tag = it.text,
                            annotation = it.link,
                            start = start,
                            end = start + it.text.length
                        )
                    }
                }

                is HyperlinkUnderline -> {
                    withStyle(hyperlinkUnderlineTextStyle.asSpanStyle()) {
                        append(it.text)
                        val start = length - it.text.length
                        addStringAnnotation(
                            tag = it.text,
                            annotation = it.link,
                            start = start,
                            end = start + it.text.length
                        )
                    }
                }

                is NextLine -> {
                    // NextLine appends a bare newline outside any withStyle, so it carries no span
                    // style of its own.
                    append("\n")
                }
            }
        }
    }

    // The click lambda is remembered with htmlText and onHyperlinkClicked as keys. It is rebuilt
    // when either changes and reused across recompositions otherwise. Its Int argument is the
    // tapped character offset. getStringAnnotations(it, it) asks for annotations of any tag at
    // that offset, and firstOrNull means a tap outside every link yields null, so the callback is
    // skipped. For a link, INTERNAL_HYPERLINK_BLANK_TEXT_TAG_PLACEHOLDER is removed from the
    // stored link and the result trimmed before it is passed on.
    val onTextLayout: (Int) -> Unit = remember(htmlText, onHyperlinkClicked) {
        { it: Int ->
            htmlText.getStringAnnotations(it, it).firstOrNull()?.also { stringAnnotation ->
                onHyperlinkClicked(
                    stringAnnotation.item.replace(INTERNAL_HYPERLINK_BLANK_TEXT_TAG_PLACEHOLDER, "").trim()
                )
            }
        }
    }

    // ClickableText draws htmlText with the caller's modifier, which defaults to fillMaxWidth, and
    // hands each tap's offset to the lambda above. Taps on plain text reach that lambda too and
    // are dropped there.
    ClickableText(
        text = htmlText,
        modifier = modifier,
        onClick = onTextLayout
    )
}
