/*
 * Renders a news-detail list item as a full-width player grade component, packaged as a
 * `@Composable () -> Unit` object; unlike its sibling contents it takes no click callback.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.compose.news_detail.model.view_list_item.PlayerGradeItem
import nl.vi.feature.articleDetail._native.ui.components.playerGrade.ui.NativeArticlePlayerGradeComponent

internal class PlayerGradeContent(
    private val newsDetailListItem: NewsDetailListItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NativeArticlePlayerGradeComponent(
            modifier = Modifier.fillMaxWidth(),
            playerGradeItem = newsDetailListItem as PlayerGradeItem
        )
    }
}
