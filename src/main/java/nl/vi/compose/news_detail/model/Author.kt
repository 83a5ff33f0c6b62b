package nl.vi.compose.news_detail.model

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

/**
 * Contributor of the article
 *
 */
data class Author (
    /**
     * Full name of the Contributor
     */
    @SerializedName(
        "fullName"
    )
    private val _fullName: String? = "",


    /**
     * Web URL of the Contributor
     */
    @SerializedName(
        "url"
    )
    private val _url: String? = "",

    /**
     * URL for images of the author
     */
    @SerializedName(
        "image"
    )
    private val _image: String? = "",


    /**
     * Twitter ID ( OPT )
     */
    @SerializedName(
        "twitterId"
    )
    private val _twitterId: String? = ""
) : BaseResource()
{
    /**
     * An explicit JSON null still replaces the "" defaults, so each getter maps null back to an
     * empty string and callers never see null.
     */
    val fullName get() = _fullName ?: ""
    val image get() = _image ?: ""
    val twitterId get() = _twitterId ?: ""
    val url get() = _url ?: ""
}
