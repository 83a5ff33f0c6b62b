/*
 * Holds one article parsed by Gson from JSON. Each serialized field is nullable and private, and
 * most are read through getters that turn null into an empty string, false, zero or a new default
 * object. Besides the parsed data, it carries display state that callers set after parsing: the
 * header and ad flags, sticky header title, ad unit, list index and read flag. The chainable
 * setters return the same instance, so one item can be marked while a list is built. Whether the
 * article renders natively depends on its type and its content blocks.
 */
package nl.vi.model.article

import com.google.gson.annotations.SerializedName
import nl.vi.extensions.isNativelySupported
import nl.vi.model.base.BaseResource
import nl.vi.shared.module.ads.prebid.AdUnits

/**
 * Gson can write null into these fields when a JSON key is null, which is why reads go through the
 * null-safe getters below.
 */
data class Article(
    @SerializedName("title") private val _title: String? = "",
    @SerializedName("metaDescription") private val _metaDescription: String? = "",
    @SerializedName("date") private val _date: Long? = 0,
    @SerializedName("type") private val _type: String? = "",
    @SerializedName("image") private val _image: String? = "",
    @SerializedName("pro") private val _pro: Boolean? = false,
    @SerializedName("url") private val _url: String? = "",
    @SerializedName("label") private val _label: String? = "",
    @SerializedName("external") private val _external: Boolean? = false,
    @SerializedName("advertorial_text") private val _advertorial_text: String? = "",
    @SerializedName("advertorial_logo") private val _advertorial_logo: String? = "",
    @SerializedName("label_type") private val _label_type: String? = "",
    @SerializedName("pro_meta") private val _proMeta: ProMetaData? = ProMetaData(),
    @SerializedName("media_meta") private val _media_meta: MediaMetadata? = MediaMetadata(),
    @SerializedName("highlight_background_color") private val _highlight_background_color: String? = "",
    @SerializedName("highlight_background_gradient") private val _highlight_background_gradient: Boolean? = false,
    @SerializedName("has_shifted_up_image") private val _has_shifted_up_image: Boolean? = false,
    @SerializedName("contentBlocks") private val _contentBlocks: ArrayList<String>? = null,
    private val nativelySupported: Boolean = false,

    // To check if article is already read or not
    var isRead: Boolean = false
) : BaseResource() {
    // Properties declared in the body are not part of the data class equals, hashCode or copy, so
    // a copied article starts with these defaults.
    var isHeader = false
        private set
    var isAds = false
    var stickyHeaderTitle = ""
    var addUnitId: AdUnits? = null

    val date get() = _date ?: 0L
    val highlightBackgroundGradient get() = _highlight_background_gradient ?: false
    val hasShiftedUpImage get() = _has_shifted_up_image ?: false
    val proMeta get() = _proMeta ?: ProMetaData()
    val mediaMetaData get() = _media_meta ?: MediaMetadata()
    val isExternal get() = _external ?: false
    val isPro get() = _pro ?: false
    // Compares the null-safe type, so a missing type is never treated as video or audio.
    val isVideo get() = type == TYPE_VIDEO
    val isAudio get() = type == TYPE_AUDIO

    // Video and audio are always native. Otherwise the content blocks decide, and the constructor
    // flag applies only when the blocks are null. For example, type "article" with null blocks and
    // the flag false gives false.
    val isNativelySupported get() = if (isVideo || isAudio) true else _contentBlocks?.isNativelySupported() ?: nativelySupported

    companion object {
        const val TYPE_VIDEO = "video"
        const val TYPE_AUDIO = "audio"
        const val TYPE_MEDIA = "media"

        /**
         * Unlike the const type values above, these are mutable vars and can be reassigned at
         * runtime.
         */
        var LABEL_TYPE_RED: String = "red"
        var LABEL_TYPE_TRANSPARANT: String = "transparent"
        var LABEL_TYPE_NONE: String = "none"
    }

    val advertorialLogo get() = _advertorial_logo ?: ""
    val advertorialText get() = _advertorial_text ?: ""
    val highlightBackgroundColor get() = _highlight_background_color ?: ""
    val image get() = _image ?: ""
    val label get() = _label ?: ""
    val labelType get() = _label_type ?: ""
    val metaDescription get() = _metaDescription ?: ""
    val title get() = _title ?: ""
    val type get() = _type ?: ""
    val url get() = _url ?: ""
    // Defaults to 0 until setListIndex is called.
    private var listIndexValue: Int = 0
    val listIndex get() = listIndexValue

    // Returns this so it can be chained with isHeaderItem while building list items.
    fun setListIndex(index: Int): Article {
        listIndexValue = index
        return this
    }

    fun isHeaderItem(header: Boolean): Article {
        isHeader = header
        return this
    }

    // isRead is a constructor property, so unlike the body flags it counts in equals and is
    // carried over by copy.
    fun updateReadState(read: Boolean) {
        isRead = read
    }
}
