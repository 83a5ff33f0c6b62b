/*
 * Describes the analytics screens under the key "ArticleDetail". Here a pair of pro and native
 * flags stands in place of a section. Each case forwards a screen event type that defaults to
 * ENTER.
 */
package nl.vi.shared.module.analytics.talsano.data

sealed class TalsanoArticleDetailView(
    _pro: Boolean? = null,
    _native: Boolean? = null,
    onScreenEventType: TalsanoScreenEventType
) : TalsanoScreenAndEvent(
    key = "ArticleDetail",
    pro = _pro,
    native = _native,
    onScreenEventType = onScreenEventType,
) {
    /**
     * The four cases cover every pro and native pair. For example, ProWebView sends pro = true and
     * native = false. None of these cases leaves a flag null, although the base constructor
     * defaults both to null.
     */
    data class TalsanoArticleDetailNonProNative(private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER) : TalsanoArticleDetailView(_pro = false, _native = true, _screenEventType)
    data class TalsanoArticleDetailNonProWebView(private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER) : TalsanoArticleDetailView(_pro = false, _native = false, _screenEventType)
    data class TalsanoArticleDetailProNative(private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER) : TalsanoArticleDetailView(_pro = true, _native = true, _screenEventType)
    data class TalsanoArticleDetailProWebView(private val _screenEventType: TalsanoScreenEventType = TalsanoScreenEventType.ENTER) : TalsanoArticleDetailView(_pro = true, _native = false, _screenEventType)
}
