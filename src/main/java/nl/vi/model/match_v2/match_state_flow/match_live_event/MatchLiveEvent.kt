/*
 * Holds one live update of a match as a data class that extends BaseResource. Gson fills the
 * annotated fields from the JSON keys named in them, and every field is nullable with a null
 * default.
 */
package nl.vi.model.match_v2.match_state_flow.match_live_event

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class MatchLiveEvent(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("homeScore") val homeScore: Int? = null,
    @SerializedName("awayScore") val awayScore: Int? = null,
    @SerializedName("periodId") val periodId: Int? = null,
    @SerializedName("startOfCurrentStage") val startOfCurrentStage: Long? = null,
    @SerializedName("relatedMatchHomeScore") val relatedMatchHomeScore: Int? = null,
    @SerializedName("relatedMatchAwayScore") val relatedMatchAwayScore: Int? = null,
    @SerializedName("aggregateWinnerId") val aggregateWinnerId: String? = null,
    @SerializedName("staticData") val staticData: Boolean? = null,
    @SerializedName("matchPhase") val matchPhase: Int? = null,
    val updateMinute: Boolean? = null,
    val isFavorite: Boolean? = null,
    val notificationEnabled: Boolean? = null,
) : BaseResource()
