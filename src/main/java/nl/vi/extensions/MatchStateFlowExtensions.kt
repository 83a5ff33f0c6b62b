/*
 * Turns a MatchStateFlow into display decisions, labels and stored rows. Most helpers read the
 * current value of matchStatus, matchPeriod or matchPhase. The text and margin builders test cases
 * in a fixed order, so the first matching case decides the result. A list helper groups matches by
 * competition name and alternates their backgrounds, and another decides whether a list is
 * outdated by looking at its last match. Two converters flatten a match into a MyViMatch row and
 * fill in defaults for missing values.
 */
package nl.vi.extensions

import androidx.compose.ui.unit.Dp
import java.util.Date

import nl.vi.R
import nl.vi.compose.util.dateFormatter
import nl.vi.compose.util.getAppString
import nl.vi.compose.util.getTimeString
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_25
import nl.vi.core.constant.padding_30
import nl.vi.core.constant.padding_8
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_period.MatchStage
import nl.vi.model.match_v2.match_state_flow.match_status.MatchStatus
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

/**
 * Scores appear for played, live and suspended matches, while fixtures, postponed and cancelled
 * matches get false.
 */
fun MatchStateFlow.displayScores(): Boolean =
    isPlayed() || isLive() || isSuspended()

fun MatchStateFlow.isFixture(): Boolean =
    matchStatus.value is MatchStatus.Fixture

fun MatchStateFlow.isPostponed(): Boolean =
    matchStatus.value is MatchStatus.Postponed

fun MatchStateFlow.isLive(): Boolean =
    matchStatus.value is MatchStatus.Playing

fun MatchStateFlow.isSuspended(): Boolean =
    matchStatus.value is MatchStatus.Suspended

fun MatchStateFlow.isPlayed(): Boolean =
    matchStatus.value is MatchStatus.Played

fun MatchStateFlow.isCancelled(): Boolean =
    matchStatus.value is MatchStatus.Cancelled

/**
 * Checks matchPhase for 6 only, and the callers combine it with a played status.
 */
fun MatchStateFlow.endedAfterPenalties(): Boolean =
    matchPhase.value == 6

fun MatchStateFlow.endedAfterExtraTime(): Boolean =
    matchPhase.value == 7

/**
 * True for any of the four break stages and false for halves, penalties or any other stage.
 */
fun MatchStateFlow.isInHalfTime(): Boolean =
    matchPeriod.value == MatchStage.FirstBreak || matchPeriod.value == MatchStage.SecondBreak ||
        matchPeriod.value == MatchStage.ThirdBreak || matchPeriod.value == MatchStage.ForthBreak

/**
 * True when either action control applies, so any type other than 1, 2 or 3 always gives false.
 */
fun MatchStateFlow.showScoreLayout(type: Int): Boolean {
    return showMatchFavCheckbox(type) || showMatchNotificationBellIcon(type)
}

/**
 * The checkbox belongs to types 1 and 3 and the bell to type 2, so they never show together; for
 * example, the default type 3 on a fixture shows only the checkbox.
 */
fun MatchStateFlow.showMatchFavCheckbox(type: Int = 3): Boolean {
    return (type == 1 || type == 3) && !isCancelled() && !isPlayed()
}

fun MatchStateFlow.showMatchNotificationBellIcon(type: Int = 3): Boolean {
    return (type == 2 && !isCancelled() && !isPlayed())
}

/**
 * The first matching case wins. For example, a fixture with type 0 has no scores and no controls,
 * so it gets padding_16, but with type 2 the bell counts as a score layout and the result falls
 * through to padding_0.
 */
fun MatchStateFlow.minuteTextMarginEnd(type: Int): Dp {
    return when {
        matchStatus.value is MatchStatus.Suspended -> padding_10
        matchStatus.value is MatchStatus.Cancelled -> padding_25
        !displayScores() && !showScoreLayout(type) -> padding_16
        isLive() || (matchStatus.value is MatchStatus.Played && endedAfterPenalties()) || (isPlayed() && endedAfterExtraTime()) -> padding_8
        else -> padding_0
    }
}

