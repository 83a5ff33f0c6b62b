package nl.ralrara.htmlplotter.extensions

import nl.ralrara.htmlplotter.HYPERLINK_REGEX
import nl.ralrara.htmlplotter.HYPERLINK_TEXT_REGEX
import nl.ralrara.htmlplotter.HYPERLINK_URL_REGEX
import nl.ralrara.htmlplotter.html_entities.htmlEntities
import nl.ralrara.htmlplotter.html_entities.iso8859_1Characters
import nl.ralrara.htmlplotter.html_tags.HTMLTags
import nl.ralrara.htmlplotter.html_tags.INTERNAL_HYPERLINK_BLANK_TEXT_TAG_PLACEHOLDER
import nl.ralrara.htmlplotter.html_tags.INTERNAL_HYPERLINK_TAG_CLOSED
import nl.ralrara.htmlplotter.html_tags.INTERNAL_HYPERLINK_TAG_OPEN
import nl.ralrara.htmlplotter.html_tags.INTERNAL_HYPERLINK_TEXT_URL_SEPARATOR_TAG
import nl.ralrara.htmlplotter.model.ParsedValue

/**
 * ## Functional extensions on String type to support HTML evaluation
 * */

/**
 * Checks if a string is not a HTML closed bold tag.
 * */
fun String.isNotHtmlBoldClosedTag() = this != "</b>"

/**
 * Checks if a string is not a HTML underline closed.
 * */
fun String.isNotHtmlUnderlineClosedTag() = this != "</u>"

/**
 * Checks if a string is not a HTML closed hyperlink tag.
 * */
fun String.isNotHtmlHyperlinkClosedTag() = this != "</a>"

/**
 * Checks if a string is not a HTML closed italic tag.
 * */
fun String.isNotHtmlItalicClosedTag() = this != "</i>"

fun String.isNotH1ClosedTag() = this != "</h1>"

fun String.isNotH2ClosedTag() = this != "</h2>"

fun String.isNotH3ClosedTag() = this != "</h3>"

fun String.isNotH4ClosedTag() = this != "</h4>"

fun String.isNotH5ClosedTag() = this != "</h5>"

fun String.isNotH6ClosedTag() = this != "</h6>"

/**
 * Normalizes HTML tags, separates HTML entities and splits the result into words.
 * */
fun String.asInternalFormat(): List<String> {
    // Padding "<" before and ">" after makes every tag its own word once split. "x<b>y" becomes "x
    // <b> y", and "<a href" keeps "<a" as a word, which is why the hyperlink check compares
    // against "<a" with no ">".
    val replacedTags = this
        .replace("<", " <")
        .replace(">", "> ")
        .replaceHtmlTags()
    // Entities are replaced after the padding, so characters they produce are not padded into
    // separate words.
    val separatedHtmlEntities = replacedTags.separateHtmlEntities()
    // Splitting on whitespace keeps empty ends, so text that starts with a tag yields a leading ""
    // and text that ends with one yields a trailing "".
    return separatedHtmlEntities.splitWords()
}

/**
 * Splits the string into a list of words.
 * @return list containing separated of the words.
 * */
fun String.splitWords(): List<String> = this.split("\\s+".toRegex())

/**
 * Checks if string is not a HTML hyperlink closed tag.
 * @return boolean value indicating whether string is HyperLink closed tag.
 * */
fun String.isNotHtmHyperlinkClosedTag() = this != "</a>"

/**
 * Check if string contains headers HTML tags
 * */
fun String.containsHeaders() = contains("<h1>")
        || contains("<h2>")
        || contains("<h3>")
        || contains("<h4>")
        || contains("<h5>")
        || contains("<h6>")

/**
 * Checks if string is HTML bold open tag.
 * */
fun String.isHtmlBoldOpenTag() = this == "<b>"

/**
 * Checks if string is HTML underline open tag.
 * */
fun String.isHtmlUnderlineOpenTag() = this == "<u>"

/**
 * Checks if string is HTML italic open tag.
 * */
fun String.isHtmlItalicOpenTag() = this == "<i>"

/**
 * Checks if string is HTML entity.
 * @return false, is not, true if it is.
 * */
