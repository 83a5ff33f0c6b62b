package nl.ralrara.htmlplotter

// Default no-op text handler.
internal object PlotHtmlTextHandler7 : (String) -> Unit {
    /**
     * Ignores the string; invoking it is always a no-op.
     */
    override operator fun invoke(text: String) {
    }
}
