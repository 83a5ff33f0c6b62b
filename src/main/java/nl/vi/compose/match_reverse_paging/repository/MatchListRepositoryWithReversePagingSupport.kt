/*
 * Loads tournament match pages in both directions from a Long key for a reverse-paging list, but
 * only while the type is Competition; any other type gets an empty TournamentMatchesResponse. Each
 * page is passed through removeAllDuplicates together with matchesList. setType swaps the type and
 * clears that list, so the next fetches start with no earlier matches.
 */
package nl.vi.compose.match_reverse_paging.repository

import nl.vi.application.AppUtilities
import nl.vi.compose.match_reverse_paging.view_types.ReversePagingRepoType
import nl.vi.extensions.removeAllDuplicates
import nl.vi.extensions.toMilliSeconds
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.TournamentMatchesResponse
import repositories.ViRepositories

class MatchListRepositoryWithReversePagingSupport :
    MatchListReversePagingRepository(),
    ViRepositories,
    AppUtilities {

    /**
     * Public and cleared on every setType or refreshData call; each fetched page is checked
     * against it by removeAllDuplicates.
     */
    val matchesList = arrayListOf<Match>()
    private var type: ReversePagingRepoType = ReversePagingRepoType.None

    fun setType(type: ReversePagingRepoType) {
        this.type = type
        // Clearing here stops matches from the previous type from taking part in duplicate removal
        // for the new one.
        refreshData()
    }

    override suspend fun getFutureItems(key: Long): TournamentMatchesResponse {
        if (type !is ReversePagingRepoType.Competition) return TournamentMatchesResponse()
        // The key goes through toMilliSeconds and is formatted as yyyy-MM-dd; when the key is 0
        // this date is built but not used.
        val date = dateFormatter.format(key.toMilliSeconds(), "yyyy-MM-dd")
        val tournamentID = (type as ReversePagingRepoType.Competition).tournamentID
        // A zero key means the first page, which is loaded without a date
        if (key == 0L) {
            return tournamentRepository.getTournamentMatchesAsync(tournamentID)
                .removeAllDuplicates(matchesList)
        }
        // Matches the history path except that it passes false rather than true as the third
        // argument.
        return tournamentRepository.getTournamentMatchesAsync(tournamentID, date, false)
            .removeAllDuplicates(matchesList)
    }

    override suspend fun getHistoryItems(key: Long): TournamentMatchesResponse {
        if (type !is ReversePagingRepoType.Competition) return TournamentMatchesResponse()
        val date = dateFormatter.format(key.toMilliSeconds(), "yyyy-MM-dd")
        val tournamentID = (type as ReversePagingRepoType.Competition).tournamentID
        // A zero key means the first page, which is loaded without a date
        if (key == 0L) {
            return tournamentRepository.getTournamentMatchesAsync(tournamentID)
                .removeAllDuplicates(matchesList)
        }
        return tournamentRepository.getTournamentMatchesAsync(tournamentID, date, true)
            .removeAllDuplicates(matchesList)
    }

    override fun refreshData() {
        matchesList.clear()
    }
}
