/*
 * Empty sealed root type for match detail statistics entries.
 */
package nl.vi.feature.stats.match.detail.compose.model

sealed class MatchDetailStatsItem {


}