/**
 * timeUnknown is tested before status, so even a live match shows "-" when its time is unknown. A
 * played match shows a label only when it ended by phase 6 or 7, and an empty string otherwise.
 */
fun MatchStateFlow.asMatchDisplayTime(newsList: Boolean = false) = when {
    timeUnknown -> "-"
    // Delegates with the default type, which takes the period-text path unless that default equals
    // one of the Match constants.
    isLive() -> asFormattedMinute() // live minute
    isFixture() -> getTimeString(date, newsList) // time fixture
    isCancelled() -> getAppString(R.string.match_states_cancelled_abbreviation_label) // cancelled
    isSuspended() -> getAppString(R.string.match_states_discontinued_abbreviation_label) // suspended
    isPostponed() -> getAppString(R.string.match_states_postponed_abbreviation_label) // postponed
    isPlayed() -> when {
        endedAfterPenalties() -> getAppString(R.string.afterpenaltys_abbreviation).uppercase()
        endedAfterExtraTime() -> getAppString(R.string.extra_time).uppercase()
        else -> ""
    } // result after penalties or extra time
    else -> ""
}

/**
 * The minute is computed before the timeUnknown check, so it is worked out even when "-" is
 * returned. The type picks between a date-style label, the kickoff time, and the period text.
 */
fun MatchStateFlow.asFormattedMinute(type: Int = 0): String {
    val minute = calculateMinuteDifference()
    return when {
        timeUnknown -> "-"
        type == Match.MATCH_DATE_TIME -> {
            when {
                // A stage start of 0 means no stage timestamp exists, so the match date is
                // formatted instead of a minute count.
                isLive() -> if (startOfCurrentStage.value == 0L) dateFormatter.formatToLiveMatch(this.date) else getMatchPeriodText(minute)
                isPlayed() -> when {
                    endedAfterPenalties() -> getAppString(R.string.afterpenaltys_abbreviation).uppercase()
                    endedAfterExtraTime() -> getAppString(R.string.extra_time).uppercase()
                    else -> dateFormatter.formatToMatchResult(this.date).replace(".", "") // result
                }
                isCancelled() -> dateFormatter.formatToMatchResult(date) // cancelled
                isFixture() -> dateFormatter.formatToMatchFixture(date)
                else -> ""
            }
        }
        type == Match.KICK_OFF_TIME -> dateFormatter.formatToKickoffTime(date)
        else -> getMatchPeriodText(minute)
    }
}

/**
 * Only penalties, halves and breaks have their own labels. Any other period falls back to the raw
 * minute with an apostrophe, so 37 becomes "37'".
 */
private fun MatchStateFlow.getMatchPeriodText(minute: Int): String {
    return when (matchPeriod.value) {
        MatchStage.Penalties -> getAppString(R.string.penalty_phase_time_label).uppercase()
        MatchStage.FirstHalf, MatchStage.SecondHalf, MatchStage.FirstExtraHalf, MatchStage.SecondExtraHalf -> minute.asDisplayText(matchPeriod.value)
        MatchStage.FirstBreak, MatchStage.SecondBreak, MatchStage.ThirdBreak, MatchStage.ForthBreak -> getAppString(R.string.rest_label).uppercase()
        else -> "${minute}'"
    }
}

/**
 * Converts the current stage start to milliseconds, wraps it in a calendar and lets the calendar
 * helper compute the difference. The result is truncated to Int.
 */
private fun MatchStateFlow.calculateMinuteDifference(): Int {
    val currentTimeStamp = startOfCurrentStage.value.toMilliSeconds()
    val newsDate = currentTimeStamp.asCalendar()
    return newsDate.calculateMinuteDifference().toInt()
}

fun MatchStateFlow.showActionLayout(type: Int): Boolean {
    return showMatchFavCheckbox(type) || showMatchNotificationBellIcon(type)
}

/**
 * The score layout drops its 30 dp end margin whenever the checkbox or bell takes that space.
 */
fun MatchStateFlow.adjustScoreLayoutMarginEnd(type: Int): Dp {
    return if (showActionLayout(type)) {
        padding_0
    } else {
        padding_30
    }
}

