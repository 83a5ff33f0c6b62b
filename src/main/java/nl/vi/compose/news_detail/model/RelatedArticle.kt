/*
 * Models one related-article entry from JSON, with nullable raw fields behind non-null getters
 * that fall back to empty defaults. Small predicates classify the entry as pro, media or natively
 * supported for callers that decide how to open it.
 */
package nl.vi.compose.news_detail.model

import com.google.gson.annotations.SerializedName

import nl.vi.extensions.asDurationFormat
import nl.vi.extensions.isNativelySupported
import nl.vi.model.base.BaseResource

data class RelatedArticle(
    @SerializedName("title") private val _title: String? = "",
    @SerializedName("imageUrl") private val _imageUrl: String? = "",
    @SerializedName("url") private val _url: String? = "",
    @SerializedName("label") private val _label: String? = "",
    @SerializedName("duration") private val _duration: Int? = 0,
    @SerializedName("contentBlocks") private val _contentBlocks: ArrayList<String>? = null,
    @SerializedName("deepLink") private val _newsDetailDeeplink: Deeplink? = null,
    @SerializedName("type") private val _type: String? = ""
) : BaseResource() {

    private val articleMediaType = "media"

    /**
     * A null duration gives an empty string instead of a formatted value.
     */
    val duration: String
        get() = _duration?.asDurationFormat() ?: ""

    val contentBlocks: List<String>
        get() = _contentBlocks ?: listOf()

    val newsDetailDeeplink: Deeplink
        get() = _newsDetailDeeplink ?: Deeplink()

    /**
     * A missing contentBlocks list counts as unsupported, while an empty list is passed on to the
     * extension.
     */
    fun isNativelySupported() = _contentBlocks?.isNativelySupported() ?: false

    /**
     * Case-sensitive, so "pro" does not match.
     */
    fun isPro() = type == "PRO"

    /**
     * Lowercases the deeplink type first, so "Media" and "MEDIA" both match. With no deeplink, the
     * type comes from a default Deeplink.
     */
    fun isMediaArticle() = newsDetailDeeplink.type.lowercase() == articleMediaType

    val imageUrl: String
        get() = _imageUrl ?: ""
    val label: String
        get() = _label ?: ""
    val title: String
        get() = _title ?: ""
    val type: String
        get() = _type ?: ""
    val url: String
        get() = _url ?: ""
}
