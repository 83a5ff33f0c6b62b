/*
 * Turns a match detail response into the models the match detail screen shows: goal scorers per
 * team, an ordered event timeline, statistics, lineups and match info. Each nullable-receiver
 * converter returns its model's default constructor when the response is null. The two aggregate
 * builders call the smaller converters on the same response. So asMatchEvents, which writes the
 * penalty score text and stage types onto event objects, runs again each time an aggregate is
 * built.
 */
package nl.vi.extensions

import java.util.ArrayList

import kotlinx.coroutines.flow.MutableStateFlow

import nl.vi.feature.matchDetail.data.MatchDetailData
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.MatchEventData
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.MatchEvents
import nl.vi.feature.stats.match.detail.compose.blocks.goal_scored_block.GoalScoredDataSet
import nl.vi.feature.stats.match.detail.compose.blocks.match_info_block.MatchInfoDataSet
import nl.vi.feature.stats.match.detail.compose.custom_cells.match_stats_data.MatchStatsData
import nl.vi.feature.stats.match.detail.compose.model.MatchDetailMutableData
import nl.vi.model.match_v2.constant.StageBound
import nl.vi.model.match_v2.detail.MatchDetailResponse
import nl.vi.model.match_v2.event.Event
import nl.vi.model.match_v2.event.EventType
import nl.vi.model.match_v2.formation.FormationPlayerSet
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

/**
 * Goals are split by comparing teamId with the home and away ids, so a goal whose teamId matches
 * neither team appears in neither list.
 */
fun MatchDetailResponse?.asGoalScoredDataSet(): GoalScoredDataSet {
    this?.let {
        val allEvents = it.matchDetail.events
        val homeTeam = it.home
        val awayTeam = it.away

        val goalEvents = allEvents
            .asSequence()
            .filter { event ->
                // Events of type 1, skipping goal type 3
                event.eventType == EventType.GOAL && event.goalType != 3
            }
            .map { goalEventFound ->
                if (goalEventFound.isOwnGoal) {
                    // An own goal is credited to the other side: an own goal carrying the home id
                    // is given the away id, so it counts in the away list.
                    val opponentTeamID = if (goalEventFound.teamId == homeTeam.id)
                        awayTeam.id
                    else
                        homeTeam.id
                    goalEventFound.updateTeamID(opponentTeamID)
                }
                goalEventFound
            }
            .toList()

        // The sequence above is forced once by toList, so the own-goal mapping runs a single time
        // before both team filters read goalEvents.
        return GoalScoredDataSet(
            homeTeamGoalScorer = goalEvents
                .asSequence()
                .filter { event ->
                    event.teamId == homeTeam.id
                }
                .toList(),
            awayTeamGoalScorer = goalEvents
                .asSequence()
                .filter { event ->
                    event.teamId == awayTeam.id
                }
                .toList()
        )
    }
    return GoalScoredDataSet()
}

/**
 * Builds the timeline in two passes. The first pass writes the running shootout score onto penalty
 * events. The second pass maps the refined events to rows, and the first matching branch of the
 * when wins. Afterwards, a finished match may get a leading row.
 */
