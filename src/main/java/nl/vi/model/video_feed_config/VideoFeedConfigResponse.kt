/*
 * Holds the feed's ad schedule flags and VAST tag map, with getters that return empty collections
 * when either field is null.
 */
package nl.vi.model.video_feed_config

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class VideoFeedConfigResponse(
    @SerializedName("adSchedule")
    private val _adSchedule: ArrayList<Boolean>? = arrayListOf(),

    @SerializedName("vastTags")
    private val _vastTags: Map<String, String>? = hashMapOf()
) : BaseResource() {
    val adSchedule get() = _adSchedule ?: ArrayList()
    val vastTags get() = _vastTags?: mapOf()
}