fun String.isHtmlEntity(): Boolean {
    // The string must equal a key exactly. A word that only contains an entity gives false.
    return if (htmlEntities.isEmpty()) false
    else htmlEntities.any { this == it.key }
}

/**
 * Checks if string is HTML hyperlink open tag.
 * */
fun String.isHtmlHyperlinkOpenTag() = this == "<a"

/**
 * Checks if string is HTML H1 open tag.
 * */
fun String.isHtml_H1_OpenTag() = this == "<h1>"

/**
 * Checks if string is HTML H2 open tag.
 * */
fun String.isHtml_H2_OpenTag() = this == "<h2>"

/**
 * Checks if string is HTML H3 open tag.
 * */
fun String.isHtml_H3_OpenTag() = this == "<h3>"

/**
 * Checks if string is HTML H4 open tag.
 * */
fun String.isHtml_H4_OpenTag() = this == "<h4>"

/**
 * Checks if string is HTML H5 open tag.
 * */
fun String.isHtml_H5_OpenTag() = this == "<h5>"

/**
 * Checks if string is HTML H6 open tag.
 * */
fun String.isHtml_H6_OpenTag() = this == "<h6>"

/**
 * Replaces HTML hyperlink text with internal hyperlink tag text.
 * @param hyperlinkTextFound String of the hyperlink found.
 * @param internalHyperlinkValue internal value
 * */
fun String.replaceHtmHyperlinkWithInternalHyperlinkText(
    hyperlinkTextFound: String,
    internalHyperlinkValue: String
) = this.replace(hyperlinkTextFound, internalHyperlinkValue)

/**
 * Retrieves the entity character (string).
 * @return The character (string)
 * */
fun String.asEntityCharacter(): String {
    // A string that is not an exact entity key maps to an empty string.
    return htmlEntities.asSequence().firstOrNull { this == it.key }?.value
        ?: ""
}

/**
 * ## Replaces the ISO-8859-1 characters found in the string with their mapped values.
 * @receiver Takes as input String value.
 * */
fun String.asPreParsedData(): String {
    // Replacements run in map iteration order, so a value produced by one key can still be
    // replaced by a later key.
    return listOf(iso8859_1Characters).flatten().entries.fold(this) { acc, (key, value) ->
        if (acc.contains(key)) acc.replace(key, value)
        else acc
    }
}

/**
 * Converts input to a list of 'ParsedValue'.
 * @return List of parsed values.
 * */
fun String.asParsedValues(): List<ParsedValue> = run {

    val parsedValues = mutableListOf<ParsedValue>()

    // The list is compared by equality, so any empty result means no entity is present. The whole
    // string is then kept as one non-entity value and is not split.
    when (val contains = this.containsHtmlEntities()) {
        emptyList<String>() -> parsedValues.add(ParsedValue(this, false))
        else -> {
            // Each found entity gets a leading space only, so it starts a word but keeps any text
            // glued after it. For example "a&amp; b" becomes ["a", "&amp;", "b"], and an entity at
            // the very start gives a leading empty value.
            val entityReplacement = contains.fold(this) { acc, text -> acc.replace(text, " $text") }
            // The map is used only for its side effect of filling parsedValues.
            entityReplacement.split("\\s+".toRegex()).map {
                parsedValues.add(
                    ParsedValue(
                        it,
                        it.isHtmlEntity(),
                    )
                )
            }
        }
    }

    parsedValues
}

/**
 * Verifies if the input contains HTML entities.
 * @return string list containing found entities.
 * */
fun String.containsHtmlEntities(): List<String> =
    htmlEntities.entries.filter { contains(it.key) }.map { it.key }

/**
 * Removes the double quotes from the string.
 * @return The string without the double quotes
 * */
fun String.removeDoubleQuotes() = this.replace("\"", "")

/**
 * Replaces HTML hyperlink tags with internal HTML hyperlink tags.
 * */
