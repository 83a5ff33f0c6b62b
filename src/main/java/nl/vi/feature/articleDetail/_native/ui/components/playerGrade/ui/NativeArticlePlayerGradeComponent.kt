/*
 * Renders a match's player grades as up to two stacked collapsible blocks, with the home team
 * above the away team. A block appears only when its team has players. Clicks from either block go
 * unchanged to the caller's onItemClicked. The preview builds a sample from test data and shows
 * each click option in a toast.
 */
package nl.vi.feature.articleDetail._native.ui.components.playerGrade.ui

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_component.info_block_component.test.playerGradeTestItem
import nl.vi.compose.news_detail.model.view_list_item.PlayerGradeItem
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_32
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.playerGrade.ui.items.NativeArticlePlayerGradeWithCollapsableBlockItem

/**
 * If neither team has players, the Column still lays out but has no children, and the default
 * click handler ignores events.
 */
@Composable
fun NativeArticlePlayerGradeComponent(
    playerGradeItem: PlayerGradeItem,
    modifier: Modifier = Modifier,
    onItemClicked: (option: OnViEventClick) -> Unit = {}
) {
    // spacedBy puts padding_32 only between children, so there is no gap when only one team is
    // shown.
    Column(
        verticalArrangement = Arrangement.spacedBy(padding_32),
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ){
        if (playerGradeItem.playerGradeHomeTeam.players.isNotEmpty()) {
            NativeArticlePlayerGradeWithCollapsableBlockItem(
                playerGradeContentItem = playerGradeItem.playerGradeHomeTeam,
                onItemClicked = onItemClicked
            )
        }

        // This check is separate from the home check, so the away block can appear even when the
        // home block is skipped.
        if (playerGradeItem.playerGradeAwayTeam.players.isNotEmpty()) {
            NativeArticlePlayerGradeWithCollapsableBlockItem(
                playerGradeContentItem = playerGradeItem.playerGradeAwayTeam,
                onItemClicked = onItemClicked
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TestNativeArticlePlayerGradeComponent() {

    // The Context is read during composition because the click lambda runs later, outside
    // composable scope, and needs it for the toast.
    val context = LocalContext.current

    // Builds the view item from the home and away teams of playerGradeTestItem.
    val testPlayerGradeViewItem = PlayerGradeItem(
        playerGradeHomeTeam = playerGradeTestItem.playerGradeHomeTeam,
        playerGradeAwayTeam = playerGradeTestItem.playerGradeAwayTeam
    )

    // Vertical scrolling lets the preview show both blocks when they are taller than the preview
    // area.
    Column (
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = padding_16)
            .verticalScroll(rememberScrollState())
    ) {

        NativeArticlePlayerGradeComponent(
            playerGradeItem = testPlayerGradeViewItem,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_16, vertical = 0.dp),
            onItemClicked = {
                Toast.makeText(context, "Player grade component clicked with option: $it", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
