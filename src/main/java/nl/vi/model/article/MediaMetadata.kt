/*
 * Holds a media length from Gson, reading null as 0, and formats it through DateUtil.getMMSS.
 */
package nl.vi.model.article

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource
import nl.vi.shared.util.DateUtil

data class MediaMetadata(

    @SerializedName("length")
    private val _length: Long? = 0

) : BaseResource() {

    val length get() = _length ?: 0L

    val duration: String get() = DateUtil.getMMSS(length)

    /**
     * Data-class equality covers only _length, not the inherited id or error, so this is true
     * whenever _length is exactly 0.
     */
    fun isEmpty() = this == MediaMetadata()

}
