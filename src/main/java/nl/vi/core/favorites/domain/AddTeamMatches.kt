package nl.vi.core.favorites.domain

import java.util.concurrent.ConcurrentLinkedQueue

import nl.vi.extensions.asMatchWithStateFlowList
import nl.vi.model.match_v2.Match
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity

/**
 * [syncTeamMatches] - Stores the team's matches as favorite matches.
 *
 * @param[matches] The list of [Match] from the response.
 * @param[teamID] The team ID originally used for the request.
 *
 */
internal fun syncTeamMatches(matches: List<Match>,
                            teamID: String,
                            alertMatch: Boolean,
                            tempFavoriteMatchesList: ConcurrentLinkedQueue<MatchFavoriteEntity>) {

    /* Add to database in bulk */
    val databaseMatchList = mutableListOf<MatchFavoriteEntity>()

    // Known entities are updated one at a time; new ones are collected and inserted together after
    // the loop.
    matches.forEach { match ->
        tempFavoriteMatchesList.asSequence()
                .filter(MatchIdMatcher(match))
                .firstOrNull()?.let { match ->
                    if (match.teamID.isBlank()) {
                        // Claims an unowned entity for this team, so the next check sees equal IDs
                        // and leaves teamIDB untouched.
                        match.teamID = teamID
                    }
                    /* Match already belongs to another team, so store this team as the second one */
                    if (match.teamID.isNotBlank() &&
                            match.teamID != teamID &&
                            match.teamIDB.isBlank()) {
                        // Only one second team is recorded; a third team leaves teamIDB unchanged.
                        match.teamIDB = teamID
                    }
                    // The latest team's alert setting wins, even for a match shared with another
                    // team.
                    match.notification = alertMatch
                    FavoriteModule.viDatabaseHandler.updateMatchFavorite(match)
                } ?: kotlin.run {
                    // Matches without an ID are not added to the database list.
                    match.id?.let {
                        val favoriteMatch = MatchFavoriteEntity(
                                matchID = it,
                                teamID = teamID,
                                matchFavorite = true,
                                notification = alertMatch)

                        /* Update MatchFavoriteEntity list */
                        databaseMatchList.add(favoriteMatch)
                    }
                }
    }

    databaseMatchList.let {
        FavoriteModule.viDatabaseHandler.addFavoriteMatches(it)
    }
    FavoriteModule.myViDatabase.addTeamMatches(teamID,
            alertMatch,
            matches.asMatchWithStateFlowList())
}