fun MatchDetailResponse?.asMatchEvents(): MatchEvents {
    this?.let {data ->
        val eventList = arrayListOf<Event>()
        // eventList is a new list, but it holds the same event objects, so the score text set
        // below is written onto the response's events.
        eventList.addAll(data.matchDetail.events)
        val match = data.toMatch()
        val homeTeamMutable = data.home

        val uiData = arrayListOf<MatchEventData>()
        val penalties = eventList.asSequence().filter { event -> event.isPenaltyShootout }.toList()
        val isPenaltyShootout = penalties.isNotEmpty()
        if (isPenaltyShootout){
            var homeScore = 0
            var awayScore = 0
            // Each kick gets the score after it, missed kicks included. For example, a home goal,
            // an away miss and an away goal give "1 - 0", "1 - 0" and "1 - 1". Any teamId other
            // than the home id counts for the away side.
            penalties.forEach { penaltyEventFound ->
                if (penaltyEventFound.scored) {
                    if (penaltyEventFound.teamId == homeTeamMutable.id) {
                        homeScore += 1
                    }
                    else {
                        awayScore += 1
                    }
                }
                penaltyEventFound.penaltyShootoutScoreText = "$homeScore - $awayScore"
            }
        }
        val refinedEvents = data.matchDetail.events.asRefinedEventList()
        // Starts one past the highest stage type of type 5 events with bound 1
        var mutableStageType = (refinedEvents
            .asSequence()
            .filter { event -> event.eventType == EventType.STAGE && event.bound == StageBound.START }
            .map { it.stageType }
            .toList()
            .maxOrNull() ?: 0) + 1
        // A STAGE event with bound END resets mutableStageType to its own stageType.
        // Substitutions, goals and cards that follow are stamped with that value. For example,
        // with START stages 1 and 2, events before the first END get 3.
        refinedEvents.forEach { event ->
            if (event.eventType == EventType.STAGE && event.bound == StageBound.END) {
                mutableStageType = event.stageType
            }
            when {
                // Branch order matters: an event that is both a period start and a period end only
                // produces a PeriodStart row.
                event.isPeriodStartEvent -> {
                    uiData.add(MatchEventData.PeriodStart(event))
                }
                event.isEndOfFirstHalf -> {
                    // The empty-half check looks at the full unrefined copy. With no first-half
                    // event, a PeriodEmpty row follows the PeriodEnd.
                    if (!eventList.containsFirstHalfEvent()){
                        uiData.add(MatchEventData.PeriodEnd)
                        uiData.add(MatchEventData.PeriodEmpty)
                    }
                    else {
                        uiData.add(MatchEventData.PeriodEnd)
                    }
                }
                // End of second extra time yields a start row and an end row together.
                event.isEndOfSecondExtraTime -> {
                    uiData.add(MatchEventData.PeriodStart(event))
                    uiData.add(MatchEventData.PeriodEnd)
                }
                event.isPeriodEndEvent -> {
                    // Every other period end is checked against second-half events only, whichever
                    // period it closes.
                    if (!eventList.containsSecondHalfEvent()){
                        uiData.add(MatchEventData.PeriodEnd)
                        uiData.add(MatchEventData.PeriodEmpty)
                    }
                    else {
                        uiData.add(MatchEventData.PeriodEnd)
                    }
                }
                event.isSubstitution -> {
                    event.stageType = mutableStageType
                    // The home test uses the id from toMatch(); any other teamId goes to the away
                    // row.
                    if (event.teamId == match.home.id) {
                        uiData.add(MatchEventData.SubstitutionHomeTeam(event))
                    } else {
                        uiData.add(MatchEventData.SubstitutionAwayTeam(event))
                    }
                }
                // This is checked before isGoalRelated, so a shootout kick that is also
                // goal-related becomes a penalty row, not a goal row.
                event.isPenaltyShootout -> {
                    uiData.add(
                        if (event.teamId == match.home.id)
                            MatchEventData.PenaltyHome(event)
                        else
                            MatchEventData.PenaltyAway(event)
                    )
                }
                event.isGoalRelated -> {
                    event.stageType = mutableStageType
                    if (event.teamId == match.home.id) {
                        uiData.add(MatchEventData.GoalHome(event))
                    } else {
                        uiData.add(MatchEventData.GoalAway(event))
                    }
                }
                event.isCardRelated -> {
                    event.stageType = mutableStageType
                    if (event.teamId == match.home.id) {
                        uiData.add(MatchEventData.CardHome(event))
                    } else {
                        uiData.add(MatchEventData.CardAway(event))
                    }
                }
                // Unknown events become PeriodEmpty rows. Events matching no branch add nothing.
                event.isUnknown -> {
                    uiData.add(MatchEventData.PeriodEmpty)
                }
                else -> {
                    // Nothing
                }
            }
        }

        // Make sure this is not a live match
        if (!match.isLive()){
            if (isPenaltyShootout){
                // For a finished shootout match with at least 3 rows, PeriodEnd is prepended
                // unless row 1 is already PeriodEnd. Lists shorter than 3 are left unchanged.
                if (uiData.size >= 3 && uiData[1] !is MatchEventData.PeriodEnd){
                    uiData.add(0, MatchEventData.PeriodEnd)
                }
            }
            else {
                // Without a shootout, MatchEnd is prepended only when row 2 is neither MatchEnd
                // nor PeriodEnd.
                if (uiData.size >= 3 && uiData[2] !is MatchEventData.MatchEnd && uiData[2] !is MatchEventData.PeriodEnd){
                    uiData.add(0, MatchEventData.MatchEnd)
                }
            }
        }

        return MatchEvents(uiData)
    }
    return MatchEvents()
}

