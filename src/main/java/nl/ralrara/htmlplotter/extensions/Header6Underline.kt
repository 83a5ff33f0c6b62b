package nl.ralrara.htmlplotter.extensions

/**
 * Equality uses the untrimmed _text, while text returns it trimmed.
 */
data class Header6Underline(
    private val _text: String
) : HtmlSupportType(_text)
