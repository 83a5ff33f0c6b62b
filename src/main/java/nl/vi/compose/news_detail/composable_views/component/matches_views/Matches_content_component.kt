/*
 * Renders an article content item's matches by passing its matchStateFlowList to PlotMatches,
 * inside a lambda, so the list is read only when PlotMatches invokes it.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views

import androidx.compose.runtime.Composable
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.data.ContentItem

@Composable
fun MatchesListComponent(contentItem: ContentItem, onItemClicked: (OnViEventClick) -> Unit) {
    PlotMatches(matches = { contentItem.matchStateFlowList }, onItemClicked)

}
