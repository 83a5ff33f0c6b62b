/*
 * Models one video feed entry read from JSON, exposing each nullable raw field through a non-null
 * getter that falls back to an empty string or zero. Preview and thumbnail URLs stay replaceable
 * after parsing.
 */
package nl.vi.model.video_feed

import com.google.gson.annotations.SerializedName
import nl.vi.extensions.asDurationFormat
import nl.vi.model.base.BaseResource

data class VideoFeedItem(

    @SerializedName("title")
    private val _title: String? = "",
    @SerializedName("url")
    private val _url: String? = "",
    @SerializedName("preview")
    private var _preview: String? = "",
    @SerializedName("thumbnail")
    private var _thumbnail: String? = "",
    @SerializedName("vendor")
    private val _vendor: String? = "",
    @SerializedName("duration")
    private val _duration: Int? = null,
    @SerializedName("position")
    private val _position: Int? = 0
) : BaseResource() {
    val title get() = _title.orEmpty()
    val url get() = _url.orEmpty()
    val preview get() = _preview.orEmpty()
    val thumbnail get() = _thumbnail.orEmpty()
    val vendor get() = _vendor.orEmpty()
    val duration get() = _duration?.asDurationFormat().orEmpty()
    val position get() = _position ?: 0

    fun updatePreviewURL(newPreviewUrl: String) {
        _preview = newPreviewUrl
    }
    fun updateThumbnailURL(newThumbnailUrl: String) {
        _thumbnail = newThumbnailUrl
    }

    /**
     * Inclusive bound: exactly 30 counts as shorter, and a missing duration never does.
     */
    fun isDurationShorterThan30Seconds() = _duration != null && _duration <= 30

    /**
     * Equality spans all seven fields, so a JSON null title differs from the default empty one.
     */
    fun isEmpty() = this == VideoFeedItem()

}
