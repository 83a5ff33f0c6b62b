package nl.ralrara.htmlplotter

// Default no-op text handler.
internal object PlotHtmlTextHandler4 : (String) -> Unit {
    /**
     * Accepts any text and returns without doing anything, even for empty input.
     */
    override operator fun invoke(text: String) {
    }
}
