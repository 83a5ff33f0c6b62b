/*
 * Shows a player passport inside an expandable block that collapses to 450dp and passes team or
 * competition taps to the caller as OnViEventClick navigation events. The preview below feeds it
 * the sample item and shows each deeplink URL in a toast.
 */
package nl.vi.compose.news_detail.composable_views.component.player_profile_block

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_component.expandable_block.ExpandableContentBlock
import nl.vi.core.constant.padding_0
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asTeamDetailDeeplinkRoute
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.player.passport.PlayerPassport

/**
 * A tap on a null team, or on a competition with a null id, sends no event. A competition with id
 * "42" sends Deeplink("<CompetitionDetail>/42").
 */
@Composable
fun PlayerProfileComponent(playerPassport: PlayerPassport, modifier: Modifier = Modifier, onItemClicked: (OnViEventClick) -> Unit) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Start and end content padding are set to padding_0, so the profile uses the block's full
        // width. Profiles taller than 450dp start collapsed.
        ExpandableContentBlock(modifier = Modifier.fillMaxWidth(), contentViewPaddingStart = padding_0, contentViewPaddingEnd = padding_0, collapseHeight = 450.dp) {
            PlayerProfileItem(
                playerPassport,
                onTeamSelected = { team ->
                    team?.asTeamDetailDeeplinkRoute()?.let { onItemClicked(it) }
                },
                onCompetitionSelected = { competition ->
                    competition?.id?.let { competitionId ->
                        onItemClicked(OnViEventClick.Deeplink("${AppNavigationRoute.CompetitionDetail}/$competitionId"))
                    }
                }
            )
        }
    }
}

@Preview
@Composable
fun TestPlayerProfileComponent() {
    // The context is read here, during composition, because LocalContext.current cannot be read
    // inside the click callback.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only Deeplink events show a toast. Any other OnViEventClick is ignored in the preview.
        PlayerProfileComponent(playerPassport = testPlayerProfileItem.player, onItemClicked = { event ->
            if (event is OnViEventClick.Deeplink) {
                Toast.makeText(context, "Player profile deeplink url: ${event.url}", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
