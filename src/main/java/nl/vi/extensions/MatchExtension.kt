/*
 * Classifies a match by its status string, turns status codes and timing into display text, and
 * picks layout margins and visibility for a match row. The six status strings ("Playing",
 * "Played", "Fixture", "Postponed", "Suspended", "Cancelled") drive most decisions. asDisplayTime
 * and asFormattedMinute combine status with period id and the minutes since the current stage
 * began. The margin functions combine status checks with the favorite-checkbox and
 * notification-bell checks. A Match can also be copied into a MyViMatch database object or into a
 * MatchStateFlow, whose changing fields become MutableStateFlow values.
 */
package nl.vi.extensions

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.MutableStateFlow
import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.db.my_vi_matches.data.MyViMatch
import java.util.Date
import java.util.Locale

/**
 * Each status check is an exact, case-sensitive comparison, so a status outside the six known
 * strings makes all six checks false.
 */
fun Match.isLive() : Boolean {
    return this.status == "Playing"
}

fun Match.isFinished() : Boolean {
    return this.status == "Played"
}

fun Match.isFixture() : Boolean {
    return this.status == "Fixture"
}

fun Match.isPostponed() : Boolean {
    return this.status == "Postponed"
}

fun Match.isSuspended() : Boolean {
    return this.status == "Suspended"
}

fun Match.isCancelled() : Boolean {
    return this.status == "Cancelled"
}

/**
 * @return true if match is playing, finished or suspended
 */
fun Match.displayScores() = (isFinished() or isLive()) or isSuspended()

fun Match.startInLessThan(hours: Int) = this.date.startInLessThan(hours)

/**
 * Decodes the integer codes 1–6 into the status strings the checks above compare against; for
 * example 3 gives "Playing", so isLive would be true. Null or any other number gives "unknown",
 * which matches none of the checks.
 */
fun Int?.toStatusValue() : String {
    return when (this) {
        1 -> "Fixture"
        2 -> "Played"
        3 -> "Playing"
        4 -> "Cancelled"
        5 -> "Postponed"
        6 -> "Suspended"
        else -> "unknown"
    }
}

/**
 * Reverse of toStatusValue for the six known strings. A null match or an unrecognised status gives
 * 0, which toStatusValue maps back to "unknown".
 */
fun Match?.toStatusIntValue(): Int {
    return when {
        this?.status == "Played" -> 2
        this?.status == "Cancelled" -> 4
        this?.status == "Postponed" -> 5
        this?.status == "Suspended" -> 6
        this?.status == "Fixture" -> 1
        this?.status == "Playing" -> 3
        else -> 0
    }
}

/**
 * Returns true if list is empty OR last item in list has completely elapsed (Now the current date is
 * after the date time of the last item)
 */
fun List<Match>.isOutdated() : Boolean {
    // Only the last element's dateInstance is compared with the current time, so a later-dated
    // match earlier in the list does not keep the list current.
    return when {
        this.isEmpty() -> true
        else -> Date().after(this.last().dateInstance)
    }
}


/**
 * Copies fields one to one, except that null match, team and competition ids become empty strings
 * and missing related-match scores become -1, so those stored fields are never null.
 */
fun Match.toMyViMatchDBObject(): MyViMatch {
    return MyViMatch().also {
        it.uuid = 0
        it.id = this.id ?: ""
        it.grid_block_match_id = this.gridBlockMatchID
        it._week = this.week
        it.stageName = this.stageName
        it.date = this.date
        it.homeTeamID = this.home.id ?: ""
        it.homeTeamName = this.home.name
        it.homeTeamImage = this.home.image
        it.homeTeamShortName = this.home.shortName
        it.homeTeamCountryName = this.home.countryName
        it.homeTeamCountryCode = this.home.countryCode
        it.homeTeamType = this.home.teamType
        it.homeTeamFavorite = this.home.isFavorite

        it.awayTeamID = this.away.id ?: ""
        it.awayTeamName = this.away.name
        it.awayTeamImage = this.away.image
        it.awayTeamShortName = this.away.shortName
        it.awayTeamCountryName = this.away.countryName
        it.awayTeamCountryCode = this.away.countryCode
        it.awayTeamType = this.away.teamType
        it.awayTeamFavorite = this.away.isFavorite

        it.matchCompetitionID = this.matchCompetition.id ?: ""
        it.matchCompetitionName = this.matchCompetition.name
        it.matchCompetitionCountry = this.matchCompetition.country
        it.matchCompetitionType = this.matchCompetition.type

        it.status = status.toStatusInt()
        it.humanReadableDate = this.humanReadableDate
        it.timeUnknown = this.timeUnknown
        it.homeScore = this.homeScore
        it.awayScore = this.awayScore
        it.periodId = this.periodId
        it.startOfCurrentStage = this.startOfCurrentStage
        it.relatedMatchHomeScore = this.relatedMatchHomeScore ?: -1
        it.relatedMatchAwayScore = this.relatedMatchAwayScore ?: -1
        it.aggregateWinnerId = this.aggregateWinnerId
        it.matchPhase = this.matchPhase

        it.isFavorite = this.isFavorite
        it.isNotificationsEnabled = this.isNotificationsEnabled
    }
}

