/*
 * Models the article-detail payload that Gson fills from JSON keys, keeping each nullable raw
 * field private and exposing a non-null getter that substitutes an empty or zero default. The
 * content getter builds the article body and, when ads must be shown and the article is not pro,
 * inserts an ad block after the item at NewsAdsIndex. isNativelySupported checks that same
 * ad-inserted list. The bookmark flag is the only mutable state; it is set after loading through
 * setBookmarkState.
 */
package nl.vi.compose.news_detail.model

import com.google.gson.annotations.SerializedName

import nl.vi.R
import nl.vi.application.AppAuthentication
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.extensions.isArticleNativelySupported
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.model.base.BaseResource
import nl.vi.shared.module.ads.prebid.AdUnits

data class NewsDetailResponse(
    @SerializedName("title") private val _title: String? = "",
    @SerializedName("authors") private val _authors: ArrayList<Author>? = null,
    @SerializedName("image") private val _image: String? = "",
    @SerializedName("headerImage") private val _headerImage: HeaderImage? = null,
    @SerializedName("type") private val _type: String? = "",
    @SerializedName("label") private val _label: String? = "",
    @SerializedName("date")
    private val _date: Long? = 0,
    @SerializedName("pro")
    private val _pro: Boolean? = false,
    @SerializedName("commentingEnabled")
    private val _commentingEnabled: Boolean? = false,
    @SerializedName("tags")
    private val _tags: ArrayList<Tag>? = arrayListOf(),
    @SerializedName("relatedArticles")
    private val _relatedArticles: ArrayList<RelatedArticle>? = arrayListOf(),
    @SerializedName("relatedItems")
    private val _relatedItems: ArrayList<RelatedItem>? = arrayListOf(),
    @SerializedName("url") private val _url: String? = "",
    @SerializedName("content") private val _content: ArrayList<ContentItem>? = arrayListOf()
) : BaseResource(), AppAuthentication {
    val date: Long
        get() = _date ?: 0

    val pro: Boolean
        get() = _pro ?: false

    /**
     * Only an explicit null maps to true; leaving out the argument in Kotlin gives false.
     */
    val commentingEnabled: Boolean
        get() = _commentingEnabled ?: true

    val tags: ArrayList<Tag>
        get() = _tags ?: arrayListOf()

    val relatedArticles: ArrayList<RelatedArticle>
        get() = _relatedArticles ?: arrayListOf()

    /**
     * Declared in the body rather than the constructor, so the data-class equals, hashCode and
     * copy ignore it, and isEmpty is unaffected by bookmarking.
     */
    var bookmarked = false
        private set

    val relatedItems: ArrayList<RelatedItem>
        get() = _relatedItems ?: arrayListOf()

    val authors: ArrayList<Author>
        get() = _authors ?: arrayListOf()

    /**
     * Recomputed on every read, so the ad check runs each time. Without ads it returns the backing
     * list itself; with ads it returns a new list.
     */
    val content: ArrayList<ContentItem>
        get() {
            var contentCopy: ArrayList<ContentItem>? = _content
            if (contentCopy != null) {
                if (adsDisplayConfig.mustShowAds()) {
                    val articleList = arrayListOf<ContentItem>()
                    // Example with NewsAdsIndex 0 and content [A, B, C]: the result is [A, Ad, B,
                    // C]. Empty content runs no iterations, so no ad is added.
                    for (i in 0 until contentCopy.count()) {
                        articleList.add(contentCopy[i])
                        //add ads by default at first position if not pro user
                        if (!pro && i == NewsAdsIndex) {
                            var adsContentItem: ContentItem =
                                ContentItem(
                                    _type = ContentItem.Ads_BLOCK,
                                    _newsAdUnit = AdUnits.AD_PLACEMENT_NIEUWS_ARTICLE_1
                                )
                            articleList.add(adsContentItem)
                        }
                    }
                    contentCopy = articleList
                }
                return contentCopy
            }
            return arrayListOf()
        }

    val credit: String
        get() {
            var credit = ""
            if (image != "") {
                credit = _headerImage?.credit?.takeIf { it.isNotEmpty() }
                    ?: getAppString(R.string.copyright_pro_shots)
            }
            return credit
        }

    fun isEmpty(): Boolean {
        // Uses the data-class equals over the constructor fields only. A parsed empty authors list
        // does not equal the default null, so it makes the response non-empty.
        if (this == NewsDetailResponse()) {
            return true
        }
        return false
    }

    companion object {
        const val NewsAdsIndex = 0
    }

    /**
     * Runs on the ad-inserted content, so any ad block is included in the check.
     */
    fun isNativelySupported() = content.isArticleNativelySupported()

    val image: String
        get() {
            return _image ?: ""
        }

    val label: String
        get() {
            return _label ?: ""
        }

    val title: String
        get() {
            return _title ?: ""
        }

    val type: String
        get() {
            return _type ?: ""
        }

    val url: String
        get() {
            return _url ?: ""
        }

    fun setBookmarkState(isBookMarked: Boolean) {
        this.bookmarked = isBookMarked
    }
}
