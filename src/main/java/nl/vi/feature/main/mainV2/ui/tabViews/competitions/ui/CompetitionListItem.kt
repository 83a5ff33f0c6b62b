/*
 * Renders one competition list entry: a tappable row with the competition logo, its name, an
 * optional country line and a favorite toggle, followed by a branding view for the same
 * competition. Every user action leaves through the single onClickEvent callback as an
 * OnViEventClick value, so the caller handles navigation and favorites. The background switches on
 * the item's alternateBackground flag, which whoever builds the list must set.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadCompetitionLogoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.brandingManager.ui.CompetitionItemBrandingView
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.favorites.data.FavoriteButtonType
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteButton
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.model.competition.CompetitionItem

@Composable
fun CompetitionListItem(
    competitionItem: CompetitionItem,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // The outer Column stacks the clickable row above the branding view, so the background color
    // covers both.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (competitionItem.alternateBackground)
                    colorResource(R.color.white_alt)
                else colorResource(R.color.white)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickableWithBlueRipple {
                    // A tap on an item with a null id does nothing; with id "abc" it emits a
                    // Deeplink of the CompetitionDetail route string followed by "/abc".
                    competitionItem.id?.let { id ->
                        onClickEvent(
                            OnViEventClick.Deeplink(
                                "${AppNavigationRoute.CompetitionDetail.route}/$id"
                            )
                        )
                    }
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Box(
                modifier = Modifier
                    .padding(
                        start = padding_12,
                        end = padding_16
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // A null id falls back to an empty string here, in FavoriteButton and in
                // CompetitionItemBrandingView, so all three still render for items without an id.
                LoadCompetitionLogoImage(
                    LoadImageProperty(
                        competitionID = competitionItem.id ?: "",
                        modifier = Modifier.size(36.dp)
                    )
                )
            }

            // weight(1f) gives the text column only the width left between the logo and favorite
            // boxes, so a long name cannot push the favorite button out of the row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = competitionItem.name,
                    style = openSansRegular_16.copy(
                        color = Color.Black
                    )
                )
                // A blank or whitespace-only country drops the second line, leaving the name
                // alone, vertically centered beside the logo.
                if (competitionItem.country.isNotBlank()) {
                    Text(
                        text = competitionItem.country,
                        style = openSansRegular_14.copy(
                            color = colorResource(id = R.color.warm_gray)
                        )
                    )
                }
            }

            Box(
                modifier = Modifier
                    .padding(
                        all = padding_16
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The Boolean passed back by the button is forwarded together with the whole item,
                // so the handler knows which competition it concerns.
                FavoriteButton(
                    competitionItem.id ?: "",
                    FavoriteButtonType.COMPETITION,
                    modifier = Modifier.size(24.dp)
                ) { isFavorite ->
                    onClickEvent(OnViEventClick.CompetitionFavorite(competitionItem, isFavorite))
                }
            }
        }

        // This sits outside the clickable Row, so taps on the branding content do not fire the
        // detail deeplink.
        CompetitionItemBrandingView(competitionID = competitionItem.id ?: "")


    }
}
