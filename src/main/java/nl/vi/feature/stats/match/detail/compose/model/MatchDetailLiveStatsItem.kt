/*
 * Serves as the sealed parent type for the items that MatchDetailLiveStats holds in its list.
 */
package nl.vi.feature.stats.match.detail.compose.model

sealed class MatchDetailLiveStatsItem