/**
 * Extension function to return the minute or time text of the match, depending on [type]
 */
fun Match?.asFormattedMinute(type: Int = 0): String {
    // A null match gives an empty string. The minutes are computed up front and are 0 when there
    // is no stage start.
    if (this == null) return ""
    val minutes = this.calculateMinuteDifference()
    return when {
        // An unknown time wins over both status and type and shows "-".
        timeUnknown -> "-"
        // In date-time mode, a live match with startOfCurrentStage 0 has no stage start, so it
        // shows the live date format instead of period text. For finished matches, penalties are
        // checked before extra time, so a match with both shows the penalty label. Postponed and
        // suspended matches give "".
        type == Match.MATCH_DATE_TIME ->
            when {
                (this.isLive()) ->
                    if (this.startOfCurrentStage != 0L)  getMatchPeriodText(
                        this,
                        minutes
                    )
                    else dateFormatter.formatToLiveMatch(this.date)
                (this.isFinished()) ->
                    when {
                        this.endedAfterPenalties() ->
                            getAppString(R.string.afterpenaltys_abbreviation).uppercase(Locale.ROOT)

                        this.endedAfterExtraTime() ->
                            getAppString(R.string.extra_time).uppercase(Locale.ROOT)

                        else -> dateFormatter.formatToMatchResult(this.date).replace(".", "")
                    }

                (this.isCancelled()) -> dateFormatter.formatToMatchResult(this.date)
                (this.isFixture()) -> dateFormatter.formatToMatchFixture(this.date)
                else -> ""
            }
        else -> when (type) {
                // Any type other than the two constants falls through to the period text, using
                // the same minute count.
                Match.KICK_OFF_TIME -> dateFormatter.formatToKickoffTime(this.date)
                else -> getMatchPeriodText(this, minutes)
            }
    }
}

/**
 * Function to get matchperiodtext
 */
private fun getMatchPeriodText(match: Match, minutes: Int): String {
    // Periods 1–4 let asDisplayText format the minutes for that period, 5 is the penalty phase,
    // and 10–13 are rest periods. Any other period shows the raw minutes, for example period 7
    // with 95 minutes gives "95'".
    return when (match.periodId) {
        1, 2,
        3, 4
        -> minutes.asDisplayText(match.periodId)

        5 ->
            getAppString(R.string.penalty_phase_time_label).uppercase(Locale.ROOT)

        10, 11,
        12, 13 ->
            getAppString(R.string.rest_label).uppercase(Locale.ROOT)

        else -> "$minutes'"
    }
}

/**
 * Walks from the stage start through milliseconds and a calendar to a minute difference. A null at
 * any step, including a null match, gives 0.
 */
private fun Match?.calculateMinuteDifference(): Int {
    return this?.startOfCurrentStage?.toMilliSeconds()?.asCalendar()?.calculateMinuteDifference()
        ?.toInt() ?: 0
}

/**
 * Same chain as the Match version, but it reads the current value of the startOfCurrentStage flow.
 */
fun MatchStateFlow?.calculateMinuteDifference(): Int {
    return this?.startOfCurrentStage?.value?.toMilliSeconds()?.asCalendar()?.calculateMinuteDifference()
        ?.toInt() ?: 0
}

/**
 * Method that returns the correct status text
 *
 * Some status/phases are determined by different factors, in the case of a fixture, time of date is
 * used to determine when the match starts
 */
fun Match?.asDisplayTime(newsList: Boolean = false): String {
    // The order matters: timeUnknown is checked before any status. Live matches reuse
    // asFormattedMinute with its default type, while fixtures get a time string that depends on
    // newsList. A finished match without penalties or extra time shows no label.
    return when {
        this == null -> ""
        timeUnknown -> "-"
        this.isLive() -> this.asFormattedMinute()
        this.isFixture() -> getTimeString(this.date, newsList)
        this.isCancelled() -> getAppString(R.string.match_states_cancelled_abbreviation_label)
        this.isSuspended() -> getAppString(R.string.match_states_discontinued_abbreviation_label)
        this.isPostponed() -> getAppString(R.string.match_states_postponed_abbreviation_label)
        this.isFinished() -> {
            when {
                this.endedAfterPenalties() ->
                    getAppString(R.string.afterpenaltys_abbreviation).uppercase(Locale.ROOT)

                this.endedAfterExtraTime() ->
                    getAppString(R.string.extra_time).uppercase(Locale.ROOT)

                else -> ""
            }
        }

        else -> ""
    } ?: ""
}

