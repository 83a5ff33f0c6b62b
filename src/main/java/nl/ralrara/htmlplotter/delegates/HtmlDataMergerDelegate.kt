/*
 * Collapses a flat list of styled HTML fragments into a shorter list, joining consecutive text
 * items of the same type into one item and passing hyperlinks, entities and line breaks through
 * one by one. It works as a property delegate. Assigning a list runs setValue, which walks the
 * items in order and sends each one to a text, hyperlink, entity or line-break flow. Reading the
 * property returns the accumulated result. The flows share the type in progress, a text buffer,
 * the output list, a first-item flag and the last character seen, and a type change or the list's
 * last item flushes the buffer through mergeText.
 */
package nl.ralrara.htmlplotter.delegates

import kotlin.reflect.KProperty
import nl.ralrara.htmlplotter.extensions.Bold
import nl.ralrara.htmlplotter.extensions.BoldItalic
import nl.ralrara.htmlplotter.extensions.BoldUnderline
import nl.ralrara.htmlplotter.extensions.EntityBold
import nl.ralrara.htmlplotter.extensions.EntityBoldItalic
import nl.ralrara.htmlplotter.extensions.EntityBoldUnderline
import nl.ralrara.htmlplotter.extensions.EntityItalic
import nl.ralrara.htmlplotter.extensions.EntityItalicUnderline
import nl.ralrara.htmlplotter.extensions.EntityRegular
import nl.ralrara.htmlplotter.extensions.EntityUnderline
import nl.ralrara.htmlplotter.extensions.Header1
import nl.ralrara.htmlplotter.extensions.Header1Bold
import nl.ralrara.htmlplotter.extensions.Header1Italic
import nl.ralrara.htmlplotter.extensions.Header1Underline
import nl.ralrara.htmlplotter.extensions.Header2
import nl.ralrara.htmlplotter.extensions.Header2Bold
import nl.ralrara.htmlplotter.extensions.Header2Italic
import nl.ralrara.htmlplotter.extensions.Header2Underline
import nl.ralrara.htmlplotter.extensions.Header3
import nl.ralrara.htmlplotter.extensions.Header3Bold
import nl.ralrara.htmlplotter.extensions.Header3Italic
import nl.ralrara.htmlplotter.extensions.Header3Underline
import nl.ralrara.htmlplotter.extensions.Header4
import nl.ralrara.htmlplotter.extensions.Header4Bold
import nl.ralrara.htmlplotter.extensions.Header4Italic
import nl.ralrara.htmlplotter.extensions.Header4Underline
import nl.ralrara.htmlplotter.extensions.Header5
import nl.ralrara.htmlplotter.extensions.Header5Bold
import nl.ralrara.htmlplotter.extensions.Header5Italic
import nl.ralrara.htmlplotter.extensions.Header5Underline
import nl.ralrara.htmlplotter.extensions.Header6
import nl.ralrara.htmlplotter.extensions.Header6Bold
import nl.ralrara.htmlplotter.extensions.Header6Italic
import nl.ralrara.htmlplotter.extensions.Header6Underline
import nl.ralrara.htmlplotter.extensions.HtmlSupportType
import nl.ralrara.htmlplotter.extensions.Hyperlink
import nl.ralrara.htmlplotter.extensions.HyperlinkBold
import nl.ralrara.htmlplotter.extensions.HyperlinkItalic
import nl.ralrara.htmlplotter.extensions.HyperlinkUnderline
import nl.ralrara.htmlplotter.extensions.Italic
import nl.ralrara.htmlplotter.extensions.ItalicUnderline
import nl.ralrara.htmlplotter.extensions.NextLine
import nl.ralrara.htmlplotter.extensions.Regular
import nl.ralrara.htmlplotter.extensions.Underline
import nl.ralrara.htmlplotter.extensions.applyHyperlinkTextSpacesIfNeeded
import nl.ralrara.htmlplotter.extensions.createNewTextCharacter
import nl.ralrara.htmlplotter.interfaces.ReadWriteProperty

/**
 * Keeps its state across assignments because nothing resets the buffer, the flags or refinedList.
 * A second assignment therefore appends to the output of the first and starts from the first one's
 * lastCharacter and type in progress.
 */
internal class HtmlDataMergerDelegate : ReadWriteProperty<Any?, List<HtmlSupportType>> {

