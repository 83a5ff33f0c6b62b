/*
 * Renders a news-detail list item as a full-width player profile component, packaged as a
 * `@Composable () -> Unit` object, and passes the component's click events to the caller's
 * callback unchanged.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.compose.news_detail.model.view_list_item.PlayerProfileItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.playerProfile.NativeArticlePlayerProfileComponent

internal class PlayerProfileContent(
    private val newsDetailListItem: NewsDetailListItem,
    private val onItemClicked: (OnViEventClick) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NativeArticlePlayerProfileComponent(
            modifier = Modifier.fillMaxWidth(),
            playerProfileItem = newsDetailListItem as PlayerProfileItem,
            onItemClicked = onItemClicked
        )
    }
}
