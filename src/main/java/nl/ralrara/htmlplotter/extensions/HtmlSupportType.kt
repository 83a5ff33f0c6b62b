package nl.ralrara.htmlplotter.extensions

/**
 * This sealed class can be used for types to support what HTML tags are rendered.
 */
sealed class HtmlSupportType(private val _text: String = "") {

    /**
     * Always trims, so callers never see leading or trailing whitespace of the stored text.
     */
    val text: String
        get() = _text.trim()
}
