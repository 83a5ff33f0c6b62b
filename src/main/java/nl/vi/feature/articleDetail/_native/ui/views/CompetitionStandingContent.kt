/*
 * Renders a news-detail list item as a full-width competition standing component, packaged as a
 * `@Composable () -> Unit` object; the click callback is handed straight to the component, so
 * click events reach the caller unchanged.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.vi.compose.news_detail.model.view_list_item.CompetitionStandingItem
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.competitionStanding.NativeArticleCompetitionStandingComponent

internal class CompetitionStandingContent(
    private val newsDetailListItem: NewsDetailListItem,
    private val onItemClicked: (OnViEventClick) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NativeArticleCompetitionStandingComponent(
            modifier = Modifier.fillMaxWidth(),
            competitionStandingItem = newsDetailListItem as CompetitionStandingItem,
            onItemClicked = onItemClicked
        )
    }
}
