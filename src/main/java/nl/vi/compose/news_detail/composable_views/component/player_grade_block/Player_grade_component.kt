/*
 * Renders the player grades of two teams as a vertical stack of collapsible blocks, plus a test
 * composable that feeds it sample data. PlayerGradeComponent places the home block above the away
 * block, spaced by padding_32. It skips any team whose players list is empty and passes the same
 * click callback to both blocks. TestPlayerGradeComponent wraps it in a scrollable, padded Column
 * and shows each click as a short Toast.
 */
package nl.vi.compose.news_detail.composable_views.component.player_grade_block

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
import nl.vi.compose.custom_component.info_block_component.test.playerGradeTestItem
import nl.vi.compose.news_detail.composable_views.component.player_grade_block.items.PlayerGradeItemWithCollapsableBlock
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_32
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.playerGrade.data.PlayerGradeContentItem

@Composable
fun PlayerGradeComponent(
    playerGradeHomeTeam: PlayerGradeContentItem,
    playerGradeAwayTeam: PlayerGradeContentItem,
    modifier: Modifier = Modifier,
    onItemClicked: (OnViEventClick) -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(padding_32),
        horizontalAlignment = Alignment.Start,
    ) {
        // The check is made per team, so a team with players still shows alone.
        // Arrangement.spacedBy only inserts space between children, so a lone block gets no extra
        // gap. With both lists empty, the Column has no children.
        if (playerGradeHomeTeam.players.isNotEmpty()) {
            PlayerGradeItemWithCollapsableBlock(
                playerGradeContentItem = playerGradeHomeTeam,
                onItemClicked = onItemClicked,
            )
        }
        if (playerGradeAwayTeam.players.isNotEmpty()) {
            PlayerGradeItemWithCollapsableBlock(
                playerGradeContentItem = playerGradeAwayTeam,
                onItemClicked = onItemClicked,
            )
        }
    }
}

@Composable
fun TestPlayerGradeComponent() {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current

    // verticalScroll lets the content grow taller than the screen when the blocks are expanded.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = padding_16)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PlayerGradeComponent(
            playerGradeHomeTeam = playerGradeTestItem.playerGradeHomeTeam,
            playerGradeAwayTeam = playerGradeTestItem.playerGradeAwayTeam,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_16),
            onItemClicked = { option ->
                Toast.makeText(
                    context,
                    "Player grade component clicked with option: $option",
                    Toast.LENGTH_SHORT
                ).show()
            },
        )
    }
}
