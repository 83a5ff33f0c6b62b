/*
 * Renders one favorite competition as a full-width clickable item, with an icon beside the
 * competition name and a thin divider underneath. A tap creates a new CompetitionItem that carries
 * only the favorite's competition ID and passes it to the caller's callback.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.extensions.alternativeBackground
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.favorites.CompetitionFavoriteItem

/**
 * The alternativeBackground flag goes straight to the Modifier extension of the same name, so the
 * caller decides which rows get it.
 */
@Composable
fun MyViLinkCompetitionListItem(
    item: CompetitionFavoriteItem,
    alternativeBackground: Boolean,
    onItemClicked: (CompetitionItem) -> Unit,
) {
    // The click handler sits on the outer Column, so taps on the divider also fire the callback.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alternativeBackground(alternativeBackground)
            .clickableWithBlueRipple {
                // Only id is set; the receiver must look up any other competition details by that
                // id.
                onItemClicked(CompetitionItem().apply { id = item.competitionID })
            },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MyViLinksCompetitionIconView(item)
            // weight(1f) gives the name all the width left after the icon.
            MyViLinkItemName(
                item.competitionName,
                modifier = Modifier
                    .weight(1f),
            )
        }

        // Each item draws its own separator below its content.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = R.color.white_alt),
        )
    }
}
