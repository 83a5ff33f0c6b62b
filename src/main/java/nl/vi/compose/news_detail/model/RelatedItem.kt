/*
 * Gson-mapped related-content block; each public getter replaces a null backing field with an
 * empty string, a new Deeplink or an empty list.
 */
package nl.vi.compose.news_detail.model

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class RelatedItem(@SerializedName("title") private val _title: String? = "",
                       @SerializedName("deepLink") private val _deeplink: Deeplink? = null,
                       @SerializedName("items") private val _items: ArrayList<RelatedArticle>? = arrayListOf()) : BaseResource()
{
    val title: String
        get() = _title ?: ""

    val deeplink: Deeplink
        get() = _deeplink ?: Deeplink()

    /**
     * When items is null, each read returns a fresh list.
     */
    val items: ArrayList<RelatedArticle>
        get() = _items ?: arrayListOf()
}
