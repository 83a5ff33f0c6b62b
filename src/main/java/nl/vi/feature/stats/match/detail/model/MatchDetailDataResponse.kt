/*
 * Pairs match detail data with related news in one resource; both parts default to empty instances
 * when omitted.
 */
package nl.vi.feature.stats.match.detail.model

import nl.vi.feature.matchDetail.data.MatchDetailData
import nl.vi.model.base.BaseResource
import nl.vi.model.news.NewsResponse

data class MatchDetailDataResponse(
    val matchDetailResponse: MatchDetailData = MatchDetailData(),
    val newsResponse: NewsResponse = NewsResponse(),
): BaseResource()
