package nl.ralrara.htmlplotter.extensions

import nl.ralrara.htmlplotter.html_tags.INTERNAL_HYPERLINK_TAG_CLOSED
import nl.ralrara.htmlplotter.html_tags.INTERNAL_HYPERLINK_TAG_OPEN
import nl.ralrara.htmlplotter.html_tags.INTERNAL_HYPERLINK_TEXT_URL_SEPARATOR_TAG
import nl.ralrara.htmlplotter.model.RawHyperlink

/**
 * Convert the data in a [StringBuilder] into a [RawHyperlink] data model.
 */
fun StringBuilder.asRawHyperlink(): RawHyperlink {

    // method-attributes
    val rawHyperlinkDefaultValues = RawHyperlink(text = "", link = "")

    // Wraps the builder contents in "<a " and "</a>" so parseHyperlink receives a whole anchor
    // element.
    val htmlContent: String = "<a $this</a>"

    // confirm for detection of hyperlinks which are available: text & links

    // parse hyperlink-element to confirm for text & link values
    val htmlHyperlinkParsed: String = htmlContent.parseHyperlink()

    val hyperlinkData: List<String> = htmlHyperlinkParsed
        .replace(INTERNAL_HYPERLINK_TAG_OPEN, "")
        .replace(INTERNAL_HYPERLINK_TAG_CLOSED, "")
        .split(INTERNAL_HYPERLINK_TEXT_URL_SEPARATOR_TAG)

    // Anything but exactly one separator returns the empty default rather than a partial result.
    if (hyperlinkData.size != 2) {
        return rawHyperlinkDefaultValues
    }

    // Only the text is trimmed; the link keeps any surrounding whitespace.
    return RawHyperlink(
        text = hyperlinkData[0].trim(),
        link = hyperlinkData[1]
    )
}
