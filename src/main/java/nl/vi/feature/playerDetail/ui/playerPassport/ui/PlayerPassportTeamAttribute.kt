/*
 * Shows a two-column "club" row for a player passport: a gray label on the left and, on the right,
 * the team's icon followed by its name in light blue. Tapping the name turns the team into a
 * team-detail deeplink route and passes it up through the caller's onClickEvent callback, so
 * navigation stays with the caller. A preview stacks two rows for the same team name with
 * different ids, each under a caption describing the icon-loading case it shows.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.extensions.asTeamDetailDeeplinkRoute
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.model.team.Team

@Composable
fun PlayerPassportTeamAttribute(
    team : Team,
    onClickEvent: (OnViEventClick) -> Unit
){
    // SpaceEvenly has little effect here, because both children take weight 0.5 and so split the
    // full width into equal halves.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding_16),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.club),
            modifier = Modifier
                .weight(0.5f)
                .fillMaxWidth(),
            style = openSansRegular_14.copy(
                color = colorResource(id = R.color.warm_gray)
            )
        )
        Row(
            modifier = Modifier
                .weight(0.5f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(padding_8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is chosen from the team object itself, and the drawable given as
            // customPlaceHolder is handed to the loader.
            LoadTeamIcon(
                team = team,
                property = LoadImageProperty(
                    customPlaceHolder = R.drawable.ph_team_72
                )
            )
            // Only the name text is clickable, not the icon. When asTeamDetailDeeplinkRoute
            // returns null, the let block is skipped, so the tap sends no event.
            Text(
                text = team.name,
                modifier = Modifier.clickableWithBlueRipple(
                    onClick = {
                        team.asTeamDetailDeeplinkRoute()?.let { onClickEvent(it) }
                    }
                ),
                style = openSansSemiBold_14.copy(
                    color = colorResource(id = R.color.light_blue)
                )
            )
        }
    }
}

/**
 * Both previews pass empty click handlers, so tapping the name in the preview does nothing
 * visible.
 */
@Preview
@Composable
fun TestPlayerPassportTeamAttribute() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Load team icon with valid ID",
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_8),
            textAlign = TextAlign.Center
        )
        PlayerPassportTeamAttribute(
            team = Team(_name = "Ajax").apply { id = "d0zdg647gvgc95xdtk1vpbkys" },
            onClickEvent = {

            }
        )

        Text(
            text = "Load team icon with invalid ID or could not reach server",
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_8),
            textAlign = TextAlign.Center
        )
        // Keeps the name "Ajax" from the first case and changes only the id, so any difference
        // between the two rows comes from the icon lookup.
        PlayerPassportTeamAttribute(
            team = Team(_name = "Ajax").apply { id = "124" },
            onClickEvent = {

            }
        )
    }
}
