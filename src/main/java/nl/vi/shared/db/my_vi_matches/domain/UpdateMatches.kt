/*
 * Merges fresh match state into the stored my vi matches on an IO coroutine. Each incoming match
 * is paired by id with a stored row, copied with the incoming schedule, status and score fields,
 * and queued as an update task on the handler's shared task list, which is run after each
 * addition. Incoming matches with no stored counterpart are skipped. The caller's callback marks
 * completion.
 */
package nl.vi.shared.db.my_vi_matches.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.model.db.DatabaseTask
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

fun updateMatches(
    onTaskCompleted: () -> Unit,
    matches: List<MatchStateFlow>
) = CoroutineScope(Dispatchers.IO).launch {
    val allMyViMatches = MyViMatchesRoomDatabaseHandler.allMyViMatches

    // An empty store leaves nothing to pair with, so the callback fires at once.
    if (allMyViMatches.isEmpty()) {
        MyViMatchesRoomDatabaseHandler.log("Unable to update matches to my vi matches db, cause: unable to retrieve all matches from my vi database")
        onTaskCompleted()
        return@launch
    }

    matches.forEachIndexed { index, matchAdditionalInfo ->
        allMyViMatches.find {
            it.id == matchAdditionalInfo.id
        }?.copy(
            _week = matchAdditionalInfo.week,
            stageName = matchAdditionalInfo.stageName,
            date = matchAdditionalInfo.date,
            status = matchAdditionalInfo.status.value,
            humanReadableDate = matchAdditionalInfo.humanReadableDate,
            timeUnknown = matchAdditionalInfo.timeUnknown,
            homeScore = matchAdditionalInfo.homeScore.value ?: 0,
            awayScore = matchAdditionalInfo.awayScore.value ?: 0,
            periodId = matchAdditionalInfo.periodId,
            startOfCurrentStage = matchAdditionalInfo.startOfCurrentStage.value ?: 0L,
            relatedMatchHomeScore = matchAdditionalInfo.relatedMatchHomeScore.value ?: 0,
            relatedMatchAwayScore = matchAdditionalInfo.relatedMatchAwayScore.value ?: 0,
            aggregateWinnerId = matchAdditionalInfo.aggregateWinnerId.value ?: "",
            matchPhase = matchAdditionalInfo.matchPhase.value
        )?.let {
            MyViMatchesRoomDatabaseHandler.taskList.add(
                DatabaseTask("update", it)
            )
            MyViMatchesRoomDatabaseHandler.performTask()
        }
        if (index == matches.lastIndex)
            onTaskCompleted()
    }
}
