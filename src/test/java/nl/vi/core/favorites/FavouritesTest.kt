package nl.vi.core.favorites

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nl.vi.core.favorites.domain.FavoriteModule
import nl.vi.core.favorites.domain.observeFavoriteMatchesEntitiesJob
import nl.vi.core.notification.SnsServiceHost
import nl.vi.core.notification.domain.SnsHandler
import nl.vi.model.db.DatabaseTask
import nl.vi.model.team.Team
import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity
import nl.vi.shared.db.my_vi_matches.data.MyViMatch
import nl.vi.shared.db.my_vi_matches.domain.MyViMatchesRoomDatabaseHandler
import nl.vi.shared.db.my_vi_matches.domain.performNextTask
import nl.vi.shared.module.preference.AppPrefDataStore
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Follow and unfollow as the favourite bottom sheet does: kept in the data store, push subscription on the server. */
@RunWith(RobolectricTestRunner::class)
class FavouritesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Test
    fun followAndUnfollowTeamAndMatch() {
        val arn = SnsServiceHost.newToken("fcm-token-favourites")
        val team = Team().apply { id = "tm-ams" }
        // Each helper reads current state on every call, so the polls below see later updates. A
        // missing registration or array reads as an empty list.
        fun teamMatches() = SnsServiceHost.device(arn)?.getAsJsonArray("teamMatches")?.map { it.asString } ?: emptyList()
        fun storedTeams() = runBlocking { AppPrefDataStore.readString("favorite_team") }
        fun storedCompetitions() = runBlocking { AppPrefDataStore.readString("favorite_tournament") }
        fun topics() = SnsServiceHost.device(arn)?.getAsJsonArray("topics")?.map { it.asString } ?: emptyList()

        FavoriteModule.addTeamMatchesInMyVi("tm-ams", true)
        SnsHandler.subScribeToTeamMatches(team)
        FavoriteModule.setMatchNotificationState("m-1", true)
        FavoriteModule.favoriteCompetition("c-ere", "Eredivisie")
        // Without a count, run polls for up to 60 seconds. Server-side changes need the sync
        // service, which run only creates once an endpoint arn is stored.
        assertTrue(SnsServiceHost.run { "tm-ams" in teamMatches() && "match-m-1" in topics() })
        // Favourite teams are stored as JSON text, so the check looks for the serialized teamID
        // pair.
        assertTrue(SnsServiceHost.run(5) { storedTeams().contains("\"teamID\":\"tm-ams\"") })
        assertTrue(SnsServiceHost.run(5) { storedCompetitions().contains("c-ere") && FavoriteModule.favoriteCompetitionsList.any { it.competitionID == "c-ere" } })

        // Undoes the four follows in the same order. Store and server updates arrive
        // asynchronously, hence the polls that follow.
        FavoriteModule.unFavoriteTeam("tm-ams")
        SnsHandler.unSubscribeFromTeamMatches(team)
        FavoriteModule.setMatchNotificationState("m-1", false)
        FavoriteModule.unFavoriteCompetition("c-ere")
        assertTrue(SnsServiceHost.run { "tm-ams" !in teamMatches() && "match-m-1" !in topics() })
        assertTrue(SnsServiceHost.run(5) { !storedTeams().contains("tm-ams") })
        // Checked once, only after the store poll above has passed.
        assertFalse(FavoriteModule.favoriteTeamsList.any { it.teamID == "tm-ams" })
        assertTrue(SnsServiceHost.run(5) { !storedCompetitions().contains("c-ere") })
    }

    @Test
    fun unfavouritedMatchOfAFollowedCompetitionStaysUntilTheCompetitionIsUnfollowed() {
        // As FavoriteModule.observeFavoriteMatchesEntities does, in a job that ends with this test.
        val observer = CoroutineScope(Dispatchers.Main).launch { observeFavoriteMatchesEntitiesJob() }
        try {
            // Inserted straight through the database handler. The observer, running on
            // Dispatchers.Main, only updates favoriteMatchesListState when run idles the main
            // looper.
            FavoriteModule.viDatabaseHandler.addFavoriteMatches(listOf(MatchFavoriteEntity(matchID = "m-2", competitionID = "c-ere", matchFavorite = true)))
            fun shown() = FavoriteModule.favoriteMatchesListState.firstOrNull { it.matchID == "m-2" }
            assertTrue(SnsServiceHost.run(5) { shown() != null })
            // Kept for an identity check: the !== below shows that a new row object was emitted,
            // not the old one left in place.
            val before = shown()
            FavoriteModule.unFavoriteMatch("m-2")
            // The row is read back from the database (a new object) and kept, linked to the competition.
            assertTrue(SnsServiceHost.run(5) { shown() !== before })
            assertTrue(shown()?.run { !matchFavorite && competitionID == "c-ere" } == true)
            // Unfollowing the competition is what finally removes the match from the state.
            FavoriteModule.unFavoriteCompetition("c-ere")
            assertTrue(SnsServiceHost.run(5) { shown() == null })
        } finally {
            // Cancelled in finally so the observer job never outlives the test, even when an
            // assertion fails.
            observer.cancel()
        }
    }

    @Test
    fun aChangeQueuedBehindATeamUnfollowInMyViMatchesStillRuns() {
        // The handler is a process-wide object, so the test first waits until work left by earlier
        // tests is drained.
        val handler = MyViMatchesRoomDatabaseHandler
        fun stored() = runBlocking(Dispatchers.IO) { handler.myViMatchesDao!!.getMyViMatch("m-queued") }
        assertTrue(SnsServiceHost.run(5) { handler.taskList.isEmpty() && !handler.isPerformingTask })
        runBlocking(Dispatchers.IO) { handler.myViMatchesDao!!.insertMatch(MyViMatch(id = "m-queued", matchCompetitionID = "c-ere", isCompetitionFavorite = true)) }
        // Queued by hand: a team unfollow for a different team, then a favourite change for
        // m-queued. performNextTask starts with the first, and the second must still be carried
        // out after it.
        handler.taskList.add(DatabaseTask("unfavorite_team", MyViMatch(homeTeamID = "tm-ams")))
        handler.taskList.add(DatabaseTask("updateMatchFavoriteState", MyViMatch(id = "m-queued", isFavorite = true)))
        runBlocking(Dispatchers.IO) { handler.performNextTask() }
        // Polled for up to five seconds, since the second task may complete after performNextTask
        // returns.
        assertTrue(SnsServiceHost.run(5) { stored()?.isFavorite == true })
    }
}
