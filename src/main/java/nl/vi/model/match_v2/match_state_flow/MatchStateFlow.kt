/*
 * Holds one match's data, with the live fields kept in state flows so observers see score, status,
 * stage and minute changes. The raw status and period id go through observable delegates that turn
 * each assignment into a MatchStatus or MatchStage flow value. Call init once after construction
 * to run those delegates on the constructor values and fill the minute text. After that,
 * updateData applies each non-null field of a MatchLiveEvent, setting the phase before the status
 * because the status is built from the phase at that moment.
 */
package nl.vi.model.match_v2.match_state_flow

import androidx.compose.runtime.derivedStateOf
import java.io.Serializable
import java.util.Calendar
import java.util.Date
import kotlin.LazyThreadSafetyMode.PUBLICATION
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.vi.compose.util.matchRepositoryV2
import nl.vi.extensions.isToday
import nl.vi.model.betting.OddSet
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.match_v2.match_state_flow.match_display_date_time.MatchDisplayDateDelegate
import nl.vi.model.match_v2.match_state_flow.match_live_event.MatchLiveEvent
import nl.vi.model.match_v2.match_state_flow.match_period.MatchStage
import nl.vi.model.match_v2.match_state_flow.match_status.MatchStatus
import nl.vi.model.match_v2.match_state_flow.match_status.MatchStatusDelegate
import nl.vi.model.team.Team
import nl.vi.shared.util.DateUtil

/**
 * As a data class, copy() passes the same MutableStateFlow objects to the new instance, so a copy
 * and its source share live scores, status and flags. The date is in seconds, as dateInstance
 * shows.
 */
