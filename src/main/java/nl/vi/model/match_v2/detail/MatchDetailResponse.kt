/*
 * Holds one match's details as parsed by Gson, with nullable backing fields behind non-null
 * getters. Each getter returns the stored value, or the same default the constructor uses, so
 * callers never see null even when the JSON carries an explicit null. The update methods overwrite
 * status, scores, phase and minute in place, which changes equality and so the result of isEmpty.
 */
package nl.vi.model.match_v2.detail

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource
import nl.vi.model.betting.OddSet
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.team.Team

/**
 * Only _startOfCurrentStage is a public var, so it can be set directly rather than through an
 * update method.
 */
data class MatchDetailResponse constructor(
    @SerializedName("stageName") private val _stageName: String? = "",
    @SerializedName("date") private val _date: Long? = 0,
    @SerializedName("home") private val _home: Team? = Team(),
    @SerializedName("away") private val _away: Team? = Team(),
    @SerializedName("homeScore") private var _homeScore: Int? = 0,
    @SerializedName("awayScore") private var _awayScore: Int? = 0,
    @SerializedName("homeExpectedGoals") private var _homeExpectedGoals: Float? = 0.0f,
    @SerializedName("awayExpectedGoals") private var _awayExpectedGoals: Float? = 0.0f,
    @SerializedName("competition") private val _competition: MatchCompetition? = MatchCompetition(),
    @SerializedName("status") private var _status: Int? = 0,
    @SerializedName("minute") private var _minute: String? = "",
    @SerializedName("periodId") private var _periodId: Int? = 0,
    @SerializedName("startOfCurrentStage") var _startOfCurrentStage: Long? = 0,
    @SerializedName("matchPhase") private var _matchPhase: Int? = 0,
    @SerializedName("odds") private var _odds: ArrayList<OddSet>? = null,
    @SerializedName("details") private val _matchDetail: MatchDetails? = MatchDetails()
) : BaseResource() {

    val date: Long
        get() = _date ?: 0

    val home: Team
        get() = _home ?: Team()

    val away: Team
        get() = _away ?: Team()

    val homeScore: Int
        get() = _homeScore ?: 0

    val awayScore: Int
        get() = _awayScore ?: 0

    val homeExpectedGoals: Float
        get() = _homeExpectedGoals ?: 0.0f

    val awayExpectedGoals: Float
        get() = _awayExpectedGoals ?: 0.0f

    val competition: MatchCompetition
        get() = _competition ?: MatchCompetition()

    val status: Int
        get() = _status ?: 0

    val matchPhase: Int
        get() = _matchPhase ?: 0

    val periodId: Int
        get() = _periodId ?: 0

    val startOfCurrentStage: Long
        get() = _startOfCurrentStage ?: 0

    /**
     * When the field is null, each read returns a new empty list, so items added to it are not
     * kept.
     */
    val odds: ArrayList<OddSet>
        get() = _odds ?: ArrayList()

    val matchDetail: MatchDetails
        get() = _matchDetail ?: MatchDetails()

    fun updateStatus(status: Int) {
        _status = status
    }

    fun updateHomeScore(home_score: Int) {
        this._homeScore = home_score
    }

    fun updateAwayScore(away_score: Int) {
        this._awayScore = away_score
    }

    fun updateMatchPhase(phase: Int) {
        this._matchPhase = phase
    }

    // True when every field still holds its default value
    fun isEmpty(): Boolean {
        // Data class equality compares only the constructor properties, not any state held in
        // BaseResource.
        val empty = MatchDetailResponse()
        // The raw fields are compared, so a null _home differs from the default Team() even though
        // home returns Team(). Likewise, an empty odds list differs from the default null, and
        // either case reports not empty.
        return this == empty
    }

    /**
     * Returns "" when no minute was parsed or set.
     */
    fun getMinute() = _minute ?: ""

    val stageName: String
        get() = _stageName ?: ""

    /**
     * Only the minute text changes here; periodId and startOfCurrentStage keep their parsed
     * values.
     */
    fun updateMatchMinute(minute: String) {
        this._minute = minute
    }
}
