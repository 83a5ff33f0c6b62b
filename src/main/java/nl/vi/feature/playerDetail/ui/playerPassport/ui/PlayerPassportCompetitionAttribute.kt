/*
 * Shows one labelled row of a player passport: a fixed competition label on the left half, and on
 * the right half the competition's logo and name. Tapping the name sends a deeplink event to the
 * competition detail route, but only when the competition has an id. The id is used twice, once
 * for the logo and once for the link. The preview draws the row once with an id and once without.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadCompetitionLogoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.competition.CompetitionItem

/**
 * Both children of the outer row take weight 0.5, so the label and the logo-plus-name group each
 * get half of the padded width, whatever the name's length.
 */
@Composable
fun PlayerPassportCompetitionAttribute(
    competition: CompetitionItem,
    onClickEvent: (OnViEventClick) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding_16),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.text_competition),
            modifier = Modifier
                .weight(0.5f)
                .fillMaxWidth(),
            style = openSansRegular_14.copy(
                color = colorResource(id = R.color.warm_gray)
            )
        )
        // Centering vertically keeps the 24dp logo level with the name text, while the outer row
        // aligns to the top, which matters if the name wraps.
        Row(
            modifier = Modifier
                .weight(0.5f)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(padding_8),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The id is nullable, so an empty string stands in for null here rather than skipping
            // the logo.
            val property = LoadImageProperty(competitionID = competition.id ?: "", modifier = Modifier.size(24.dp))
            LoadCompetitionLogoImage(property)
            Text(
                text = competition.name,
                modifier = Modifier.clickableWithBlueRipple {
                   // A null id makes the tap do nothing. With id "123" the event carries the
                   // route's string form, then "/123".
                   competition.id?.let {
                       onClickEvent(OnViEventClick.Deeplink("${AppNavigationRoute.CompetitionDetail}/$it"))
                   }
                },
                style = openSansSemiBold_14.copy(
                    color = colorResource(id = R.color.light_blue)
                )
            )
        }
    }
}

@Preview
@Composable
fun TestPlayerPassportCompetitionAttribute() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Load competition icon with valid ID",
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_8),
            textAlign = TextAlign.Center
        )
        // The id is set in apply after construction because it is a settable property and not a
        // constructor parameter.
        PlayerPassportCompetitionAttribute(
            CompetitionItem(
                _name = "Eredivisie"
            ).apply {
                id = "akmkihra9ruad09ljapsm84b3"
            },
            onClickEvent = {}
        )

        Text(
            text = "Load competition icon with invalid or no ID",
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_8),
            textAlign = TextAlign.Center
        )
        // With no id, this row passes an empty id to the logo loader, and its name emits no click
        // event.
        PlayerPassportCompetitionAttribute(
            CompetitionItem(
                _name = "Eredivisie"
            ),
            onClickEvent = {}
        )
    }
}
