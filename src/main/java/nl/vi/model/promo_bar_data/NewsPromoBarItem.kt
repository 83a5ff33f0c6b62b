/*
 * Holds one news promo bar entry read from JSON, with getters that never return null. It can also
 * check whether the current local time falls within its start/end window, given in epoch
 * milliseconds.
 */
package nl.vi.model.promo_bar_data

import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import nl.vi.model.base.BaseResource

data class NewsPromoBarItem(
    @SerializedName(value = "title")      private val _title: String? = "",
    @SerializedName(value = "titleMobile") private val _titleMobile: String? = "",
    @SerializedName(value = "odd")        private val _odd: String? = "",
    @SerializedName(value = "url")        private val _url: String? = "",
    @SerializedName(value = "startTime")  private val _startTime: Long? = 0L,
    @SerializedName(value = "endTime")    private val _endTime: Long? = 0L,
    @SerializedName(value = "bookmakerId") private val _bookmakerId: Int? = 0
): BaseResource() {

    fun isEmpty(): Boolean {
        return this == NewsPromoBarItem()
    }

    /**
     * Will show the title, if titleMobile is empty.
     */
    val titleMobile: String get() = (if (_titleMobile.isNullOrBlank()) _title else _titleMobile) ?: ""

    val odd: String get() = _odd ?: ""

    val url: String get() = _url ?: ""

    fun getStartTime(): Long = _startTime ?: 0L

    fun getEndTime(): Long = _endTime ?: 0L

    val bookmakerID: Int get() = _bookmakerId ?: 0

    fun isBetweenStartAndEndTime(): Boolean {
        val startTime = getStartTime()
        val endTime = _endTime ?: 0L

        // Unlike ExitArticleItem, an item with no window at all counts as outside it.
        if (startTime == 0L && endTime == 0L)
            return false

        val localDateTimeNow = LocalDateTime.now()
        val localDateTimeStart =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(startTime), ZonedDateTime.now().zone)

        // An end of 0 leaves the window open-ended. A start of 0 maps to the 1970 epoch, which now
        // is always after, so only the end time then matters.
        return if (endTime == 0L) {
            localDateTimeNow.isAfter(localDateTimeStart)
        } else {
            val localDateTimeEnd =
                LocalDateTime.ofInstant(Instant.ofEpochMilli(endTime), ZonedDateTime.now().zone)
            localDateTimeNow.isAfter(localDateTimeStart) && localDateTimeNow.isBefore(
                localDateTimeEnd
            )
        }
    }

}
