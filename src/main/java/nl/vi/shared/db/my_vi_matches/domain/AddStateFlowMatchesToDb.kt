/*
 * Splits incoming state flows by whether their id already appears in the handler's allMyViMatches,
 * sends the known ones to updateMatches, and adds the rest only from that call's completion
 * callback, so updates are started before any insert.
 */
package nl.vi.shared.db.my_vi_matches.domain

import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

fun addStateFlowMatchesToDb(matches: List<MatchStateFlow>) {
    MyViMatchesRoomDatabaseHandler.myViMatchesDao.let {
        if (it != null) {
            val newMatches = mutableListOf<MatchStateFlow>()
            val teamMatchesToUpdate = mutableListOf<MatchStateFlow>()

            // Matches already stored get updated, the others are inserted once the update is done
            matches.forEach { match ->
                if (MyViMatchesRoomDatabaseHandler.allMyViMatches.any { teamMatch -> teamMatch.id == match.id }) {
                    teamMatchesToUpdate.add(match)
                }
                else {
                    newMatches.add(match)
                }
            }

            // Called even when teamMatchesToUpdate is empty; new flows are added only when
            // updateMatches runs this callback.
            MyViMatchesRoomDatabaseHandler.updateMatches(teamMatchesToUpdate) {
                MyViMatchesRoomDatabaseHandler.addMatchStateFlows(newMatches)
            }
        }
        else {
            MyViMatchesRoomDatabaseHandler.log("Unable to add state flow matches to my vi matches db, cause: my VI DAO is null")
        }
    }
}
