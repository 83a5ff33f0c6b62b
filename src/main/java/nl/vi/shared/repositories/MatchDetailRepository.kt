/*
 * Combines a match's details and its news into one response delivered through a callback. The two
 * repositories are resolved lazily from the injector on first use. A blank match ID yields an
 * error response for both parts after a two-second wait. Otherwise the details request runs on the
 * IO dispatcher, and the news request starts only inside its callback, so news always follows
 * details.
 */
package nl.vi.shared.repositories

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.vi.core.matches.MatchRepositoryV2
import nl.vi.extensions.asMatchDetailData
import nl.vi.feature.matchDetail.data.MatchDetailData
import nl.vi.feature.stats.match.detail.model.MatchDetailDataResponse
import nl.vi.model.news.NewsResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail
import repositories.MatchDetail

object MatchDetailRepository : MatchDetail {
    /**
     * Resolved on first access, not when the object is created.
     */
    override val matchRepositoryV2:
            MatchRepositoryV2 by lazy { au.com.alphakaizen.KMMDI.inject() }
    override val newsRepository:
            NewsRepository by lazy { au.com.alphakaizen.KMMDI.inject() }

    override suspend fun getMatchDetailData(
        matchID: String,
        response: (MatchDetailDataResponse) -> Unit,
    ) {
        if (matchID.isBlank()) {
            // Report an invalid match ID only after a short wait
            delay(2.toDuration(DurationUnit.SECONDS))
            val error = ErrorResponseDetail("500", "Invalid match ID (internal)")
            val matchDetail = MatchDetailData(
                error = ErrorResponseDetail("500", "Invalid match ID (internal)")
            )
            val news = NewsResponse()
            // The same error is placed in the news part so callers see it in both halves.
            news.error = error
            response(MatchDetailDataResponse(matchDetail, news))
            return
        }
        // The function returns once this coroutine is launched, so the callback may arrive after
        // it returns.
        CoroutineScope(Dispatchers.IO).launch {
            val d = async {
                matchRepositoryV2.getDetails(matchID) { matchDetailResponse ->
                    CoroutineScope(Dispatchers.IO).launch {
                        newsRepository.getMatchNews(matchID, 0, 0) { matchNewsResponse ->
                            // Deliver the combined result on the main thread
                            CoroutineScope(Dispatchers.Main).launch {
                                // Called once per news callback, pairing that news with the
                                // details received just before it.
                                response(
                                    MatchDetailDataResponse(
                                        matchDetailResponse.asMatchDetailData(),
                                        matchNewsResponse
                                    )
                                )
                            }
                        }
                    }
                }
            }
            d.await()
        }
    }
}
