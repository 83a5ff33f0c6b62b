/*
 * Gives any implementing class shared access to the app's repository objects through default
 * property getters. Implementers such as FavoriteFunctions can then call repository methods
 * without constructing or injecting anything. Interfaces hold no backing fields, so each getter
 * returns the named object on every access. As a result, all implementers reach the same single
 * instances.
 */
package repositories

import nl.vi.core.matches.MatchRepositoryV2
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.domain.MyViRepositoryV2
import nl.vi.shared.repositories.BettingRepository
import nl.vi.shared.repositories.BookmarkRepository
import nl.vi.shared.repositories.CompetitionRepository
import nl.vi.shared.repositories.CountryFlagRepository
import nl.vi.shared.repositories.FavoritesRepository
import nl.vi.shared.repositories.KeyCloakRepository
import nl.vi.shared.repositories.LiveDataStreamRepository
import nl.vi.shared.repositories.MatchDetailRepository
import nl.vi.shared.repositories.MatchRepository
import nl.vi.shared.repositories.MediaRepository
import nl.vi.shared.repositories.MenuRepository
import nl.vi.shared.repositories.MyViRepository
import nl.vi.shared.repositories.NewsDetailRepository
import nl.vi.shared.repositories.NewsRepository
import nl.vi.shared.repositories.PersonalisationRepository
import nl.vi.shared.repositories.PlayerRepository
import nl.vi.shared.repositories.ProRepository
import nl.vi.shared.repositories.PublishingRepository
import nl.vi.shared.repositories.SelectionRepository
import nl.vi.shared.repositories.TeamRepository
import nl.vi.shared.repositories.TournamentRepository

interface ViRepositories {
    /**
     * Each property type is inferred from the object it returns, so replacing one of these objects
     * changes the type that implementers see.
     */
    val matchRepository get() = MatchRepository
    val matchRepositoryV2 get() = MatchRepositoryV2
    /**
     * FavoriteFunctions.getFavoriteTeams reads through this getter, so it must keep returning an
     * object whose getFavoriteTeams yields a Flow.
     */
    val favoriteRepository get() = FavoritesRepository
    val competitionRepository get() = CompetitionRepository
    val newsRepository get() = NewsRepository
    val newsDetailRepository get() = NewsDetailRepository
    val tournamentRepository get() = TournamentRepository
    val countryFlagRepository get() = CountryFlagRepository
    val personalisationRepository get() = PersonalisationRepository
    val teamRepository get() = TeamRepository
    val bookmarkRepository get() = BookmarkRepository
    val myViRepository get() = MyViRepository
    val myViRepositoryV2 get() = MyViRepositoryV2
    val matchDetailRepository get() = MatchDetailRepository
    /**
     * Returns MatchRepositoryV2, the same object as matchRepositoryV2, so code using either name
     * shares one instance.
     */
    val matchDetailRepositoryV2 get() = MatchRepositoryV2
    val selectionRepository get() = SelectionRepository
    val keyCloakRepository get() = KeyCloakRepository
    val menuRepository get() = MenuRepository
    val mediaRepository get() = MediaRepository
    val playerRepository get() = PlayerRepository
    val proRepository get() = ProRepository
    val liveDataStreamRepository get() = LiveDataStreamRepository
    /**
     * Implementers can override any of these getters; without an override, the default object
     * named here is used.
     */
    val bettingRepository get() = BettingRepository
    val publishingRepository get() = PublishingRepository

}