    /**
     * The type of the most recently handled item, or null before any item. The branches in
     * setValue test the incoming item against it to choose between extending the current run and
     * closing it, and mergeText uses it to pick the type that wraps the buffered text.
     */
    private var htmlTextTypeInProgress: HtmlSupportType? = null
    /**
     * Collects the text of consecutive items of one text type until mergeText turns it into a
     * single item and clears it. Hyperlinks, entities and line breaks never go into it; they are
     * appended to refinedList directly.
     */
    private val tempStringBuilder = StringBuilder()
    /**
     * The merged output, returned as-is by getValue. Items are only ever appended, in input order,
     * with a text run landing as one item at the moment it is closed.
     */
    private val refinedList = arrayListOf<HtmlSupportType>()
    /**
     * True until a text item has been handled, and only the two text flows clear it.
     * proceedWithTextFlow uses it to drop the leading space, and mergeAndResumeTextFlow passes it
     * on to createNewTextCharacter.
     */
    private var firstItem: Boolean = true

    // This is the last character and markup option that has been fully parsed
    private var lastCharacter = ""

    /**
     * Returns the live list rather than a copy, so a caller that keeps the reference also sees
     * items added by later assignments.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<HtmlSupportType> {
        return refinedList
    }

    /**
     * An empty list does nothing, so value.last() is never reached for it. Every branch passes
     * value.last() so a flow can flush its buffer on the final item. The text flows test by
     * identity; the other flows test by equals, so any item equal to the last one flushes there too.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<HtmlSupportType>) {

        // Each item is handled against the state left by the previous one. An item that matches
        // none of the branches below is skipped and leaves the state untouched.
        value.forEach { type ->

            when (type) {
                is Regular -> {
                    // The same test repeats for every text type. If another type is in progress,
                    // that run is closed and a new one starts; if nothing or the same type is in
                    // progress, the text joins the buffer. For example, Regular("a"),
                    // Regular("b"), Bold("c") buffers "a b", then on Bold adds Regular("a b") to
                    // the output and starts a Bold run.
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Regular) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        // Also taken for the very first item of a fresh delegate, since
                        // htmlTextTypeInProgress is still null.
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Italic -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Italic) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is ItalicUnderline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is ItalicUnderline) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Bold -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Bold) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is BoldItalic -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is BoldItalic) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is BoldUnderline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is BoldUnderline) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Underline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Underline) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header1 -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header1) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header1Italic -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header1Italic) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header1Underline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header1Underline) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header1Bold -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header1Bold) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header2 -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header2) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header2Italic -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header2Italic) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header2Underline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header2Underline) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header2Bold -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header2Bold) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header3 -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header3) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header3Italic -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header3Italic) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header3Underline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header3Underline) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header3Bold -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header3Bold) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header4 -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header4) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header4Italic -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header4Italic) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header4Underline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header4Underline) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header4Bold -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header4Bold) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header5 -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header5) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header5Italic -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header5Italic) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header5Underline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header5Underline) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header5Bold -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header5Bold) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header6 -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header6) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header6Italic -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header6Italic) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header6Underline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header6Underline) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Header6Bold -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Header6Bold) {
                        mergeAndResumeTextFlow(type, type.text, value.last())
                    } else {
                        proceedWithTextFlow(type, value.last(), type.text)
                    }
                }
                is Hyperlink -> {
                    // Runs before the type check, while htmlTextTypeInProgress still holds the
                    // previous item. After a line break it yields "<br>"; otherwise it takes the
                    // link text's last character. On the merge path, mergeText may then overwrite
                    // it from the flushed buffer.
                    updateLastCharacter(type.text)
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is Hyperlink) {
                        // A hyperlink after any other type closes that run and is added on its
                        // own. This path does not call applyHyperlinkTextSpacesIfNeeded.
                        mergeAndResumeFlow(type)
                    } else {
                        // Runs on the link text with refinedList before this link is added, so it
                        // sees the output only up to the previous item.
                        type.text.applyHyperlinkTextSpacesIfNeeded(refinedList)
                        // Consecutive hyperlinks are not joined: each one becomes its own output
                        // item.
                        proceedWithHyperlinkFlow(type, value.last())
                    }
                }
                is HyperlinkBold -> {
                    updateLastCharacter(type.text)
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is HyperlinkBold) {
                        mergeAndResumeFlow(type)
                    } else {
                        type.text.applyHyperlinkTextSpacesIfNeeded(refinedList)
                        proceedWithHyperlinkFlow(type, value.last())
                    }
                }
                is HyperlinkItalic -> {
                    updateLastCharacter(type.text)
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is HyperlinkItalic) {
                        mergeAndResumeFlow(type)
                    } else {
                        type.text.applyHyperlinkTextSpacesIfNeeded(refinedList)
                        proceedWithHyperlinkFlow(type, value.last())
                    }
                }
                is HyperlinkUnderline -> {
                    updateLastCharacter(type.text)
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is HyperlinkUnderline) {
                        mergeAndResumeFlow(type)
                    } else {
                        type.text.applyHyperlinkTextSpacesIfNeeded(refinedList)
                        proceedWithHyperlinkFlow(type, value.last())
                    }
                }
                is EntityRegular -> {
                    // Entities behave like hyperlinks. One after any other type closes that run
                    // first, and entities in a row are each added as separate items, never joined
                    // with one another.
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is EntityRegular) {
                        mergeAndResumeFlow(type)
                    } else {
                        proceedWithHtmlEntityFlow(type, value.last())
                    }
                }
                is EntityItalic -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is EntityItalic) {
                        mergeAndResumeFlow(type)
                    } else {
                        proceedWithHtmlEntityFlow(type, value.last())
                    }
                }
                is EntityUnderline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is EntityUnderline) {
                        mergeAndResumeFlow(type)
                    } else {
                        proceedWithHtmlEntityFlow(type, value.last())
                    }
                }
                is EntityBold -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is EntityBold) {
                        mergeAndResumeFlow(type)
                    } else {
                        proceedWithHtmlEntityFlow(type, value.last())
                    }
                }
                is EntityBoldItalic -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is EntityBoldItalic) {
                        mergeAndResumeFlow(type)
                    } else {
                        proceedWithHtmlEntityFlow(type, value.last())
                    }
                }
                is EntityBoldUnderline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is EntityBoldUnderline) {
                        mergeAndResumeFlow(type)
                    } else {
                        proceedWithHtmlEntityFlow(type, value.last())
                    }
                }
                is EntityItalicUnderline -> {
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is EntityItalicUnderline) {
                        mergeAndResumeFlow(type)
                    } else {
                        proceedWithHtmlEntityFlow(type, value.last())
                    }
                }
                is NextLine -> {
                    // A line break after another type goes through mergeAndResumeFlow, which sets
                    // lastCharacter to "<br>". As the first item, or after another line break, it
                    // goes through proceedWithNextLineFlow, which leaves lastCharacter as it was.
                    if (htmlTextTypeInProgress != null && htmlTextTypeInProgress !is NextLine) {
                        mergeAndResumeFlow(type)
                    } else {
                        proceedWithNextLineFlow(type, value.last())
                    }
                }
            }
        }
    }

    /**
     * Appends text of the type already in progress (or the very first text) to the buffer with at
     * most one separating space, records the new last character, and flushes when this item is the
     * list's last one. With buffer "Hello" and lastCharacter "o", text "world" gives buffer "Hello
     * world" and lastCharacter "d".
     */
    private fun proceedWithTextFlow(
        typeInProgress: HtmlSupportType,
        lastItem: HtmlSupportType,
        text: String
    ) {
        // No space is added at the very start, after a space or after a line break; any other
        // preceding character gets one. An empty lastCharacter, left by an empty text, is not
        // among these cases, so the next text gets a space.
        val prefix = if (lastCharacter == " " || lastCharacter == "<br>" || firstItem) {
            ""
        } else {
            " "
        }

        tempStringBuilder.append(prefix + text)
        // From here on, every later text in the run is considered for a separating space.
        firstItem = false

        // htmlTextTypeInProgress is not yet reassigned; on this path it is null or the same text
        // type, so lastCharacter becomes the last character of prefix + text. setValue only passes
        // text types, so the "<br>" side is not taken by the shown calls.
        updateLastCharacter(if (typeInProgress is NextLine) "<br>" else prefix + text)

        // Set after updateLastCharacter so that call still reads the previous type.
        htmlTextTypeInProgress = typeInProgress
        // Without this flush the final run would stay in the buffer and never reach refinedList.
        if (typeInProgress === lastItem) {
            mergeText()
        }
    }