/**
 * True if the favorite checkbox or the notification bell is shown for [type]
 */
fun Match?.showScoreLayout(type: Int): Boolean {
    return this != null && (showMatchFavCheckbox(type) || showMatchNotificationBellIcon(type))
}

/**
 * Uses the same test as showScoreLayout, so both are true or false together for a given match and
 * type.
 */
fun Match?.showActionLayout(type: Int): Boolean {
    return this != null && (showMatchFavCheckbox(type) || showMatchNotificationBellIcon(type))
}

/**
 * True if [type] is 1 or 3 and the match is neither finished nor cancelled
 */
fun Match?.showMatchFavCheckbox(type: Int = 3): Boolean {
    return this != null &&
            (type == 1 || type == 3) &&
            !this.isFinished() && !this.isCancelled()
}

/**
 * True if [type] is 2 and the match is neither finished nor cancelled
 */
fun Match?.showMatchNotificationBellIcon(type: Int = 3): Boolean {
    // The bell needs type 2 while the checkbox needs type 1 or 3, so for a given type at most one
    // of them is shown.
    return if (this == null) {
        false
    } else {
        type == 2 && !this.isFinished() && !this.isCancelled()
    }
}


/**
 * True if homescore and awayscore of the related match are not null.
 */
fun Match?.showRelatedMatchScore(): Boolean {
    return this != null && relatedMatchHomeScore != null && relatedMatchAwayScore != null
}


/**
 * The first matching rule wins. For example, a fixture with type 0 shows neither checkbox nor bell
 * and has no scores, so it gets 16dp. A postponed match with type 2 shows the bell, skips that
 * rule and, not being live, gets 0dp.
 */
fun Match?.minuteTextMarginEnd(type: Int): Dp {
    return if (this != null) {
        when {
            this.isSuspended() -> 10.dp
            this.isCancelled() -> 25.dp
            !this.displayScores() && !showScoreLayout(type) -> 16.dp
            this.isLive() || (this.isFinished() && this.endedAfterPenalties()) ||
                    (this.isFinished() && this.endedAfterExtraTime()) -> 8.dp
            else -> 0.dp
        }
    } else {
        0.dp
    }
}

/**
 * Reserves 30dp at the end only when neither the checkbox nor the bell is shown.
 */
fun Match?.adjustScoreLayoutMarginEnd(type: Int): Dp {
    return if (this != null)
        if (showActionLayout(type)) 0.dp else 30.dp
    else {
        0.dp
    }
}

/**
 * Status is taken from the raw _status integer (null becomes 0), not from the status string.
 * Fields that change during a match are wrapped in MutableStateFlow, other fields are passed as
 * they are, and init() is called on the result. A null match gives a default-constructed
 * MatchStateFlow.
 */
fun Match?.asMatchWithStateFlow(): MatchStateFlow {
    return this?.let {
        MatchStateFlow(
            id = it.id ?: "",
            week = it.week,
            stageName = it.stageName,
            date = it.date,
            home = it.home,
            away = it.away,
            relatedMatchId = it.relatedMatchId,
            matchCompetition = it.matchCompetition,
            status = MutableStateFlow(it._status ?: 0),
            humanReadableDate = it.humanReadableDate,
            timeUnknown = it.timeUnknown,
            homeScore = MutableStateFlow(it.homeScore),
            awayScore = MutableStateFlow(it.awayScore),
            periodId = it.periodId,
            odds = it.odds,
            startOfCurrentStage = MutableStateFlow(it.startOfCurrentStage),
            relatedMatchHomeScore = MutableStateFlow(it.relatedMatchHomeScore),
            relatedMatchAwayScore = MutableStateFlow(it.relatedMatchAwayScore),
            aggregateWinnerId = MutableStateFlow(it.aggregateWinnerId),
            staticData = MutableStateFlow(it.staticData),
            matchPhase = MutableStateFlow(it.matchPhase)
        ).init()
    } ?: kotlin.run {
        MatchStateFlow()
    }
}

/**
 * Converts each match in order, so the result has the same size and order as the input.
 */
fun List<Match>.asMatchWithStateFlowList(): List<MatchStateFlow> {
    val supportFeatureList = mutableListOf<MatchStateFlow>()
    this.forEach {
        supportFeatureList.add(it.asMatchWithStateFlow())
    }
    return supportFeatureList
}
