package nl.ralrara.htmlplotter

// Default no-op text handler.
internal object PlotHtmlTextHandler1 : (String) -> Unit {
    /**
     * Discards every string, empty or not, so calling it never has effects.
     */
    override operator fun invoke(text: String) {
    }
}
