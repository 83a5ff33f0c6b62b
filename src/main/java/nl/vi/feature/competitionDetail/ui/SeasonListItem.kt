/*
 * Draws one season row as padded, tappable text, styled by whether its tournament is the season
 * selected in the competition detail view state; taps go to the caller's callback.
 */
package nl.vi.feature.competitionDetail.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

import nl.vi.R
import nl.vi.core.constant.padding_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_16
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.feature.competitionDetail.data.CompetitionDetailViewState
import nl.vi.model.tournament.Tournament

/**
 * Reading viewState.value during composition makes this row redraw whenever the shared view state
 * changes, so the highlight follows the current selection.
 */
@Composable
internal fun SeasonListItem(
    tournament: Tournament,
    viewState: State<CompetitionDetailViewState>,
    onItemClicked: () -> Unit
) {
    Box(
        modifier = Modifier
            .padding(padding_12)
            .clickableWithNoIndication {
                // The row itself does not change the selection; the caller decides what a tap
                // does.
                onItemClicked()
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Matching is by id, not object identity, so a different Tournament instance with the same
        // id still counts as selected.
        if (viewState.value.selectSeason?.id == tournament.id) {
            // The selected season gets light blue, underlined text.
            Text(
                text = tournament.name,
                style = openSansSemiBold_16.copy(
                    color = colorResource(R.color.light_blue)
                ),
                textDecoration = TextDecoration.Underline
            )
        } else {
            // Every other season is plain black with no decoration.
            Text(
                text = tournament.name,
                style = openSansSemiBold_16.copy(
                    color = Color.Black
                )
            )
        }
    }
}
