/*
 * Each function copies a RawHyperlink's text and link unchanged into one styled hyperlink type, so
 * the result keeps the raw label for equality and trims it only when its text is read.
 */
package nl.ralrara.htmlplotter.extensions

import nl.ralrara.htmlplotter.model.RawHyperlink

fun RawHyperlink.asBoldHyperlinkListItem(): HyperlinkBold {
    return HyperlinkBold(
        this.text,
        this.link
    )
}

fun RawHyperlink.asItalicHyperlinkListItem(): HyperlinkItalic {
    return HyperlinkItalic(
        this.text,
        this.link
    )
}

fun RawHyperlink.asHyperlinkUnderlineListItem(): HyperlinkUnderline {
    return HyperlinkUnderline(
        this.text,
        this.link
    )
}

fun RawHyperlink.asHyperlinkListItem(): Hyperlink {
    return Hyperlink(
        this.text,
        this.link
    )
}