fun String.parseHyperlink(): String {

    // Replacements build up on this copy, while the receiver stays the matcher input.
    var entityParsedString: String = this

    //Parse each html hyperlink tag format to the internal format.
    val htmHyperlinksMatcher = HYPERLINK_REGEX.matcher(this)

    // Matches are found on the original string while replacements go into the copy, so earlier
    // replacements never shift later match positions.
    while (htmHyperlinksMatcher.find()) {
        try {
            //Rebuild the complete hyperlink tag from the match.
            val htmHyperlinkDetailFound =
                "<a" + htmHyperlinksMatcher.group(1) + "</a>"

            //Extract the text between the hyperlink open and closed tags.
            val linkTextMatcher = HYPERLINK_TEXT_REGEX.matcher(htmHyperlinkDetailFound)

            // If no text is found, it stays empty and becomes the blank placeholder in the
            // internal format.
            var htmHyperlinkText = ""

            while (linkTextMatcher.find()) {
                // The last match with a non-null group wins. A null group keeps the earlier value.
                htmHyperlinkText = linkTextMatcher.group(1) ?: continue
            }

            //Extract the HTML hyper link URL.
            val linkValueMatcher = HYPERLINK_URL_REGEX.matcher(htmHyperlinkDetailFound)

            var htmHyperlinkUrlValue = ""

            while (linkValueMatcher.find()) {
                // The last match wins. A null group gives an empty URL.
                htmHyperlinkUrlValue = linkValueMatcher.group(1)?.removeDoubleQuotes().orEmpty()
            }

            //Replace the current hyperlink with the internal hyperlink format.
            entityParsedString =
                entityParsedString.replaceHtmHyperlinkWithInternalHyperlinkText(
                    htmHyperlinkDetailFound, createInternalHyperlinkText(htmHyperlinkText, htmHyperlinkUrlValue)
                )
        } catch (ex: Exception) {
          // A failure affects only the current link, which is left unconverted. Later matches are
          // still processed.
          ex.printStackTrace()
        }
    }

    return entityParsedString
}

/**
 * Creates the internal HTML hyperlink text format.
 * @param text String value containing hyperlink text.
 * @param url String value containing hyperlink url/reference.
 * @return The link in the internal HTML hyperlink format text.
 * */
fun createInternalHyperlinkText(text: String, url: String) =
    INTERNAL_HYPERLINK_TAG_OPEN +
            text.ifBlank { INTERNAL_HYPERLINK_BLANK_TEXT_TAG_PLACEHOLDER } +
            INTERNAL_HYPERLINK_TEXT_URL_SEPARATOR_TAG +
            url.ifBlank { INTERNAL_HYPERLINK_BLANK_TEXT_TAG_PLACEHOLDER } +
            INTERNAL_HYPERLINK_TAG_CLOSED +
            " "

/**
 * Replaces the HTML greater-than and less-than entities with their mapped values.
 * @return The string with greater-than and less-than entities replaced.
 * */
fun String.replaceGreaterThanAndLessThanHtmlTags(): String {
    // If either entity is missing from the map, that replacement is skipped and the rest of the
    // string is unchanged.
    val greaterThanEntity = htmlEntities.asSequence().firstOrNull { "&gt;" == it.key }
    val lessThanEntity = htmlEntities.asSequence().firstOrNull { "&lt;" == it.key }

    // "&gt;" is replaced before "&lt;".
    val groupOne = greaterThanEntity?.let { this.replace(it.key, it.value) } ?: this
    return lessThanEntity?.let { groupOne.replace(it.key, it.value) } ?: groupOne
}

/**
 * Removes the 'target' attribute (and the corresponding value) if present in the string.
 * @return String value after removing the 'target' attribute.
 * */
fun String.removeHyperlinkTargetAttributeIfPresent() =
    this.replace("target=\"_blank\"", "")
        .replace("target=\"_self\"", "")
        .replace("target=\"_parent\"", "")
        .replace("target=\"_top\"", "")
        .replace("target=\"framename\"", "")

/**
 * Converts uppercase HTML tags to their corresponding lowercase values.
 * @return The string with HTML tags replaced by their lowercase equivalents.
 * */
