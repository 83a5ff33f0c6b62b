/*
 * Pairs a competition list response with a timestamp, both empty or zero by default.
 */
package nl.vi.model.competition

data class CompetitionCacheModel(
        val timeStamp: Long = 0L,
        val cacheResponse: CompetitionListResponse = CompetitionListResponse()
)
