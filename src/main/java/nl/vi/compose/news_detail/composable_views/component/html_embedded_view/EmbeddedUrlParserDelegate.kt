/*
 * Sorts a raw embed string, HTML or URL, into an EmbeddedViewType, exposed as a read-only
 * delegated property. The result is recomputed on every read. Checks run in a fixed order and the
 * first substring match wins, so markup that mentions several providers gets the earliest one.
 */
package nl.vi.compose.news_detail.composable_views.component.html_embedded_view

import kotlin.reflect.KProperty
import nl.vi.extensions.extractSrcUrl
import nl.vi.extensions.modifiedScriptWidth
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

internal class EmbeddedUrlParserDelegate(
    private val embeddedData: String,
    private val screenWidth: Int,
    private val screenHeight: Int
) : ReadOnlyProperty<Any?, EmbeddedViewType> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): EmbeddedViewType {
        return when {
            embeddedData.contains(YOUTUBE_BASE_URL) -> {
                val url = embeddedData.extractSrcUrl()
                // A blank extracted src gives no usable URL, so the raw markup is returned
                // unchanged.
                url.ifBlank { return EmbeddedViewType.EmbeddedData(embeddedData) }
                when {
                    url.startsWith(YOUTUBE_EMBEDDED_BASE_URL) -> {
                        val id = url.replace(YOUTUBE_EMBEDDED_BASE_URL, "")
                        id.ifBlank { return EmbeddedViewType.WebView(url) }
                        EmbeddedViewType.YouTube(id)
                    }

                    else -> EmbeddedViewType.WebView(url)
                }

            }

            embeddedData.contains(TWITTER_EMBEDDED_BASE_URL) -> EmbeddedViewType.Twitter(
                embeddedUrl = when {
                    // Only iframe markup is passed to modifiedScriptWidth, with the screen width
                    // minus 20, for example 1080 becomes 1060.
                    embeddedData.contains(HTML_iFRAME_TAG) -> embeddedData.modifiedScriptWidth(screenWidth - 20)
                    else -> embeddedData
                }
            )

            embeddedData.contains(VIA_PLAY_EMBEDDED_URL) -> EmbeddedViewType.ViaPlay("<html><body>$embeddedData</body></html>")

            embeddedData.contains(INSTAGRAM_BASE_URL) -> EmbeddedViewType.Instagram(embeddedUrl = embeddedData)

            embeddedData.contains(TIKTOK_BASE_URL) -> EmbeddedViewType.Tiktok(embeddedUrl = embeddedData)

            embeddedData.contains(LIVE_BLOG_EMBEDDED_BASE_URL) -> EmbeddedViewType.LiveBlog24(
                embeddedUrl = embeddedData
            )

            // Generic iframe fallback, reached only after every known provider check has failed.
            embeddedData.contains(HTML_iFRAME_TAG) -> {
                val url = embeddedData.extractSrcUrl()
                url.ifBlank { return EmbeddedViewType.EmbeddedData(embeddedData) }
                EmbeddedViewType.WebView(url)
            }

            else -> EmbeddedViewType.EmbeddedData(embeddedData)
        }
    }
}
