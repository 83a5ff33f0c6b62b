/*
 * Turns a raw HTML string into a flat list of styled text items on the first read of a delegated
 * property. getValue runs the string through four conversion calls to get a sequence of string
 * tokens. It then walks those tokens with a set of boolean flags that act as a small state
 * machine: an open tag sets a flag, later tokens are emitted with the style that flag selects, and
 * the matching close tag clears it. Bold, italic and underline blocks can hold one nested level of
 * another style, a header or a link; link text is buffered in StringBuilders and emitted as one
 * item at its closing tag. The collected list then goes through HtmlDataMergerDelegate, and the
 * merged list is cached and returned on every later read.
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
import nl.ralrara.htmlplotter.extensions.Italic
import nl.ralrara.htmlplotter.extensions.ItalicUnderline
import nl.ralrara.htmlplotter.extensions.NextLine
import nl.ralrara.htmlplotter.extensions.Regular
import nl.ralrara.htmlplotter.extensions.Underline
import nl.ralrara.htmlplotter.extensions.asBoldHyperlinkListItem
import nl.ralrara.htmlplotter.extensions.asItalicHyperlinkListItem
import nl.ralrara.htmlplotter.extensions.asHyperlinkUnderlineListItem
import nl.ralrara.htmlplotter.extensions.asHyperlinkListItem
import nl.ralrara.htmlplotter.extensions.asRawHyperlink
import nl.ralrara.htmlplotter.extensions.asPreParsedData
import nl.ralrara.htmlplotter.extensions.removeHyperlinkTargetAttributeIfPresent
import nl.ralrara.htmlplotter.extensions.replaceGreaterThanAndLessThanHtmlTags
import nl.ralrara.htmlplotter.extensions.asInternalFormat
import nl.ralrara.htmlplotter.extensions.isNotHtmlBoldClosedTag
import nl.ralrara.htmlplotter.extensions.isNotHtmlItalicClosedTag
import nl.ralrara.htmlplotter.extensions.isNotHtmlUnderlineClosedTag
import nl.ralrara.htmlplotter.extensions.isNotHtmlHyperlinkClosedTag
import nl.ralrara.htmlplotter.extensions.isNotHtmHyperlinkClosedTag
import nl.ralrara.htmlplotter.extensions.isNotH1ClosedTag
import nl.ralrara.htmlplotter.extensions.isNotH2ClosedTag
import nl.ralrara.htmlplotter.extensions.isNotH3ClosedTag
import nl.ralrara.htmlplotter.extensions.isNotH4ClosedTag
import nl.ralrara.htmlplotter.extensions.isNotH5ClosedTag
import nl.ralrara.htmlplotter.extensions.isNotH6ClosedTag
import nl.ralrara.htmlplotter.extensions.isHtmlItalicOpenTag
import nl.ralrara.htmlplotter.extensions.isHtmlUnderlineOpenTag
import nl.ralrara.htmlplotter.extensions.isHtmlHyperlinkOpenTag
import nl.ralrara.htmlplotter.extensions.isHtmlBoldOpenTag
import nl.ralrara.htmlplotter.extensions.isHtml_H1_OpenTag
import nl.ralrara.htmlplotter.extensions.isHtml_H2_OpenTag
import nl.ralrara.htmlplotter.extensions.isHtml_H3_OpenTag
import nl.ralrara.htmlplotter.extensions.isHtml_H4_OpenTag
import nl.ralrara.htmlplotter.extensions.isHtml_H5_OpenTag
import nl.ralrara.htmlplotter.extensions.isHtml_H6_OpenTag
import nl.ralrara.htmlplotter.extensions.asParsedValues
import nl.ralrara.htmlplotter.extensions.asEntityCharacter
import nl.ralrara.htmlplotter.extensions.removeHtmlTags
import nl.ralrara.htmlplotter.interfaces.ReadOnlyProperty

/**
 * Parses [rawHtml] into a list of [HtmlSupportType] items.
 *
 * Note the order of parsing:
 * 1. A line break marker adds a [NextLine] item.
 * 2. Check if string contains a bold, italic or underline open tag. Add all data to the result
 * list with that formatting until the matching closing tag is found; nested formatting, headers
 * and hyperlinks are handled inside it.
 * 3. Check if string contains a header or hyperlink open tag.
 * 4. Everything else is packed up in a normal data object.
 */