    /**
     * Appends the hyperlink straight to the output and makes it the type in progress, so a text
     * item after it takes the merge-and-resume path.
     */
    private fun proceedWithHyperlinkFlow(
        hyperlinkItem: HtmlSupportType,
        lastItem: HtmlSupportType
    ) {
        refinedList.add(hyperlinkItem)
        htmlTextTypeInProgress = hyperlinkItem

        // mergeText has no branch for hyperlink types, so this call adds no item; it only clears
        // the buffer if the buffer holds non-blank text.
        if (hyperlinkItem == lastItem) {
            mergeText()
        }
    }

    /**
     * Appends the entity as its own output item and makes it the type in progress; entities never
     * enter the buffer.
     */
    private fun proceedWithHtmlEntityFlow(
        htmlEntityItem: HtmlSupportType,
        lastItem: HtmlSupportType
    ) {
        refinedList.add(htmlEntityItem)
        htmlTextTypeInProgress = htmlEntityItem

        // Flushes only when non-blank text is left in the buffer. mergeText then wraps that text
        // in this entity's type, because htmlTextTypeInProgress already points at the entity.
        if (htmlEntityItem == lastItem) {
            if (tempStringBuilder.isNotBlank()) {
                mergeText()
            }
        }
    }

    /**
     * Appends the line break as its own item and makes it the type in progress. Later
     * updateLastCharacter calls return "<br>" while it stays in progress, and a text item after it
     * reaches createNewTextCharacter with this type.
     */
    private fun proceedWithNextLineFlow(
        nextLineItem: HtmlSupportType,
        lastItem: HtmlSupportType
    ) {
        refinedList.add(nextLineItem)
        htmlTextTypeInProgress = nextLineItem

        // Flushes only non-blank leftover text, and mergeText picks its branch from
        // htmlTextTypeInProgress, which is now this line break.
        if (lastItem == nextLineItem) {
            if (tempStringBuilder.isNotBlank()) {
                mergeText()
            }
        }
    }

