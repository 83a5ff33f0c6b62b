/*
 * Marks matches, competitions and teams as favorites by checking them against favorite lists kept
 * in preferences and favorite match records in the local database. The team and competition lists
 * are read from preferences again on every call, and an empty object stands in when nothing is
 * stored. setMatchFavoriteState first copies each favorite competition's showMatchesInMyVi onto
 * the stored match records, then sets flags on each match and passes it to the My Vi repository.
 * favoriteTeams is filled only while setMatchFavoriteState runs, so that showMatchInMy can read
 * it.
 */
package nl.vi.shared.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import nl.vi.application.AppDatabases
import nl.vi.application.AppUtilities
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.competition.CompetitionSection
import nl.vi.model.favorites.CompetitionFavorite
import nl.vi.model.favorites.TeamFavorite
import nl.vi.model.match_v2.Match
import nl.vi.model.team.Team
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.util.PrefUtils
import repositories.ViRepositories

/**
 * This class holds favorite teams and competitions to manage and handle user favorites
 */
object FavoritesRepository : ObjectLogger(),ViRepositories,AppUtilities,AppDatabases {
    private const val favoriteTeamKey = "favorite_team"
    private const val favoriteCompetitionKey = "favorite_tournament"
    /**
     * The same value is also returned by getFavoriteMatchNotificationKey.
     */
    internal const val favoriteMatchNotificationKey = "match_notification"

    /**
     * Set at the start of setMatchFavoriteState and cleared at its end; showMatchInMy returns
     * false whenever this is null.
     */
    private var favoriteTeams : TeamFavorite? = null
    internal var isUpdatingLiveData = false

    fun setMatchFavoriteState(matches: List<Match>): List<Match> {
        updateFavoriteCompetition(matches)
        // Built once per call and holding only ids, so each match is checked against the same
        // snapshot of notification-enabled records.
        val notificationList = viDatabaseHandler.getAllFavoriteMatches().asSequence().filter { it.notification }.map {
            it.matchID
        }.toList()
        val competitionFavorites = getFavoriteCompetitionItems().favoriteItems
        favoriteTeams = getFavoriteTeamItems()
        for (match in matches) {
            match.id?.let { id ->
                viDatabaseHandler.getFavoriteMatch(id)?.apply {
                    // A stored match counts as favorite if either flag is set; showInMyVi may just
                    // have been rewritten by updateFavoriteCompetition above.
                    match.isFavorite = this.matchFavorite || this.showInMyVi
                    match.isNotificationsEnabled = notificationList.contains(id)
                    myViRepository.updateMatchFavoriteAndNotification(match)
                }?:run {
                    // No stored record means not a favorite, but the notification flag is still
                    // taken from the snapshot.
                    match.isFavorite = false
                    match.isNotificationsEnabled = notificationList.contains(id)
                    myViRepository.updateMatchFavoriteAndNotification(match)
                }
                // Ending the let with Unit keeps its result non-null, so the outer elvis branch
                // runs only when match.id is null.
                Unit
            } ?:run {
                // With no favorite competitions this block does not run, so a match without an id
                // keeps its flags and is not passed to the My Vi repository.
                if (competitionFavorites.isNotEmpty()) {
                    // A match is favorite if its competition is favorited, or if a favorite team
                    // plays in it and that team allows showing its matches.
                    match.isFavorite =
                        competitionFavorites.any { it.competitionID == match.matchCompetition.id } || showMatchInMy(
                            match
                        )

                    match.isNotificationsEnabled = notificationList.contains(match.id)

                    myViRepository.updateMatchFavoriteAndNotification(match)
                }
            }
        }
        updateFavoriteMatchLiveDataState()
        favoriteTeams = null
        return matches
    }

    /**
     * For example, with competition C favorited and showMatchesInMyVi true, a match in C whose id
     * has a stored record gets showInMyVi set to true and saved; matches with no id or no record
     * are skipped.
     */
    private fun updateFavoriteCompetition(matches: List<Match>) {
        val competitionFavorites = getFavoriteCompetitionItems()
        for (match in matches) {
            for (competition in competitionFavorites.favoriteItems) {
                if (competition.competitionID == match.matchCompetition.id) {
                    match.id?.let {
                        viDatabaseHandler.getFavoriteMatch(it)?.apply {
                            this.showInMyVi = competition.showMatchesInMyVi
                            viDatabaseHandler.updateShowInMyVi(this)
                        }
                    }
                }
            }
        }
    }