internal class HtmlParserDelegate(private val rawHtml: String) :
    ReadOnlyProperty<Any?, List<HtmlSupportType>> {

    //flag indicating if the property is parsed once
    private var processed = false
    // The merged list of the first read, returned by every later read
    private var mergedResult: List<HtmlSupportType> = emptyList()

    // Common flags
    private var processingBold = false
    /**
     * Set by a top-level italic open tag and cleared by its close tag; while it is true, every
     * token except a line break marker goes into the italic block, unless the bold block is also
     * open, since bold is checked first.
     */
    private var processingItalic = false
    /**
     * Set by a top-level underline open tag and cleared by its close tag; checked after bold and
     * italic, so it only takes tokens when neither of those blocks is open.
     */
    private var processingUnderline = false
    /**
     * Nested flags: each one is read and set only inside the block of its first style, so
     * processingBoldItalic belongs to a bold block and processingItalicBold below belongs to an
     * italic block, even though both emit BoldItalic items.
     */
    private var processingBoldItalic = false
    /**
     * Set inside a bold block by an underline open tag; cleared by the underline close tag while
     * the bold block is still open, after which tokens fall back to plain bold.
     */
    private var processingBoldUnderline = false
    /**
     * Set inside an italic block by a bold open tag; emits the same BoldItalic and
     * EntityBoldItalic items as processingBoldItalic, so the output does not record which tag came
     * first.
     */
    private var processingItalicBold = false
    /**
     * Set inside an underline block by a bold open tag; emits BoldUnderline items just like
     * processingBoldUnderline does inside a bold block.
     */
    private var processingUnderlineBold = false
    /**
     * Set inside an italic block by an underline open tag; it and processingUnderlineItalic below
     * both produce ItalicUnderline and EntityItalicUnderline items.
     */
    private var processingItalicUnderline = false
    /**
     * Set inside an underline block by an italic open tag and cleared by the italic close tag.
     */
    private var processingUnderlineItalic = false

    // Headers
    private var processingHeader1 = false
    /**
     * Header flags are shared by top-level header blocks and by headers nested in bold, italic or
     * underline blocks; which branch reads a flag depends on whether an outer style flag is also
     * set, because the style branches are checked before the header branches.
     */
    private var processingHeader2 = false
    private var processingHeader3 = false
    private var processingHeader4 = false
    private var processingHeader5 = false
    private var processingHeader6 = false

    // Hyper links
    private var processingHyperlink = false
    /**
     * processingHyperlink is only used for links at top level; the three flags below are for links
     * nested in bold, underline and italic blocks, and each has its own StringBuilder, so buffered
     * text never mixes between contexts.
     */
    private var processingBoldHyperlink = false
    private var processingUnderlineHyperlink = false
    private var processingItalicHyperlink = false

    /**
     * Raw items in token order, before merging; addItem writes here, and the link branches add to
     * it directly. It is never cleared, and the processed flag makes sure the loop that fills it
     * runs only once.
     */
    private val result = mutableListOf<HtmlSupportType>()
    /**
     * Buffers the text of a top-level link from the token after its open tag up to the token that
     * contains </a>; cleared once the link item is added.
     */
    private val hyperlinkStringBuilder = StringBuilder()
    /**
     * Buffer for a link nested in a bold block; filled with raw tokens, each followed by a space,
     * and cleared after the bold link item is added.
     */
    private val hyperlinkBoldStringBuilder = StringBuilder()
    /**
     * Buffer for a link nested in an italic block; it follows the same append, trim and clear
     * cycle as the bold one.
     */
    private val hyperlinkItalicStringBuilder = StringBuilder()
    /**
     * Buffer for a link nested in an underline block; cleared after each underline link item is
     * added.
     */
    private val hyperlinkUnderlineStringBuilder = StringBuilder()

    /**
     * Parses only on the first call; thisRef and property are not used, so every property backed
     * by this delegate instance gets the same list.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): List<HtmlSupportType> {

        // Property is already processed
        if (processed) {
            // Later reads return the cached merged list without walking the tokens again, so the
            // flag and buffer state left by the first pass is never read again.
            return mergedResult
        }

        // The three string steps are chained, each taking the previous one's output, so their
        // order is the order in which the raw string is rewritten before it is tokenised.
        val rawData =
            rawHtml
                .asPreParsedData()
                .removeHyperlinkTargetAttributeIfPresent()
                .replaceGreaterThanAndLessThanHtmlTags()
        // asInternalFormat yields the tokens the loop walks; each token is handled as a string,
        // and the literal next_line stands for a line break.
        val data = rawData.asInternalFormat()

        // Branch order sets precedence: line break first, then bold, italic, underline, the six
        // headers and the top-level link, and only then blank skipping, open-tag detection and
        // plain text. Every earlier branch ends in continue, so each token is handled by exactly
        // one branch.
        for (item in data) {

            // Found an empty line indicator; add a new line.
            if (item == "next_line") {
                // Checked before every flag, so a marker inside a style block or a link adds
                // NextLine at once without closing the block. A link item is only added at its
                // closing tag, so a break inside a link comes before it: tokens <a, x, next_line,
                // </a> give NextLine and then the link.
                result.add(NextLine)
                continue
            }

            // Processing <b>
            if (processingBold) {
                // Any token other than the bold close tag stays in the bold block; the close tag
                // is tested before the nested flags are looked at.
                if (item.isNotHtmlBoldClosedTag()) {
                    // <b><i>
                    if (processingBoldItalic) {
                        // Within a bold block, the italic close tag only ends the nested part;
                        // later tokens fall back to plain bold until the bold close tag. Entity
                        // pieces keep their raw text here, while the header branches convert it
                        // first.
                        if (item.isNotHtmlItalicClosedTag()) {
                            // asParsedValues splits the token into pieces that each carry isEntity
                            // and text; every piece is added on its own, so one token can produce
                            // several items in order.
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    addItem(
                                        it.text,
                                        EntityBoldItalic(
                                            value = it.text
                                        )
                                    )
                                } else {
                                    addItem(it.text, BoldItalic(_text = it.text))
                                }
                            }
                        } else {
                            processingBoldItalic = false
                        }
                        // This continue keeps the token out of the open-tag checks below, so only
                        // one nested level is tracked: an open tag met here is passed to
                        // asParsedValues like any other token instead of setting another flag.
                        continue
                    }
                    // <b><u>
                    if (processingBoldUnderline) {
                        // Underline nested in bold; the underline close tag clears only this flag,
                        // and the bold block stays open.
                        if (item.isNotHtmlUnderlineClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    addItem(
                                        it.text,
                                        EntityBoldUnderline(
                                            value = it.text
                                        )
                                    )
                                } else {
                                    addItem(it.text, BoldUnderline(_text = it.text))
                                }
                            }
                        } else {
                            processingBoldUnderline = false
                        }
                        continue
                    }
                    // <b><h1>
                    if (processingHeader1) {
                        // A header in a bold block uses processingHeader1, the same flag as a
                        // top-level h1. Entity pieces go through asEntityCharacter, and the
                        // converted text is used both for the blank check and as the item's text.
                        if (item.isNotH1ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header1Bold(_text = entityText))
                                } else {
                                    addItem(it.text, Header1Bold(_text = it.text))
                                }
                            }
                        } else {
                            // Clearing the shared header flag here sends the following tokens back
                            // to plain bold while the bold block stays open.
                            processingHeader1 = false
                        }
                        continue
                    }
                    // <b><h2>
                    if (processingHeader2) {
                        // Same pattern as the h1 branch, but for h2 with Header2Bold; the h3 to h6
                        // branches below differ only in the close-tag test and the item type.
                        if (item.isNotH2ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header2Bold(_text = entityText))
                                } else {
                                    addItem(it.text, Header2Bold(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader2 = false
                        }
                        continue
                    }
                    // <b><h3>
                    if (processingHeader3) {
                        if (item.isNotH3ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header3Bold(_text = entityText))
                                } else {
                                    addItem(it.text, Header3Bold(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader3 = false
                        }
                        continue
                    }
                    // <b><h4>
                    if (processingHeader4) {
                        if (item.isNotH4ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header4Bold(_text = entityText))
                                } else {
                                    addItem(it.text, Header4Bold(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader4 = false
                        }
                        continue
                    }
                    // <b><h5>
                    if (processingHeader5) {
                        if (item.isNotH5ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header5Bold(_text = entityText))
                                } else {
                                    addItem(it.text, Header5Bold(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader5 = false
                        }
                        continue
                    }
                    // <b><h6>
                    if (processingHeader6) {
                        if (item.isNotH6ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header6Bold(_text = entityText))
                                } else {
                                    addItem(it.text, Header6Bold(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader6 = false
                        }
                        continue
                    }
                    // <b><a>
                    if (processingBoldHyperlink) {
                        // Ends on an exact match with </a>, so any other token, even one that only
                        // contains </a>, is buffered; the top-level link branch checks with
                        // contains instead.
                        if (item != "</a>") {
                            // Tokens are buffered raw with a trailing space, with no tag stripping
                            // and no blank filter as in the top-level link branch. Example: tokens
                            // x and y leave x y plus a trailing space, which trim turns into x y.
                            hyperlinkBoldStringBuilder.append("$item ")
                            continue
                        }
                        processingBoldHyperlink = false
                        // The trimmed buffer is wrapped in a new StringBuilder, turned into a raw
                        // hyperlink and then into a bold link item. It is added with result.add,
                        // so addItem's blank check does not apply.
                        val content = StringBuilder()
                            .append(hyperlinkBoldStringBuilder.toString().trim())
                            .asRawHyperlink()
                            .asBoldHyperlinkListItem()
                        result.add(content)
                        // Clearing here lets the next bold link start from an empty buffer.
                        hyperlinkBoldStringBuilder.clear()
                        continue
                    }
                    // Open tags inside a bold block only set a nested flag, and the tag token
                    // itself adds nothing. If several nested flags were set, the first one in the
                    // branch order above would take the token.
                    if (item.isHtmlItalicOpenTag()) {
                        processingBoldItalic = true
                    } else if (item.isHtmlUnderlineOpenTag()) {
                        processingBoldUnderline = true
                    } else if (item.isHtmlHyperlinkOpenTag()) {
                        processingBoldHyperlink = true
                    } else if (item.isHtml_H1_OpenTag()) {
                        processingHeader1 = true
                    } else if (item.isHtml_H2_OpenTag()) {
                        processingHeader2 = true
                    } else if (item.isHtml_H3_OpenTag()) {
                        processingHeader3 = true
                    } else if (item.isHtml_H4_OpenTag()) {
                        processingHeader4 = true
                    } else if (item.isHtml_H5_OpenTag()) {
                        processingHeader5 = true
                    } else if (item.isHtml_H6_OpenTag()) {
                        processingHeader6 = true
                    }
                    //Default items if nothing matches above
                    else {
                        // Plain bold text: each parsed piece becomes EntityBold with its raw text
                        // or Bold with its text; addItem drops blank pieces.
                        item.asParsedValues().forEach {
                            if (it.isEntity) {
                                addItem(it.text, EntityBold(value = it.text))
                            } else {
                                addItem(it.text, Bold(_text = it.text))
                            }
                        }
                    }
                } else {
                    // Closing the bold block sends later tokens back to the top-level checks.
                    processingBold = false
                }
                continue
            }

            // Processing <i>
            if (processingItalic) {
                // Mirrors the bold block, with nested bold, underline, link and header handling;
                // only the italic-owned nested flags are read here.
                if (item.isNotHtmlItalicClosedTag()) {
                    // <i><b>
                    if (processingItalicBold) {
                        if (item.isNotHtmlBoldClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    addItem(
                                        it.text,
                                        EntityBoldItalic(
                                            value = it.text
                                        )
                                    )
                                } else {
                                    addItem(it.text, BoldItalic(_text = it.text))
                                }
                            }
                        } else {
                            processingItalicBold = false
                        }
                        continue
                    }
                    // <i><u>
                    if (processingItalicUnderline) {
                        if (item.isNotHtmlUnderlineClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    addItem(
                                        it.text,
                                        EntityItalicUnderline(
                                            value = it.text
                                        )
                                    )
                                } else {
                                    addItem(it.text, ItalicUnderline(_text = it.text))
                                }
                            }
                        } else {
                            processingItalicUnderline = false
                        }
                        continue
                    }
                    // <i><a>
                    if (processingItalicHyperlink) {
                        // This link branch uses isNotHtmlHyperlinkClosedTag and keeps both
                        // outcomes in one if/else ahead of a single continue. It buffers raw
                        // tokens with trailing spaces, the same as the bold variant.
                        if (item.isNotHtmlHyperlinkClosedTag()) {
                            hyperlinkItalicStringBuilder.append("$item ")
                        } else {
                            processingItalicHyperlink = false
                            // Trimmed buffer text becomes a raw hyperlink and then an italic link
                            // item, added directly to result.
                            val content = StringBuilder()
                                .append(hyperlinkItalicStringBuilder.toString().trim())
                                .asRawHyperlink()
                                .asItalicHyperlinkListItem()
                            result.add(content)
                            hyperlinkItalicStringBuilder.clear()
                        }
                        continue
                    }
                    // <i><h1>
                    if (processingHeader1) {
                        if (item.isNotH1ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header1Italic(_text = entityText))
                                } else {
                                    addItem(it.text, Header1Italic(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader1 = false
                        }
                        continue
                    }
                    // <i><h2>
                    if (processingHeader2) {
                        if (item.isNotH2ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header2Italic(_text = entityText))
                                } else {
                                    addItem(it.text, Header2Italic(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader2 = false
                        }
                        continue
                    }
                    // <i><h3>
                    if (processingHeader3) {
                        if (item.isNotH3ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header3Italic(_text = entityText))
                                } else {
                                    addItem(it.text, Header3Italic(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader3 = false
                        }
                        continue
                    }
                    // <i><h4>
                    if (processingHeader4) {
                        if (item.isNotH4ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header4Italic(_text = entityText))
                                } else {
                                    addItem(it.text, Header4Italic(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader4 = false
                        }
                        continue
                    }
                    // <i><h5>
                    if (processingHeader5) {
                        if (item.isNotH5ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header5Italic(_text = entityText))
                                } else {
                                    addItem(it.text, Header5Italic(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader5 = false
                        }
                        continue
                    }
                    // <i><h6>
                    if (processingHeader6) {
                        if (item.isNotH6ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header6Italic(_text = entityText))
                                } else {
                                    addItem(it.text, Header6Italic(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader6 = false
                        }
                        continue
                    }
                    // In this block the bold check comes first, then underline, link and headers;
                    // the tag token itself is not emitted.
                    if (item.isHtmlBoldOpenTag()) {
                        processingItalicBold = true
                    } else if (item.isHtmlUnderlineOpenTag()) {
                        processingItalicUnderline = true
                    } else if (item.isHtmlHyperlinkOpenTag()) {
                        processingItalicHyperlink = true
                    } else if (item.isHtml_H1_OpenTag()) {
                        processingHeader1 = true
                    } else if (item.isHtml_H2_OpenTag()) {
                        processingHeader2 = true
                    } else if (item.isHtml_H3_OpenTag()) {
                        processingHeader3 = true
                    } else if (item.isHtml_H4_OpenTag()) {
                        processingHeader4 = true
                    } else if (item.isHtml_H5_OpenTag()) {
                        processingHeader5 = true
                    } else if (item.isHtml_H6_OpenTag()) {
                        processingHeader6 = true
                    }
                    //Default items if nothing matches above
                    else {
                        item.asParsedValues().forEach {
                            if (it.isEntity) {
                                addItem(it.text, EntityItalic(value = it.text))
                            } else {
                                // Only this default branch trims the text given to the item, so
                                // spaces around an italic piece are not kept, while Bold,
                                // Underline and Regular pieces keep theirs. The blank check gives
                                // the same answer on trimmed or untrimmed text.
                                addItem(it.text, Italic(_text = it.text.trim()))
                            }
                        }
                    }
                } else {
                    // Ending the italic block returns later tokens to the top-level checks.
                    processingItalic = false
                }
                continue
            }

            // Processing <u>
            if (processingUnderline) {
                // Underline block: the same structure as bold and italic, with its own nested
                // flags for bold, italic and links.
                if (item.isNotHtmlUnderlineClosedTag()) {
                    // <u><b>
                    if (processingUnderlineBold) {
                        if (item.isNotHtmlBoldClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    addItem(
                                        it.text,
                                        EntityBoldUnderline(
                                            value = it.text
                                        )
                                    )
                                } else {
                                    addItem(it.text, BoldUnderline(_text = it.text))
                                }
                            }
                        } else {
                            // The bold close tag clears only the nested flag; later tokens are
                            // plain underline again.
                            processingUnderlineBold = false
                        }
                        continue
                    }
                    // <u><i>
                    if (processingUnderlineItalic) {
                        if (item.isNotHtmlItalicClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    addItem(
                                        it.text,
                                        EntityItalicUnderline(
                                            value = it.text
                                        )
                                    )
                                } else {
                                    addItem(it.text, ItalicUnderline(_text = it.text))
                                }
                            }
                        } else {
                            processingUnderlineItalic = false
                        }
                        continue
                    }
                    // <u><h1>
                    if (processingHeader1) {
                        // Underlined headers also use the shared header flags, so a header open
                        // inside an underline block is read here rather than by the top-level
                        // header branch.
                        if (item.isNotH1ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header1Underline(_text = entityText))
                                } else {
                                    addItem(it.text, Header1Underline(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader1 = false
                        }
                        continue
                    }
                    // <u><h2>
                    if (processingHeader2) {
                        if (item.isNotH2ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header2Underline(_text = entityText))
                                } else {
                                    addItem(it.text, Header2Underline(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader2 = false
                        }
                        continue
                    }
                    // <u><h3>
                    if (processingHeader3) {
                        if (item.isNotH3ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header3Underline(_text = entityText))
                                } else {
                                    addItem(it.text, Header3Underline(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader3 = false
                        }
                        continue
                    }
                    // <u><h4>
                    if (processingHeader4) {
                        if (item.isNotH4ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header4Underline(_text = entityText))
                                } else {
                                    addItem(it.text, Header4Underline(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader4 = false
                        }
                        continue
                    }
                    // <u><h5>
                    if (processingHeader5) {
                        if (item.isNotH5ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header5Underline(_text = entityText))
                                } else {
                                    addItem(it.text, Header5Underline(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader5 = false
                        }
                        continue
                    }
                    // <u><h6>
                    if (processingHeader6) {
                        if (item.isNotH6ClosedTag()) {
                            item.asParsedValues().forEach {
                                if (it.isEntity) {
                                    val entityText = it.text.asEntityCharacter()
                                    addItem(entityText, Header6Underline(_text = entityText))
                                } else {
                                    addItem(it.text, Header6Underline(_text = it.text))
                                }
                            }
                        } else {
                            processingHeader6 = false
                        }
                        continue
                    }
                    // Processing <u><a>
                    if (processingUnderlineHyperlink) {
                        // The close test uses isNotHtmHyperlinkClosedTag, a different helper from
                        // the isNotHtmlHyperlinkClosedTag used in the italic block, so both must
                        // agree on what ends a link.
                        if (item.isNotHtmHyperlinkClosedTag()) {
                            hyperlinkUnderlineStringBuilder.append("$item ")
                            continue
                        }
                        processingUnderlineHyperlink = false
                        // The trimmed buffer becomes a raw hyperlink and then an underline link
                        // item, added without the blank check.
                        val content = StringBuilder()
                            .append(hyperlinkUnderlineStringBuilder.toString().trim())
                            .asRawHyperlink()
                            .asHyperlinkUnderlineListItem()
                        result.add(content)
                        hyperlinkUnderlineStringBuilder.clear()
                        continue
                    }
                    // Here the link test comes before the bold test, a different order from the
                    // bold and italic blocks; the order only decides the result for a token that
                    // more than one helper accepts.
                    if (item.isHtmlItalicOpenTag()) {
                        processingUnderlineItalic = true
                    } else if (item.isHtmlHyperlinkOpenTag()) {
                        processingUnderlineHyperlink = true
                    } else if (item.isHtmlBoldOpenTag()) {
                        processingUnderlineBold = true
                    } else if (item.isHtml_H1_OpenTag()) {
                        processingHeader1 = true
                    } else if (item.isHtml_H2_OpenTag()) {
                        processingHeader2 = true
                    } else if (item.isHtml_H3_OpenTag()) {
                        processingHeader3 = true
                    } else if (item.isHtml_H4_OpenTag()) {
                        processingHeader4 = true
                    } else if (item.isHtml_H5_OpenTag()) {
                        processingHeader5 = true
                    } else if (item.isHtml_H6_OpenTag()) {
                        processingHeader6 = true
                    }
                    //Default items if nothing matches above
                    else {
                        // Plain underline text: entity pieces become EntityUnderline with their
                        // raw text, and other pieces become Underline.
                        item.asParsedValues().forEach {
                            if (it.isEntity) {
                                addItem(it.text, EntityUnderline(value = it.text))
                            } else {
                                addItem(it.text, Underline(_text = it.text))
                            }
                        }
                    }
                } else {
                    processingUnderline = false
                }
                continue
            }

            // Processing <h1>
            if (processingHeader1) {
                // Reached only when no bold, italic or underline block is open. Entity pieces are
                // converted by asEntityCharacter, so Header1 holds the converted text, unlike
                // EntityRegular in the plain-text branch.
                if (item.isNotH1ClosedTag()) {
                    item.asParsedValues().forEach {
                        if (it.isEntity) {
                            val entityText = it.text.asEntityCharacter()
                            addItem(entityText, Header1(_text = entityText))
                        } else {
                            addItem(it.text, Header1(_text = it.text))
                        }
                    }
                } else {
                    // Clearing the flag ends the header; the next token goes through the top-level
                    // checks again.
                    processingHeader1 = false
                }
                continue
            }

            // Processing <h2>
            if (processingHeader2) {
                // h2 to h6 follow the h1 pattern; at most one is normally open, and the first set
                // flag in this order takes the token.
                if (item.isNotH2ClosedTag()) {
                    item.asParsedValues().forEach {
                        if (it.isEntity) {
                            val entityText = it.text.asEntityCharacter()
                            addItem(entityText, Header2(_text = entityText))
                        } else {
                            addItem(it.text, Header2(_text = it.text))
                        }
                    }
                } else {
                    processingHeader2 = false
                }
                continue
            }

            // Processing <h3>
            if (processingHeader3) {
                if (item.isNotH3ClosedTag()) {
                    item.asParsedValues().forEach {
                        if (it.isEntity) {
                            val entityText = it.text.asEntityCharacter()
                            addItem(entityText, Header3(_text = entityText))
                        } else {
                            addItem(it.text, Header3(_text = it.text))
                        }
                    }
                } else {
                    processingHeader3 = false
                }
                continue
            }

            // Processing <h4>
            if (processingHeader4) {
                if (item.isNotH4ClosedTag()) {
                    item.asParsedValues().forEach {
                        if (it.isEntity) {
                            val entityText = it.text.asEntityCharacter()
                            addItem(entityText, Header4(_text = entityText))
                        } else {
                            addItem(it.text, Header4(_text = it.text))
                        }
                    }
                } else {
                    processingHeader4 = false
                }
                continue
            }

            // Processing <h5>
            if (processingHeader5) {
                if (item.isNotH5ClosedTag()) {
                    item.asParsedValues().forEach {
                        if (it.isEntity) {
                            val entityText = it.text.asEntityCharacter()
                            addItem(entityText, Header5(_text = entityText))
                        } else {
                            addItem(it.text, Header5(_text = it.text))
                        }
                    }
                } else {
                    processingHeader5 = false
                }
                continue
            }

            // Processing <h6>
            if (processingHeader6) {
                // Last header branch; once no header flag is set, a token can reach the top-level
                // link check.
                if (item.isNotH6ClosedTag()) {
                    item.asParsedValues().forEach {
                        if (it.isEntity) {
                            val entityText = it.text.asEntityCharacter()
                            addItem(entityText, Header6(_text = entityText))
                        } else {
                            addItem(it.text, Header6(_text = it.text))
                        }
                    }
                } else {
                    processingHeader6 = false
                }
                continue
            }

            // Processing <a>
            if (processingHyperlink) {
                // A top-level link ends on any token that contains </a>, and the text of that
                // token is not added to the link.
                if (!item.contains("</a>")) {
                    // Tags are stripped from each piece and blank results are skipped, so markup
                    // between the link tags does not reach the buffer.
                    val cleanItem = item.removeHtmlTags()
                    if (cleanItem.isNotBlank()) {
                        // A piece starting with href is appended without a trailing space, so it
                        // joins directly onto the next piece, while other pieces get one. Example:
                        // cleaned pieces href=x and Go build href=xGo plus a trailing space, which
                        // trim then removes.
                        val s = if (!cleanItem.startsWith("href")) {
                            "$cleanItem "
                        } else {
                            cleanItem
                        }
                        hyperlinkStringBuilder.append(s)
                    }
                } else {
                    processingHyperlink = false
                    // The same emit path as the nested links, ending in asHyperlinkListItem, with
                    // the item added directly to result.
                    val content = StringBuilder()
                        .append(hyperlinkStringBuilder.toString().trim())
                        .asRawHyperlink()
                        .asHyperlinkListItem()
                    result.add(content)
                    // Resetting the buffer keeps a later top-level link from carrying this link's
                    // text.
                    hyperlinkStringBuilder.clear()
                }
                continue
            }

            // Skip blank items as long as nothing has been added yet
            if (item.isBlank() && result.isEmpty()) {
                continue
            }

            // <b>
            if (item.isHtmlBoldOpenTag()) {
                processingBold = true
            }
            // <i>
            else if (item.isHtmlItalicOpenTag()) {
                processingItalic = true
            }
            // <u>
            else if (item.isHtmlUnderlineOpenTag()) {
                processingUnderline = true
            }
            // Headers; <h1>
            else if (item.isHtml_H1_OpenTag()) {
                processingHeader1 = true
            }
            // Headers; <h2>
            else if (item.isHtml_H2_OpenTag()) {
                processingHeader2 = true
            }
            // Headers; <h3>
            else if (item.isHtml_H3_OpenTag()) {
                processingHeader3 = true
            }
            // Headers; <h4>
            else if (item.isHtml_H4_OpenTag()) {
                processingHeader4 = true
            }
            // Headers; <h5>
            else if (item.isHtml_H5_OpenTag()) {
                processingHeader5 = true
            }
            // Headers; <h6>
            else if (item.isHtml_H6_OpenTag()) {
                processingHeader6 = true
            }
            // Processing <a>
            else if (item.startsWith("<a")) {
                processingHyperlink = true
            }
            //Default items if nothing matches above
            else {
                // Plain text outside every block: entity pieces become EntityRegular with their
                // raw text, and other pieces become Regular.
                item.asParsedValues().forEach {
                    if (it.isEntity) {
                        addItem(it.text, EntityRegular(value = it.text))
                    } else {
                        addItem(it.text, Regular(_text = it.text))
                    }
                }
            }
        }

        // Mark Property as processed
        processed = true

        // Merge the parsed data via the [HtmlDataMergerDelegate] delegate.
        var dataMergedList by HtmlDataMergerDelegate()
        // Assigning to the local delegated property passes result to HtmlDataMergerDelegate's
        // setter, and reading it back on the next line calls its getter, whose value is what
        // callers receive.
        dataMergedList = result
        // Cached so the early return at the top gives the same merged list on every later read.
        mergedResult = dataMergedList
        return mergedResult
    }

    /**
     * Adds an item via [text] and [parsedHtmlText]. If [text] is blank it won't be added to the
     * result [MutableList].
     */
    private fun addItem(text: String, parsedHtmlText: HtmlSupportType) {
        // The filter is applied to the text, not to the item: for header entities the converted
        // text is checked, and elsewhere the raw piece is.
        if (text.isNotBlank()) {
            result.add(parsedHtmlText)
        }
    }
}
