/*
 * Contract for paging in two directions: future and history pages, each keyed by a Long, plus a
 * reset hook.
 */
package nl.vi.compose.match_reverse_paging.repository

import nl.vi.model.match_v2.TournamentMatchesResponse

abstract class MatchListReversePagingRepository {
    abstract suspend fun getFutureItems(key: Long): TournamentMatchesResponse
    abstract suspend fun getHistoryItems(key: Long): TournamentMatchesResponse
    abstract fun refreshData()
}