    private fun updateFavoriteMatchLiveDataState() {
        // The flag is set before launching and cleared inside the coroutine on
        // Dispatchers.Default, so calls made while it is still pending launch nothing new.
        if (!isUpdatingLiveData) {
            isUpdatingLiveData = true
            CoroutineScope(Dispatchers.Default).launch {
                isUpdatingLiveData = false
            }
        }
    }

    fun setCompetitionFavoriteState(competitions: List<CompetitionItem>) :List<CompetitionItem> {

        val competitionFavorite = getFavoriteCompetitionItems().favoriteItems
        for (item in competitions) {
            // Mutates the given items; an item is favorite only if its id equals some favorite
            // competitionID.
            item.isFavorite = competitionFavorite.any { it.competitionID == item.id }
        }
        updateFavoriteMatchLiveDataState()
        return competitions
    }

    fun refineCompetitionList(competitionSections: ArrayList<CompetitionSection>): ArrayList<CompetitionSection> {
        val competitionFavorite = getFavoriteCompetitionItems().favoriteItems
        competitionSections.forEach { section ->
            section.competitions.forEach { competition ->
                competition.isFavorite = false
                competitionFavorite.forEach {
                    if (it.competitionID == competition.id) {
                        competition.isFavorite = true
                    }
                }
            }
        }
        return competitionSections
    }

    /**
     * Mutates and returns the same list instance.
     */
    fun refineTeamList(teamList: ArrayList<Team>): ArrayList<Team> {
        val favorites = getFavoriteTeamItems().favoriteItems
        teamList.forEach {team->
            team.isFavorite = favorites.any { it.teamID == team.id }
        }
        return teamList
    }

    /**
     * Unlike the overload above, this copies the mutated teams into a new ArrayList.
     */
    fun refineTeamList(teamList: List<Team>): ArrayList<Team> {
        val favorites = getFavoriteTeamItems().favoriteItems
        val returnArray = ArrayList<Team>()
        teamList.forEach {team->
            team.isFavorite = favorites.any { it.teamID == team.id }
            returnArray.add(team)
        }
        return returnArray
    }

    fun isFavoriteTeam(teamID: String?): Boolean {
        val favoriteTeamItems = getFavoriteTeamItems()
        // Preferences are read even when the id is null; a null id always gives false.
        if (teamID == null) return false
        return favoriteTeamItems.favoriteItems.any { it.teamID == teamID }
    }

    fun isFavoriteCompetition(competitionID: String?): Boolean {
        // A null id is compared as is, so it matches only a favorite whose competitionID is also
        // null.
        return getFavoriteCompetitionItems().favoriteItems.any { it.competitionID == competitionID }
    }

    fun getFavoriteMatchesFromMatchRepo(): ArrayList<Match> {
        val matches = ArrayList<Match>()
        val fav = getFavoriteCompetitionItems().favoriteItems
        matchRepository.getAllMatchesList().forEach {
            // Team favorites are not considered here; only favorited competitions with
            // showMatchesInMyVi set add their matches.
            if (fav.any { item-> item.competitionID == it.matchCompetition.id  && item.showMatchesInMyVi}) {
                matches.add(it)
            }
        }
        return matches
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    suspend fun getFavoriteTeams(): Flow<ArrayList<Team>> {
        // Favorites are read when the flow is created, not when it is collected
        val favoriteTeamItem = getFavoriteTeamItems()
        return flow {
            coroutineScope {
                val teamRepository = this@FavoritesRepository.teamRepository
                // The flow emits once, with all favorite teams fetched in a single getTeams call.
                val teamIds = favoriteTeamItem.favoriteItems.map { it.teamID }
                emit(teamRepository.getTeams(teamIds))
            }
        }
    }

    private fun showMatchInMy(match: Match): Boolean {
        favoriteTeams?.let { teams ->
            if (teams.favoriteItems.any { it.teamID == match.home.id || it.teamID == match.away.id }) {
                // When both teams are favorites, the setting comes from whichever appears first in
                // favoriteItems, not from the home team.
                return teams.favoriteItems.filter { it.teamID == match.home.id || it.teamID == match.away.id }
                    .toList()[0].showMatchesInVi
            }
        }
        return false
    }

    /**
     * Callers never get null: a missing preference yields an empty TeamFavorite.
     */
    fun getFavoriteTeamItems() = PrefUtils.getObjectPref(favoriteTeamKey, TeamFavorite::class.java) as TeamFavorite? ?: TeamFavorite()


    fun getFavoriteCompetitionItems() = PrefUtils.getObjectPref(favoriteCompetitionKey, CompetitionFavorite::class.java) as CompetitionFavorite? ?: CompetitionFavorite()

    fun getFavoriteMatchNotificationKey(): String {
        return favoriteMatchNotificationKey
    }
}