data class MatchStateFlow(
    @JvmField val id: String = "",
    @JvmField val week: Int = 0,
    @JvmField val stageName: String = "",
    @JvmField val date: Long = 0L,
    @JvmField val home: Team = Team(),
    @JvmField val away: Team = Team(),
    @JvmField val relatedMatchId: String = "",
    @JvmField val matchCompetition: MatchCompetition = MatchCompetition(),
    @JvmField val status: MutableStateFlow<Int> = MutableStateFlow(0),
    @JvmField val humanReadableDate: String = "",
    @JvmField val timeUnknown: Boolean = false,
    private var _alternateBackground: Boolean = false,
    @JvmField val homeScore: MutableStateFlow<Int?> = MutableStateFlow(0),
    @JvmField val awayScore: MutableStateFlow<Int?> = MutableStateFlow(0),
    val periodId: Int = 0,
    @JvmField val odds: List<OddSet> = emptyList(),
    @JvmField val startOfCurrentStage: MutableStateFlow<Long?> = MutableStateFlow(0),
    @JvmField val relatedMatchHomeScore: MutableStateFlow<Int?> = MutableStateFlow(null),
    @JvmField val relatedMatchAwayScore: MutableStateFlow<Int?> = MutableStateFlow(null),
    val homeExpectedGoals: Float? = null,
    val awayExpectedGoals: Float? = null,
    @JvmField val aggregateWinnerId: MutableStateFlow<String?> = MutableStateFlow(""),
    @JvmField val staticData: MutableStateFlow<Boolean?> = MutableStateFlow(false),
    @JvmField val matchPhase: MutableStateFlow<Int> = MutableStateFlow(0),
    @JvmField val isFavorite: MutableStateFlow<Boolean?> = MutableStateFlow(false),
    @JvmField val isNotificationsEnabled: MutableStateFlow<Boolean?> = MutableStateFlow(false),
) : Serializable {

    // Assigning here, and not the initial 0, fires the callback. The status is built from
    // matchPhase as it stands at that moment, so updateData sets a phase in the same event first.
    private var internalMatchStatus: Int by Delegates.observable(0) { _, _, newValue ->
        val status by MatchStatusDelegate(newValue, matchPhase.value)
        // The delegate is read here once, so the flow gets the status for this phase and status
        // pair; a later phase change alone does not update it.
        _matchStatus.value = status
    }

    // Maps the raw period id onto a match stage
    private var internalMatchPeriod: Int by Delegates.observable(periodId) { _, _, newValue ->
        _matchPeriod.value = when (newValue) {
            // Codes 1 to 5 are play stages, 10 to 13 are breaks, 16 is not started and 14 is
            // finished. Any other code, including the default 0, gives Unknown.
            1 -> MatchStage.FirstHalf
            2 -> MatchStage.SecondHalf
            3 -> MatchStage.FirstExtraHalf
            4 -> MatchStage.SecondExtraHalf
            5 -> MatchStage.Penalties
            16 -> MatchStage.NotStarted
            10 -> MatchStage.FirstBreak
            11 -> MatchStage.SecondBreak
            12 -> MatchStage.ThirdBreak
            13 -> MatchStage.ForthBreak
            14 -> MatchStage.Finished
            else -> MatchStage.Unknown
        }
    }

    val displayTime: String by MatchDisplayDateDelegate(this, false, MatchDisplayDateDelegate.MATCH_DATE_TIME)

    val matchDetailDisplayTime: String by MatchDisplayDateDelegate(
        this,
        true, MatchDisplayDateDelegate.MATCH_DATE_TIME
    )

    // Holds text, not a number. It is set from displayTime by init, by updateMinute and by
    // updateData when the event asks for it.
    private val _minute = MutableStateFlow("0")
    val minute: StateFlow<String>
        get() = _minute.asStateFlow()

    // Converts seconds to milliseconds, so a date of 60 gives 60000 ms after the epoch.
    val dateInstance: Date get() = Calendar.getInstance().also { it.timeInMillis = date * 1000L }.time

    // Computed once per instance; with PUBLICATION, racing threads may each compute it, but only
    // one result is kept.
    val matchTitle: String by lazy(PUBLICATION) { "${home.name} - ${away.name}" }

    val matchHeaderDateLabel: String by lazy(PUBLICATION) { DateUtil.getMatchDateHeader(date) }

    val kickOffDisplayTime: String by MatchDisplayDateDelegate(this, false, MatchDisplayDateDelegate.KICK_OFF_TIME)

    // Starts from the repository's copy of this match, if there is one
    private val _matchStatus: MutableStateFlow<MatchStatus> = MutableStateFlow(derivedStateOf {
        // The derived state is read at once, so this is a snapshot taken during construction, not
        // a live link. It is a linear scan of allMatches, and the first match with this id wins.
        matchRepositoryV2.allMatches.asSequence().filter { it.id == id }.firstOrNull()
            ?.matchStatus?.value ?: MatchStatus.Unknown
    }.value)
    private val _matchPeriod: MutableStateFlow<MatchStage> = MutableStateFlow(derivedStateOf {
        matchRepositoryV2.allMatches.asSequence().filter { it.id == id }.firstOrNull()
            ?.matchPeriod?.value ?: MatchStage.Unknown
    }.value)

    // Empty when the match date is today; otherwise a new delegate is built and read on each
    // access.
    val bettingDisplayTime: String
        get() = if (date.isToday()) "" else {
            val displayTime by MatchDisplayDateDelegate(
                this, false,
                MatchDisplayDateDelegate.MATCH_DATE_TIME
            )
            displayTime
        }

    var alternateBackground: Boolean
        get() = _alternateBackground
        set(alternate) {
            _alternateBackground = alternate
        }

    fun isEmpty(): Boolean = id.isEmpty()
    val matchStatus: StateFlow<MatchStatus> get() = _matchStatus.asStateFlow()
    val matchPeriod: StateFlow<MatchStage> get() = _matchPeriod.asStateFlow()
    // True only for the Playing and Fixture statuses; every other status, Unknown included, gives
    // false.
    fun isFixturedOrLive(): Boolean = (matchStatus.value) is MatchStatus.Playing || (matchStatus.value) is MatchStatus.Fixture

    fun updateMinute() {
        val min = displayTime
        _minute.value = min
    }

    // Observable delegates fire on every assignment, even when the value is unchanged, so these
    // lines push the status and stage into their flows. Returns this for chaining.
    fun init(): MatchStateFlow {
        internalMatchStatus = status.value
        internalMatchPeriod = periodId
        val min = displayTime
        _minute.value = min
        return this
    }

    // Fields that are null in the event leave the current values untouched.
    fun updateData(matchLiveEvent: MatchLiveEvent) {
        matchLiveEvent.matchPhase?.let { matchPhase.value = it }
        matchLiveEvent.status?.let { internalMatchStatus = it }
        matchLiveEvent.homeScore?.let { homeScore.value = it }
        matchLiveEvent.awayScore?.let { awayScore.value = it }
        if (matchLiveEvent.periodId != null) internalMatchPeriod = matchLiveEvent.periodId
        matchLiveEvent.startOfCurrentStage?.let { startOfCurrentStage.value = it }
        matchLiveEvent.relatedMatchHomeScore?.let { relatedMatchHomeScore.value = it }
        matchLiveEvent.relatedMatchAwayScore?.let { relatedMatchAwayScore.value = it }
        matchLiveEvent.aggregateWinnerId?.let { aggregateWinnerId.value = it }
        matchLiveEvent.staticData?.let { staticData.value = it }
        // Any non-null value triggers the recompute; the value itself is not used.
        matchLiveEvent.updateMinute?.let { _minute.value = displayTime }
        matchLiveEvent.isFavorite?.let { isFavorite.value = it }
        matchLiveEvent.notificationEnabled?.let { isNotificationsEnabled.value = it }
    }

}
