package nl.vi.core.favorites

import kotlinx.coroutines.runBlocking
import nl.vi.core.favorites.domain.FavoriteModule
import nl.vi.core.notification.SnsServiceHost
import nl.vi.core.notification.domain.SnsHandler
import nl.vi.model.team.Team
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
        fun teamMatches() = SnsServiceHost.device(arn)?.getAsJsonArray("teamMatches")?.map { it.asString } ?: emptyList()
        fun storedTeams() = runBlocking { AppPrefDataStore.readString("favorite_team") }
        fun storedCompetitions() = runBlocking { AppPrefDataStore.readString("favorite_tournament") }
        fun topics() = SnsServiceHost.device(arn)?.getAsJsonArray("topics")?.map { it.asString } ?: emptyList()

        FavoriteModule.addTeamMatchesInMyVi("tm-ams", true)
        SnsHandler.subScribeToTeamMatches(team)
        FavoriteModule.setMatchNotificationState("m-1", true)
        FavoriteModule.favoriteCompetition("c-ere", "Eredivisie")
        assertTrue(SnsServiceHost.run { "tm-ams" in teamMatches() && "match-m-1" in topics() })
        assertTrue(SnsServiceHost.run(5) { storedTeams().contains("\"teamID\":\"tm-ams\"") })
        assertTrue(SnsServiceHost.run(5) { storedCompetitions().contains("c-ere") && FavoriteModule.favoriteCompetitionsList.any { it.competitionID == "c-ere" } })

        FavoriteModule.unFavoriteTeam("tm-ams")
        SnsHandler.unSubscribeFromTeamMatches(team)
        FavoriteModule.setMatchNotificationState("m-1", false)
        FavoriteModule.unFavoriteCompetition("c-ere")
        assertTrue(SnsServiceHost.run { "tm-ams" !in teamMatches() && "match-m-1" !in topics() })
        assertTrue(SnsServiceHost.run(5) { !storedTeams().contains("tm-ams") })
        assertFalse(FavoriteModule.favoriteTeamsList.any { it.teamID == "tm-ams" })
        assertTrue(SnsServiceHost.run(5) { !storedCompetitions().contains("c-ere") })
    }
}
