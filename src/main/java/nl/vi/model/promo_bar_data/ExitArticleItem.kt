/*
 * Holds an exit article read from JSON through [PromoBarResponse] and returns its fields with null
 * replaced by "" or 0. showExitArticle first needs bettingHandler.canShowBettingOdds() to be true.
 * It then checks the current local time against an optional window of epoch milliseconds, where 0
 * means that bound is absent.
 */
package nl.vi.model.promo_bar_data

import com.google.gson.annotations.SerializedName
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZonedDateTime
import nl.vi.application.AppLoggerModule
import nl.vi.model.base.BaseResource

/** Data object receives through [PromoBarResponse] **/
data class ExitArticleItem(
    @SerializedName(value = "url")      private val _url: String? = "",
    @SerializedName(value = "title")    private val _title: String? = "",
    @SerializedName(value = "text")     private val _text: String? = "",
    @SerializedName(value = "odd")      private val _odd: String? = "",
    @SerializedName(value = "image")    private val _image: String? = "",
    @SerializedName(value = "bookmakerId") private val _bookmakerId: Int? = 0,
    @SerializedName(value = "startTime") private val _startTime: Long? = 0L,
    @SerializedName(value = "endTime") private val _endTime: Long? = 0L
) : BaseResource(), AppLoggerModule {

    /**
     * With both times 0 the article is always shown. The comparisons are strict, so at the exact
     * start or end instant the result is false. Example: start 1000 with end 0 shows the article
     * at any time after that moment.
     */
    fun showExitArticle(): Boolean {
        if (!bettingHandler.canShowBettingOdds())
            return false

        appLogger.log("[${javaClass.simpleName}] - Exit article start time: ${getStartTime()}")
        appLogger.log("[${javaClass.simpleName}] - Exit article end time: ${getEndTime()}")

        if (getStartTime() == 0L && getEndTime() == 0L)
            return true

        val localDateTimeNow = LocalDateTime.now()
        // Both LocalDateTime.now() and these conversions use the device's default zone, so the
        // compared times agree.
        val localDateTimeStart =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(getStartTime()), ZonedDateTime.now().zone)
        val localDateTimeEnd =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(getEndTime()), ZonedDateTime.now().zone)

        return if (getStartTime() != 0L && getEndTime() == 0L) {
            localDateTimeNow.isAfter(localDateTimeStart)
        } else if (getStartTime() == 0L && getEndTime() != 0L) {
            localDateTimeNow.isBefore(localDateTimeEnd)
        } else if (getStartTime() != 0L && getEndTime() != 0L) {
            localDateTimeNow.isAfter(localDateTimeStart) && localDateTimeNow.isBefore(
                localDateTimeEnd
            )
        } else {
            false
        }
    }

    /**
     * Uses data-class equality on the constructor fields, so an item whose JSON holds explicit
     * nulls is not empty. A null does not equal the "" and 0 defaults.
     */
    fun isEmpty(): Boolean = this == ExitArticleItem()

    val url: String get() = _url ?: ""

    val title: String get() = _title ?: ""

    val text: String get() = _text ?: ""

    val odd: String get() = _odd ?: ""

    val image: String get() = _image ?: ""

    val bookmakerId: Int get() = _bookmakerId ?: 0

    fun getStartTime(): Long = _startTime ?: 0L

    fun getEndTime(): Long = _endTime ?: 0L
}
