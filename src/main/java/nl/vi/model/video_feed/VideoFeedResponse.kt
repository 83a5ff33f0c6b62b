package nl.vi.model.video_feed

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

/**
 * A null or absent data array reads as a new empty list on each access.
 */
data class VideoFeedResponse(
    @SerializedName("data")
    private val _data: ArrayList<VideoFeedItem>? = arrayListOf(),
) : BaseResource() {
    // Getter for data, ensuring it's a non-nullable ArrayList
    val data: ArrayList<VideoFeedItem> get() = _data ?: arrayListOf()
}