/**
 * Both related scores must be present. One null side hides the related score completely.
 */
fun MatchStateFlow.showRelatedMatchScore(): Boolean {
    return relatedMatchHomeScore.value != null && relatedMatchAwayScore.value != null
}

/**
 * Empty entries are removed before grouping. groupBy keeps keys in first-seen order and each list
 * in input order. Within each competition the flag starts at true and flips for every match, so
 * three matches get true, false, true. onEach changes the shared objects in place.
 */
fun List<MatchStateFlow>.asMatchStateFlowMap(): Map<String, List<MatchStateFlow>> {
    return this.asSequence().filter { !it.isEmpty() }.toList()
        .groupBy { it.matchCompetition.name }
        .mapValues { (_, value) ->
            var shouldChangeBackground = true
            value.onEach {
                it.alternateBackground = shouldChangeBackground
                shouldChangeBackground = !shouldChangeBackground
            }
        }
}

/**
 * An empty list counts as outdated. Otherwise only the last element's date is compared with now,
 * so the result depends on the list order.
 */
fun List<MatchStateFlow>.isOutdated(): Boolean {
    return if (this.isEmpty()) true
    else {
        val currentDate = Date()
        val lastMatch = this.last()
        currentDate.after(lastMatch.dateInstance)
    }
}

/**
 * Stores the values current at the time of the call. uuid is always 0 here. Null ids become "",
 * null scores become 0, and null related scores become -1, which keeps them apart from a real 0.
 */
fun MatchStateFlow.asMyViMatchDBObject(): MyViMatch {
    return MyViMatch().apply {
        uuid = 0
        id = this@asMyViMatchDBObject.id
        _week = this@asMyViMatchDBObject.week
        stageName = this@asMyViMatchDBObject.stageName
        date = this@asMyViMatchDBObject.date
        homeTeamID = this@asMyViMatchDBObject.home.id ?: ""
        homeTeamName = this@asMyViMatchDBObject.home.name
        homeTeamImage = this@asMyViMatchDBObject.home.image
        homeTeamShortName = this@asMyViMatchDBObject.home.shortName
        homeTeamCountryName = this@asMyViMatchDBObject.home.countryName
        homeTeamCountryCode = this@asMyViMatchDBObject.home.countryCode
        homeTeamType = this@asMyViMatchDBObject.home.teamType
        homeTeamFavorite = this@asMyViMatchDBObject.home.isFavorite
        awayTeamID = this@asMyViMatchDBObject.away.id ?: ""
        awayTeamName = this@asMyViMatchDBObject.away.name
        awayTeamImage = this@asMyViMatchDBObject.away.image
        awayTeamShortName = this@asMyViMatchDBObject.away.shortName
        awayTeamCountryName = this@asMyViMatchDBObject.away.countryName
        awayTeamCountryCode = this@asMyViMatchDBObject.away.countryCode
        awayTeamType = this@asMyViMatchDBObject.away.teamType
        awayTeamFavorite = this@asMyViMatchDBObject.away.isFavorite
        matchCompetitionID = this@asMyViMatchDBObject.matchCompetition.id ?: ""
        matchCompetitionName = this@asMyViMatchDBObject.matchCompetition.name
        matchCompetitionCountry = this@asMyViMatchDBObject.matchCompetition.country
        matchCompetitionType = this@asMyViMatchDBObject.matchCompetition.type
        status = this@asMyViMatchDBObject.status.value
        humanReadableDate = this@asMyViMatchDBObject.humanReadableDate
        timeUnknown = this@asMyViMatchDBObject.timeUnknown
        homeScore = this@asMyViMatchDBObject.homeScore.value ?: 0
        awayScore = this@asMyViMatchDBObject.awayScore.value ?: 0
        periodId = this@asMyViMatchDBObject.periodId
        // A missing stage start is stored as 0L, the same value asFormattedMinute treats as "no
        // stage timestamp".
        startOfCurrentStage = this@asMyViMatchDBObject.startOfCurrentStage.value ?: 0L
        relatedMatchHomeScore = this@asMyViMatchDBObject.relatedMatchHomeScore.value ?: -1
        relatedMatchAwayScore = this@asMyViMatchDBObject.relatedMatchAwayScore.value ?: -1
        aggregateWinnerId = this@asMyViMatchDBObject.aggregateWinnerId.value ?: ""
        matchPhase = this@asMyViMatchDBObject.matchPhase.value
        isFavorite = this@asMyViMatchDBObject.isFavorite.value ?: false
        isNotificationsEnabled = this@asMyViMatchDBObject.isNotificationsEnabled.value ?: false
    }
}

