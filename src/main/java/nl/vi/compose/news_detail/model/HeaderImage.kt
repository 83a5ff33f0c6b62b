package nl.vi.compose.news_detail.model

import com.google.gson.annotations.SerializedName

/**
 * Picks up the header image details - image parameter and value
 */
data class HeaderImage(
    /**
     * URL of the image
     */
    @SerializedName(
        "url"
    )
    private val _url: String?,
    /**
     * Caption text
     */
    @SerializedName(
        "caption"
    )
    private val _caption: String?,
    /**
     * Image Credit
     */
    @SerializedName(
        "credit"
    )
    private val _credit: String?,
    /**
     * Width of the image
     */
    @SerializedName(
        "width"
    )
    private val _width: Int?,
    /**
     * Height of the image
     */
    @SerializedName(
        "height"
    )
    private val _height: Int?
){
    /**
     * Missing or null JSON fields arrive as null, so getters fall back to 0 for sizes and "" for
     * text; a missing size reads the same as a real 0.
     */
    val width get() = _width ?: 0
    val height get() = _height ?: 0
    val caption get() = _caption ?: ""
    val credit get() = _credit ?: ""
    val url get() = _url ?: ""
}