fun String.replaceHtmlTags() =
    this
        .replace("<B>", "<b>").replace("</B>", "</b>")
        .replace("<I>", "<i>").replace("</I>", "</i>")
        .replace("<U>", "<u>").replace("</U>", "</u>")
        .replace("<BR>","<br>")
        .replace("<EM>", "<em>").replace("</EM>", "</em>")
        .replace("<P>", "<p>").replace("</P>", "</p>")
        .replace("<A", "<a").replace("</A>", "</a>")
        .replace("<STRONG>", "<strong>").replace("</STRONG>", "</strong>")
        .replace("<H1>", "<h1>").replace("</H1>", "</h1>")
        .replace("<H2>", "<h2>").replace("</H2>", "</h2>")
        .replace("<H3>", "<h3>").replace("</H3>", "</h3>")
        .replace("<H4>", "<h4>").replace("</H4>", "</h4>")
        .replace("<H5>", "<h5>").replace("</H5>", "</h5>")
        .replace("<H6>", "<h6>").replace("</H6>", "</h6>")
        .let { result ->
            HTMLTags.entries.fold(result) { acc, (key, value) ->
                if (acc.contains(key)) acc.replace(key, value)
                else acc
            }
        }

/**
 * Removes HTML tags from the string.
 * @return string without HTML tags.
 * */
fun String.removeHtmlTags() =
    this
        .replace("<B>", "").replace("</B>", "")
        .replace("<I>", "").replace("</I>", "")
        .replace("<U>", "").replace("</U>", "")
        .replace("<b>", "").replace("</b>", "")
        .replace("<i>", "").replace("</i>", "")
        .replace("<u>", "").replace("</u>", "")

/**
 * Transforms HTML symbols into their corresponding characters, often displayed as text.
 * @return string containing the special html tags.
 * */
fun String.separateHtmlEntities(): String {
    // Keys are applied in map iteration order. Text produced by one replacement can be matched
    // again by a later key.
    return htmlEntities.entries.fold(this) { acc, (key, value) ->
        if (acc.contains(key)) acc.replace(key, value)
        else acc
    }
}

/**
 * Prefixes the string with a space when it does not follow a space, a line break or the first item.
 * @param lastCharacter String of the last character parsed
 * @param firstItem Indicates if the next character is the first item or not
 * @param typeInProgress Indicated type of formatting to be applied on the string
 * @return the string, prefixed with a space if needed.
 * */
fun String.createNewTextCharacter(lastCharacter: String, firstItem: Boolean, typeInProgress: HtmlSupportType?): String {
    // No space is added after a space or a "<br>" token, before the first item, or before "." and
    // ",". Header types never get one, whatever came before.
    val result =  if (lastCharacter != " " &&
        lastCharacter != "<br>" &&
        !firstItem &&
        this != "." &&
        this != "," &&
        //Conditions not applicable for header paragraph format.
        typeInProgress !is Header1 &&
        typeInProgress !is Header1Bold &&
        typeInProgress !is Header1Italic &&
        typeInProgress !is Header1Underline &&

        typeInProgress !is Header2 &&
        typeInProgress !is Header2Bold &&
        typeInProgress !is Header2Italic &&
        typeInProgress !is Header2Underline &&

        typeInProgress !is Header3 &&
        typeInProgress !is Header3Bold &&
        typeInProgress !is Header3Italic &&
        typeInProgress !is Header3Underline &&

        typeInProgress !is Header4 &&
        typeInProgress !is Header4Bold &&
        typeInProgress !is Header4Italic &&
        typeInProgress !is Header4Underline &&

        typeInProgress !is Header5 &&
        typeInProgress !is Header5Bold &&
        typeInProgress !is Header5Italic &&
        typeInProgress !is Header5Underline &&

        typeInProgress !is Header6 &&
        typeInProgress !is Header6Bold &&
        typeInProgress !is Header6Italic &&
        typeInProgress !is Header6Underline){
        " $this"
    } else { this }
    return result
}

/**
 * Adds a space item after the hyperlink text if the text does not end with a space.
 * @param itemList list to which the space item is added
 * */
fun String.applyHyperlinkTextSpacesIfNeeded(itemList: ArrayList<HtmlSupportType>) {
    // A blank string adds nothing. Otherwise lastOrNull is never null here, so only a missing
    // trailing space triggers the extra item.
    if (this.isNotBlank() && this.lastOrNull() != ' ')  {
        itemList.add(Regular(" "))
    }
}
