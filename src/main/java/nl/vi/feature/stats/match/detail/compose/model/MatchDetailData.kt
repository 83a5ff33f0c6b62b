/*
 * Wraps the list of detail items, which defaults to an empty list.
 */
package nl.vi.feature.stats.match.detail.compose.model

data class MatchDetailData(
    val data: List<MatchDetailItem> = arrayListOf()
)