/**
 * Builds the same row as asMyViMatchDBObject, except that the caller can pass the uuid. Passing
 * null or nothing gives 0.
 */
fun MatchStateFlow.toMyViMatchDBObject(_uuid: Int? = null): MyViMatch {
    return MyViMatch().apply {
        // When the caller passes a uuid, the row carries that key instead of the fixed 0 used by
        // the other converter.
        uuid = _uuid ?: 0
        id = this@toMyViMatchDBObject.id
        _week = this@toMyViMatchDBObject.week
        stageName = this@toMyViMatchDBObject.stageName
        date = this@toMyViMatchDBObject.date
        homeTeamID = this@toMyViMatchDBObject.home.id ?: ""
        homeTeamName = this@toMyViMatchDBObject.home.name
        homeTeamImage = this@toMyViMatchDBObject.home.image
        homeTeamShortName = this@toMyViMatchDBObject.home.shortName
        homeTeamCountryName = this@toMyViMatchDBObject.home.countryName
        homeTeamCountryCode = this@toMyViMatchDBObject.home.countryCode
        homeTeamType = this@toMyViMatchDBObject.home.teamType
        homeTeamFavorite = this@toMyViMatchDBObject.home.isFavorite
        awayTeamID = this@toMyViMatchDBObject.away.id ?: ""
        awayTeamName = this@toMyViMatchDBObject.away.name
        awayTeamImage = this@toMyViMatchDBObject.away.image
        awayTeamShortName = this@toMyViMatchDBObject.away.shortName
        awayTeamCountryName = this@toMyViMatchDBObject.away.countryName
        awayTeamCountryCode = this@toMyViMatchDBObject.away.countryCode
        awayTeamType = this@toMyViMatchDBObject.away.teamType
        awayTeamFavorite = this@toMyViMatchDBObject.away.isFavorite
        matchCompetitionID = this@toMyViMatchDBObject.matchCompetition.id ?: ""
        matchCompetitionName = this@toMyViMatchDBObject.matchCompetition.name
        matchCompetitionCountry = this@toMyViMatchDBObject.matchCompetition.country
        matchCompetitionType = this@toMyViMatchDBObject.matchCompetition.type
        status = this@toMyViMatchDBObject.status.value
        humanReadableDate = this@toMyViMatchDBObject.humanReadableDate
        timeUnknown = this@toMyViMatchDBObject.timeUnknown
        homeScore = this@toMyViMatchDBObject.homeScore.value ?: 0
        awayScore = this@toMyViMatchDBObject.awayScore.value ?: 0
        periodId = this@toMyViMatchDBObject.periodId
        startOfCurrentStage = this@toMyViMatchDBObject.startOfCurrentStage.value ?: 0L
        // Uses the same -1 default as the other converter, so rows from both paths read the same
        // way.
        relatedMatchHomeScore = this@toMyViMatchDBObject.relatedMatchHomeScore.value ?: -1
        relatedMatchAwayScore = this@toMyViMatchDBObject.relatedMatchAwayScore.value ?: -1
        aggregateWinnerId = this@toMyViMatchDBObject.aggregateWinnerId.value ?: ""
        matchPhase = this@toMyViMatchDBObject.matchPhase.value
        isFavorite = this@toMyViMatchDBObject.isFavorite.value ?: false
        // A null notification flag is stored as false, so the row never holds an unknown state.
        isNotificationsEnabled = this@toMyViMatchDBObject.isNotificationsEnabled.value ?: false
    }
}
