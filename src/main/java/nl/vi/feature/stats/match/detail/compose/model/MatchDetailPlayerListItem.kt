/*
 * Empty sealed root type for match detail player list entries.
 */
package nl.vi.feature.stats.match.detail.compose.model

sealed class MatchDetailPlayerListItem {


}
