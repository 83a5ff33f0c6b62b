/*
 * Names four match detail blocks as singleton objects, so a when over them can cover every case.
 */
package nl.vi.feature.stats.match.detail.compose.model

sealed class MatchDetailListItemType {
    object MatchInfoBlock : MatchDetailListItemType()
    object LineupBlock : MatchDetailListItemType()
    object StatsEventBlock : MatchDetailListItemType()
    object RelatedNewsBlock : MatchDetailListItemType()
}
