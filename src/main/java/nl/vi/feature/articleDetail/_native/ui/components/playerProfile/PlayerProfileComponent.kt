/*
 * Shows a player passport inside an expandable block and turns team and competition taps into
 * deeplink click events for the caller. Team taps are converted by asTeamDetailDeeplinkRoute, and
 * competition taps build a route from the competition id. A test composable feeds sample passport
 * data and shows any deeplink URL in a Toast.
 */
package nl.vi.feature.articleDetail._native.ui.components.playerProfile

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_component.expandable_block.ExpandableContentBlock
import nl.vi.compose.news_detail.composable_views.component.player_profile_block.testPlayerProfileItem
import nl.vi.compose.news_detail.model.view_list_item.PlayerProfileItem
import nl.vi.core.constant.padding_0
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asTeamDetailDeeplinkRoute
import nl.vi.feature.articleDetail._native.ui.components.playerProfile.items.NativeArticlePlayerProfileItem
import nl.vi.feature.main.mainV2.data.AppNavigationRoute

/**
 * A tap that yields no route is dropped silently: either a team whose deeplink conversion returns
 * null or a competition whose id is null never reaches onItemClicked.
 */
@Composable
fun NativeArticlePlayerProfileComponent(
    playerProfileItem: PlayerProfileItem,
    modifier: Modifier = Modifier,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Start and end padding are zero, so the profile uses the full width, and 450.dp is passed
        // as the collapsed height.
        ExpandableContentBlock (
            modifier = Modifier.fillMaxWidth(),
            contentViewPaddingStart = padding_0,
            contentViewPaddingEnd = padding_0,
            collapseHeight = 450.dp
        ) {
            // For a competition with id 12 the event carries the CompetitionDetail route text
            // followed by "/12".
            NativeArticlePlayerProfileItem(
                playerPassport = playerProfileItem.playerPassport,
                onTeamSelected = { selectedTeam ->
                    selectedTeam.asTeamDetailDeeplinkRoute()?.let { deeplink ->
                        onItemClicked(deeplink)
                    }
                },
                onCompetitionSelected = {
                    it.id?.let { id ->
                        onItemClicked(OnViEventClick.Deeplink("${AppNavigationRoute.CompetitionDetail}/$id"))
                    }
                }
            )
        }
    }
}

@Composable
fun TestNativeArticlePlayerProfileComponent() {
    // The context is read during composition so the click lambda can use it later to show a Toast.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        NativeArticlePlayerProfileComponent(
            playerProfileItem = PlayerProfileItem(
                playerPassport = testPlayerProfileItem.player
            ),
            onItemClicked = {
                when(it){
                    is OnViEventClick.Deeplink -> {
                        // Only Deeplink events give feedback, and every other event kind falls
                        // through to the empty branch.
                        Toast.makeText(context, "Player profile deeplink url: ${it.url}", Toast.LENGTH_SHORT).show()
                    }
                    else -> {}
                }
            },
        )
    }
}
