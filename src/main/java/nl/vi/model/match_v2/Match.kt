/*
 * Holds one match as read by Gson, using the serialized names on the nullable underscore-prefixed
 * constructor fields. Non-null getters expose those fields and substitute empty strings, zeros,
 * false or fresh Team and MatchCompetition objects for missing values. The update methods change a
 * single field in place, and updateData overwrites nearly all fields from another Match. The
 * status and phase checks compare the raw integers, while date and minute text come from extension
 * functions chosen by the companion's format constants.
 */
package nl.vi.model.match_v2

import com.google.gson.annotations.SerializedName

import java.util.Calendar
import java.util.Date

import nl.vi.extensions.asFormattedMinute
import nl.vi.extensions.isFinished
import nl.vi.extensions.isFixture
import nl.vi.extensions.isLive
import nl.vi.extensions.isToday
import nl.vi.extensions.toStatusInt
import nl.vi.extensions.toStatusValue
import nl.vi.model.base.BaseResource
import nl.vi.model.betting.OddSet
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.team.Team
import nl.vi.shared.util.DateUtil

data class Match(
    @SerializedName("grid_block_match_id") var _grid_block_match_id: String? = "",
    @SerializedName("week") var _week: Int? = 0,
    @SerializedName("stageName") var _stageName: String? = "",
    @SerializedName("date") var _date: Long? = 0L,
    @SerializedName("home") var _home: Team? = Team(),
    @SerializedName("away") var _away: Team? = Team(),
    @SerializedName("relatedMatchId") var _relatedMatchId: String? = "",
    @SerializedName("competition") var _match_competition: MatchCompetition? = MatchCompetition(),
    @SerializedName("status") var _status: Int? = 0,
    @SerializedName("humanReadableDate") var _humanReadableDate: String? = "",
    @SerializedName("timeUnknown") var _timeUnknown: Boolean? = false,
    @SerializedName("homeScore") var _homeScore: Int? = 0,
    @SerializedName("awayScore") var _awayScore: Int? = 0,
    @SerializedName("periodId") var _periodId: Int? = 0,
    @SerializedName("odds") private var _odds: ArrayList<OddSet>? = null,
    @SerializedName("startOfCurrentStage") var _startOfCurrentStage: Long? = 0L,
    @SerializedName("relatedMatchHomeScore") var _relatedMatchHomeScore: Int? = null,
    @SerializedName("relatedMatchAwayScore") var _relatedMatchAwayScore: Int? = null,
    @SerializedName("aggregateWinnerId") var _aggregateWinnerId: String? = "",
    @SerializedName("staticData") var _staticData: Boolean? = false,
    @SerializedName("matchPhase") var _matchPhase: Int? = 0
) : BaseResource() {
    val aggregateWinnerId: String
        get() = _aggregateWinnerId ?: ""

    /**
     * This flag is not a constructor property, so it is left out of equals, isEmpty and
     * updateData.
     */
    var alternateBackground: Boolean = false

    /**
     * With JvmField, Java code reads and writes this as a plain field with no getter or setter.
     * Like alternateBackground, it is not part of equality.
     */
    @JvmField
    var isFavorite: Boolean = false

    @JvmField
    var isNotificationsEnabled: Boolean = false

    val week: Int
        get() = _week ?: 0

    val date: Long
        get() = _date ?: 0

    val timeUnknown: Boolean
        get() = _timeUnknown ?: false

    /**
     * A new Calendar is built on every read, so each call returns a separate Date object.
     */
    val dateInstance: Date
        get() {
            val instance: Calendar = Calendar.getInstance()
            // date is stored in seconds
            instance.timeInMillis = date * 1000L
            return instance.time
        }

    val gridBlockMatchID: String
        get() = _grid_block_match_id ?: ""

    val home: Team
        get() = _home ?: Team()

    val away: Team
        get() = _away ?: Team()

    val humanReadableDate: String
        get() = _humanReadableDate ?: ""

    val stageName: String
        get() = _stageName ?: ""

    val relatedMatchAwayScore: Int?
        get() = _relatedMatchAwayScore

    val relatedMatchHomeScore: Int?
        get() = _relatedMatchHomeScore

    val relatedMatchId: String
        get() = _relatedMatchId ?: ""

    val matchCompetition: MatchCompetition
        get() = _match_competition ?: MatchCompetition()

    /**
     * The stored Int is converted to a String on each read, and updateData converts that String
     * back with toStatusInt.
     */
    val status: String
        get() = _status.toStatusValue()

    fun updateStatus(updated_status: Int) {
        this._status = updated_status
    }

    val homeScore: Int
        get() {
            return _homeScore ?: 0
        }

    fun updateHomeScore(updated_home_score: Int) {
        this._homeScore = updated_home_score
    }

    val awayScore: Int
        get() {
            return _awayScore ?: 0
        }

    fun updateAwayScore(updated_away_score: Int) {
        this._awayScore = updated_away_score
    }

    val minute: String
        get() {
            return asFormattedMinute()
        }

    val periodId: Int
        get() {
            return _periodId ?: 0
        }

    fun updatePeriodID(period_id: Int) {
        this._periodId = period_id
    }

    val startOfCurrentStage: Long
        get() {
            return _startOfCurrentStage ?: 0
        }

    /**
     * When the backing list is null, each read returns a new empty list that is not stored.
     * Otherwise it returns the backing list itself.
     */
    val odds: List<OddSet>
        get() {
            return _odds ?: ArrayList()
        }

    /**
     * This empties the stored list in place, so any list obtained earlier from odds also becomes
     * empty. It does nothing while the backing list is null.
     */
    fun clearOddsList() {
        _odds?.clear()
    }

    fun updateStartOfCurrentStage(stage: Long) {
        this._startOfCurrentStage = stage
    }

    fun isMatchCurrentlyLive(): Boolean = isLive()

    /**
     * The comparison uses data class equality, which covers only constructor properties and
     * ignores the favourite, notification and background flags. A match with an empty odds list
     * differs from one whose odds are null.
     */
    fun isEmpty(): Boolean {
        return this == Match()
    }

    val staticData: Boolean
        get() {
            return _staticData ?: false
        }

    val matchPhase: Int
        get() {
            return _matchPhase ?: 0
        }

    fun updateMatchPhase(phase: Int) {
        this._matchPhase = phase
    }

    fun isFixtured(): Boolean {
        return isFixture()
    }

    fun isFixturedOrLive(): Boolean {
        return isFixture() || isLive()
    }

    /**
     * True only for matchPhase 8, while endedAfterPenalties uses 6 and endedAfterExtraTime uses 7.
     */
    fun isRegularPlaytime(): Boolean {
        return matchPhase == 8
    }

    fun isCurrentlyLive(): Boolean {
        return isLive()
    }

    fun endedAfterPenalties(): Boolean {
        return matchPhase == 6
    }

    fun endedAfterExtraTime(): Boolean {
        return matchPhase == 7
    }

    /**
     * These three checks read the raw _status, so a null status matches none of 4, 5 or 6.
     */
    fun isCancelled(): Boolean {
        return _status == 4
    }

    fun isPostponed(): Boolean {
        return _status == 5
    }

    fun isSuspended(): Boolean {
        return _status == 6
    }

    fun hasFinished(): Boolean {
        return isFinished()
    }

    val formattedMatchDate: String
        get() {
            return asFormattedMinute(MATCH_DATE_TIME)
        }

    val bettingFormattedMatchDate: String
        get() {
            // Reading the property into a local once means isToday and the formatter see the same
            // value.
            val date = date
            // Returns an empty string when isToday holds for the date, and otherwise the same text
            // as formattedMatchDate.
            return if (date.isToday()) {
                ""
            } else {
                asFormattedMinute(MATCH_DATE_TIME)
            }
        }

    val formattedKickoffTime: String
        get() {
            return asFormattedMinute(KICK_OFF_TIME)
        }

    /**
     * With home name "A" and away name "B", this yields "A - B".
     */
    val title: String
        get() {
            val sb = StringBuilder()
            sb.append(home.name)
            sb.append(" - ")
            sb.append(away.name)
            return sb.toString()
        }

    val headerDateLabel: String
        get() {
            return DateUtil.getMatchDateHeader(date)
        }

    /**
     * Values are read through the getters, so nulls in updatedMatch arrive here as the defaults,
     * although the related-match scores can stay null. _grid_block_match_id and the three local
     * flags keep their current values.
     */
    fun updateData(updatedMatch: Match) {
        this._away = updatedMatch.away
        this._home = updatedMatch.home
        this._stageName = updatedMatch.stageName
        this._date = updatedMatch.date
        this._week = updatedMatch.week
        this._relatedMatchId = updatedMatch.relatedMatchId
        this._match_competition = updatedMatch.matchCompetition
        this._status = updatedMatch.status.toStatusInt()
        this._humanReadableDate = updatedMatch.humanReadableDate
        this._timeUnknown = updatedMatch.timeUnknown
        this._homeScore = updatedMatch.homeScore
        this._awayScore = updatedMatch.awayScore
        this._periodId = updatedMatch.periodId
        // The odds are copied into a new list, so clearing this match's odds leaves updatedMatch's
        // list alone. The OddSet objects themselves are still shared.
        this._odds = ArrayList(updatedMatch.odds)
        this._startOfCurrentStage = updatedMatch.startOfCurrentStage
        this._relatedMatchHomeScore = updatedMatch.relatedMatchHomeScore
        this._relatedMatchAwayScore = updatedMatch.relatedMatchAwayScore
        this._aggregateWinnerId = updatedMatch.aggregateWinnerId
        // This is set to false whatever updatedMatch holds.
        this._staticData = false
        this._matchPhase = updatedMatch.matchPhase
    }

    companion object {
        /**
         * These are passed to asFormattedMinute to choose the output format. They are not const,
         * so Java reaches them through the Companion getter.
         */
        val MATCH_DATE_TIME: Int = 1
        val KICK_OFF_TIME: Int = 2
    }
}