fun MatchDetailResponse?.asMatchStats(): MatchStatsData {
    this?.let {
        // Statistics are passed through without filtering.
        return MatchStatsData(it.matchDetail.statistics)
    }
    return MatchStatsData()
}

fun MatchDetailResponse?.asMatchLineUp(): FormationPlayerSet {
    this?.let {
        val matchDetail = it.matchDetail
        return FormationPlayerSet(
            startingPlayersHomeTeam = matchDetail.homeStartingPlayers,
            startingPlayersAwayTeam = matchDetail.awayStartingPlayers,
            benchPlayersHomeTeam = matchDetail.homeBenchPlayers,
            benchPlayersAwayTeam = matchDetail.awayBenchPlayers
        )
    }
    return FormationPlayerSet()
}

/**
 * Only the competition id gets a fallback (orEmpty); the other fields are copied as they are,
 * nullable or not.
 */
fun MatchDetailResponse?.asMatchInfo(): MatchInfoDataSet {
    this?.let {
        return MatchInfoDataSet(
            competitionID = it.competition.id.orEmpty(),
            competitionName = it.competition.name,
            venueName = it.matchDetail.venueName,
            attendance = it.matchDetail.attendance,
            refereeName = it.matchDetail.refereeName
        )
    }
    return MatchInfoDataSet()
}

// Return mutable model
fun MatchDetailResponse?.asMutableMatchDetailData(): MatchDetailMutableData {
    this?.let {
        val match = it.toMatch()
        return MatchDetailMutableData(
            id = match.id.orEmpty(),
            homeTeam = match.home,
            awayTeam = match.away,
            date = match.date,
            stageName = match.stageName,
            homeScore = match.homeScore,
            awayScore = match.awayScore,
            match = match,
            competition = match.matchCompetition,
            status = match.toStatusIntValue(),
            minute = match.minute,
            periodID = match.periodId,
            startOfCurrentStage = it.startOfCurrentStage,
            matchPhase = match.matchPhase,
            oddsList = ArrayList(match.odds),
            statistics = asMatchStats(),
            lineup = asMatchLineUp(),
            matchInfo = asMatchInfo(),
            goalScoredDataSet = asGoalScoredDataSet(),
            events = asMatchEvents()
        )
    }
    return MatchDetailMutableData()
}

/**
 * Score, status, stage start and match phase are wrapped in MutableStateFlow so they can be
 * updated later. The other fields are plain copies. The value returned is the result of init(),
 * not the bare constructor.
 */
fun MatchDetailResponse.asMatchStateFlow(): MatchStateFlow {
    return MatchStateFlow(
        id = this.id.orEmpty(),
        stageName = this.stageName,
        date = this.date,
        home = this.home,
        away = this.away,
        homeScore = MutableStateFlow(this.homeScore),
        awayScore = MutableStateFlow(this.awayScore),
        matchCompetition = this.competition,
        status = MutableStateFlow(this.status),
        odds = this.odds,
        periodId = this.periodId,
        startOfCurrentStage = MutableStateFlow(this.startOfCurrentStage),
        matchPhase = MutableStateFlow(this.matchPhase),
        homeExpectedGoals = this.homeExpectedGoals,
        awayExpectedGoals = this.awayExpectedGoals
    ).init()
}

/**
 * The receiver is non-null, so every nullable converter called here returns data built from this
 * response. The response's error is copied as is.
 */
fun MatchDetailResponse.asMatchDetailData(): MatchDetailData {
    return MatchDetailData(
        match = asMatchStateFlow(),
        goals = this.asGoalScoredDataSet(),
        matchEvent = this.asMatchEvents(),
        matchStats =  this.asMatchStats(),
        matchLineup = this.asMatchLineUp(),
        matchInfo = this.asMatchInfo(),
        error = this.error
    )
}
