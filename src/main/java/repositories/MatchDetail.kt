package repositories

import nl.vi.feature.stats.match.detail.model.MatchDetailDataResponse

/**
 * Adds the match detail load to the repository getters inherited from ViRepositories.
 */
interface MatchDetail : ViRepositories {
    suspend fun getMatchDetailData(matchID: String, response: (MatchDetailDataResponse) -> Unit)
}