    /**
     * Doing a text update procedure is based on a previous supported text type but the current
     * type in progress is another. Calling this function will close and add the previous
     * text_type and process the new text type correctly as a separate one.
     * This function will only be called upon text-types and not for entities or hyperlinks.
     *
     * @param typeInProgress the new upcoming type that needs attention
     * @param text the text of the new type
     * @param lastItem the last item of the array, this is an indication that the text
     *                 flow should end.
     */
    private fun mergeAndResumeTextFlow(
        typeInProgress: HtmlSupportType,
        text: String,
        lastItem: HtmlSupportType
    ) {
        // Built before mergeText runs and before htmlTextTypeInProgress changes, so
        // createNewTextCharacter still receives the previous item's lastCharacter, firstItem flag
        // and type. The new text is therefore derived from what came before, not from the run
        // being closed.
        val newText = text.createNewTextCharacter(
            lastCharacter,
            firstItem,
            htmlTextTypeInProgress
        )

        // Cleared only after newText is built, so the first text of the whole input is still
        // reported as first to createNewTextCharacter.
        firstItem = false

        // Add and close the last found text_type first
        mergeText()

        // From here the new type owns the buffer; mergeText has just emptied it if it held
        // non-blank text.
        htmlTextTypeInProgress = typeInProgress
        // Overrides the value mergeText recorded for the closed run. It uses the raw text, not
        // newText, and empty text gives "". Only text types reach this method, so the "<br>" side
        // is not taken by the shown calls.
        updateLastCharacter(if (typeInProgress is NextLine) "<br>" else text.lastOrNull()?.toString() ?: "")

        // If the last type is the current type, it's safe to add it to the temp-string
        if (lastItem === typeInProgress) {
            // A run that starts with the list's last item is flushed at once and becomes a single
            // output item.
            tempStringBuilder.append(newText)
            mergeText()
        } else {
            // Stays buffered so later items of the same type append to it through
            // proceedWithTextFlow.
            tempStringBuilder.append(newText)
        }
    }

    /**
     * Doing a merge and resume flow can be based on any type supported.
     * The technique of merge and resume is simple. It will merge the last found text_type
     * and continue with the current supported type.
     *
     * @param hyperlinkItem is the current type we're dealing with
     */
    private fun mergeAndResumeFlow(hyperlinkItem: HtmlSupportType) {
        // Called for hyperlinks, entities and line breaks. The flush runs first so buffered text
        // lands in refinedList ahead of this item, keeping input order.
        mergeText()
        htmlTextTypeInProgress = hyperlinkItem
        // Only a line break sets lastCharacter here. For hyperlinks and entities it keeps whatever
        // the caller or mergeText left.
        if (hyperlinkItem == NextLine) {
            updateLastCharacter("<br>")
        }
        // Appended after the flush; these items never wait in the buffer.
        refinedList.add(hyperlinkItem)
    }

