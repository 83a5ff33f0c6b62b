/*
 * Gives the UI the favorite competitions and favorite teams lists that favoriteModule holds.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel

import nl.vi.compose.util.favoriteModule
import nl.vi.model.favorites.CompetitionFavoriteItem
import nl.vi.model.favorites.TeamFavoriteItem

class MyViLinkViewModel : ViewModel() {

    /**
     * These properties point to the module's own SnapshotStateList objects, assigned once, so
     * composables that read them recompose when the module changes the lists.
     */
    val favoriteCompetition: SnapshotStateList<CompetitionFavoriteItem> = favoriteModule.favoriteCompetitionsList
    val favoriteTeams: SnapshotStateList<TeamFavoriteItem> = favoriteModule.favoriteTeamsList

}
