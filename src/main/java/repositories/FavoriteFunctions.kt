/*
 * Converts the favorites repository's Flow of teams into LiveData for any ViRepositories
 * implementer.
 */
package repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import nl.vi.model.team.Team

interface FavoriteFunctions : ViRepositories {

    suspend fun getFavoriteTeams(): LiveData<ArrayList<Team>> =
        favoriteRepository.getFavoriteTeams().asLiveData()
}