    /**
     * Merging this is fairly simple. Create an item of the text type in progress and add it
     * to the list. The merged text is gathered from tempStringBuilder.
     */
    private fun mergeText() {
        // Does nothing without a type in progress, or when the buffer is empty or only whitespace.
        // A blank buffer is then left as it is rather than cleared, so it stays ahead of the next
        // appended text.
        if (htmlTextTypeInProgress != null && tempStringBuilder.isNotBlank()) {
            val text = tempStringBuilder.toString()
            // Records the last character of the whole run, for example "Hello world" gives "d".
            // When a line break is the type in progress, the result is "<br>" instead.
            updateLastCharacter(text)

            // Rebuilds one item of the in-progress type from the joined text. Hyperlink and
            // line-break types have no branch and fall to else, which adds nothing.
            when (htmlTextTypeInProgress) {
                is Regular -> {
                    refinedList.add(Regular(text))
                }
                is Italic -> {
                    refinedList.add(Italic(text))
                }
                is ItalicUnderline -> {
                    refinedList.add(ItalicUnderline(text))
                }
                is Bold -> {
                    refinedList.add(Bold(text))
                }
                is Header1 -> {
                    refinedList.add(Header1(text))
                }
                is Header1Bold -> {
                    refinedList.add(Header1Bold(text))
                }
                is Header1Italic -> {
                    refinedList.add(Header1Italic(text))
                }
                is Header1Underline -> {
                    refinedList.add(Header1Underline(text))
                }
                is Header2 -> {
                    refinedList.add(Header2(text))
                }
                is Header2Bold -> {
                    refinedList.add(Header2Bold(text))
                }
                is Header2Italic -> {
                    refinedList.add(Header2Italic(text))
                }
                is Header2Underline -> {
                    refinedList.add(Header2Underline(text))
                }
                is Header3 -> {
                    refinedList.add(Header3(text))
                }
                is Header3Bold -> {
                    refinedList.add(Header3Bold(text))
                }
                is Header3Italic -> {
                    refinedList.add(Header3Italic(text))
                }
                is Header3Underline -> {
                    refinedList.add(Header3Underline(text))
                }
                is Header4 -> {
                    refinedList.add(Header4(text))
                }
                is Header4Bold -> {
                    refinedList.add(Header4Bold(text))
                }
                is Header4Italic -> {
                    refinedList.add(Header4Italic(text))
                }
                is Header4Underline -> {
                    refinedList.add(Header4Underline(text))
                }
                is Header5 -> {
                    refinedList.add(Header5(text))
                }
                is Header5Bold -> {
                    refinedList.add(Header5Bold(text))
                }
                is Header5Italic -> {
                    refinedList.add(Header5Italic(text))
                }
                is Header5Underline -> {
                    refinedList.add(Header5Underline(text))
                }
                is Header6 -> {
                    refinedList.add(Header6(text))
                }
                is Header6Bold -> {
                    refinedList.add(Header6Bold(text))
                }
                is Header6Italic -> {
                    refinedList.add(Header6Italic(text))
                }
                is Header6Underline -> {
                    refinedList.add(Header6Underline(text))
                }
                is BoldItalic -> {
                    refinedList.add(BoldItalic(text))
                }
                is BoldUnderline -> {
                    refinedList.add(BoldUnderline(text))
                }
                is Underline -> {
                    refinedList.add(Underline(text))
                }
                is EntityRegular -> {
                    refinedList.add(EntityRegular(text))
                }
                is EntityItalic -> {
                    refinedList.add(EntityItalic(text))
                }
                is EntityUnderline -> {
                    refinedList.add(EntityUnderline(text))
                }
                is EntityBold -> {
                    refinedList.add(EntityBold(text))
                }
                is EntityBoldItalic -> {
                    refinedList.add(EntityBoldItalic(text))
                }
                is EntityBoldUnderline -> {
                    refinedList.add(EntityBoldUnderline(text))
                }
                is EntityItalicUnderline -> {
                    refinedList.add(EntityItalicUnderline(text))
                }
                else -> {}
            }
            // Runs for every buffer that passed the check, including the else case, so the next
            // run starts empty.
            tempStringBuilder.clear()
        }
    }

    /**
     * Sets lastCharacter to "<br>" when a line break is in progress or the text is exactly "<br>".
     * Otherwise it takes the text's last character as a string, or "" for empty text. Because it
     * reads htmlTextTypeInProgress, calling it before or after that field is assigned can give
     * different results.
     */
    private fun updateLastCharacter(text: String) {
        lastCharacter = if (htmlTextTypeInProgress is NextLine || text == "<br>") {
            "<br>"
        } else {
            // Only the final character is kept. For example, "Hello " gives " ", which later makes
            // proceedWithTextFlow add no extra space.
            text.lastOrNull()?.toString() ?: ""
        }
    }
}
