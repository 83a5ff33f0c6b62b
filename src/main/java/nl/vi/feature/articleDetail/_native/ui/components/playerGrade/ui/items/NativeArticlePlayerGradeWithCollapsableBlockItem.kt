/*
 * Shows one player grade item inside an expandable block and turns a click on a team into a team
 * detail deeplink that is handed to the caller. The composable is stateless apart from whatever
 * the expandable block itself keeps.
 */
package nl.vi.feature.articleDetail._native.ui.components.playerGrade.ui.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_component.expandable_block.ExpandableContentBlock
import nl.vi.compose.news_detail.composable_views.component.player_grade_block.items.PlayerGradeItem
import nl.vi.core.constant.padding_0
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asTeamDetailDeeplinkRoute
import nl.vi.feature.articleDetail._native.ui.components.playerGrade.data.PlayerGradeContentItem

/**
 * The caller's modifier is applied only to the outer Column, while the expandable block always
 * fills that Column's width.
 */
@Composable
fun NativeArticlePlayerGradeWithCollapsableBlockItem(
    playerGradeContentItem: PlayerGradeContentItem,
    modifier: Modifier = Modifier,
    onItemClicked: (OnViEventClick) -> Unit
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Start and end content padding are both zero, and 450 dp is passed as the block's
        // collapse height.
        ExpandableContentBlock(modifier = Modifier.fillMaxWidth(), contentViewPaddingStart = padding_0, contentViewPaddingEnd = padding_0, collapseHeight = 450.dp) {
            // onItemClicked is called only when asTeamDetailDeeplinkRoute returns a non-null
            // route; if it returns null, the click does nothing.
            PlayerGradeItem(playerGradeContentItem){ team ->
                team.asTeamDetailDeeplinkRoute()?.let { deeplink -> onItemClicked(deeplink) }
            }
        }
    }
}
