/*
 * Sealed base type, so its subclasses must share this package and module.
 */
package nl.vi.feature.stats.match.detail.compose.model

sealed class MatchDetailArticleListItem
