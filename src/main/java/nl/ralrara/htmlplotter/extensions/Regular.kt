/*
 * Plain text segment; equality uses the raw text, while text returns it trimmed.
 */
package nl.ralrara.htmlplotter.extensions

data class Regular(
    private val _text: String
) : HtmlSupportType(_text)
