/*
 * Draws the header bar above the matches list, with a title on the left and two tappable icons on
 * the right. The calendar icon shows the selected date on top of it, read from the view state.
 * Taps are not handled here; each icon sends a MatchesViewAction to the caller. The header keeps
 * no state of its own.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesHeader

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_20
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_9
import nl.vi.extensions.capitalizeFirst
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewState

/**
 * Reading viewState.value during composition subscribes this header to the state, so a new
 * selectedDate causes a recompose and the badge text updates without the caller passing a fresh
 * value.
 */
@Composable
internal fun MatchesHeader(
    viewState: State<MatchesViewState>,
    action: (MatchesViewAction) -> Unit,
){

    // The bar is 64dp tall. SpaceBetween pushes the title to the start and the icon group to the
    // end, and the padding is 16dp at the start but only 12dp at the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .padding(
                start = padding_16,
                end = padding_12
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The title comes from a string resource and is passed through capitalizeFirst before it
        // is shown.
        Text(
            text = stringResource(id = R.string.news_grid_header_matches).capitalizeFirst(),
            style = openSansBold_20.copy(color = colorResource(id = R.color.cod_gray))

        )

        // Row for icons
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {

            // The calendar image and the date Column are both placed in this 24dp Box. The Column
            // comes later, so it is drawn over the image, and its 4dp top padding moves the date
            // slightly below the icon's centre.
            Box(
                modifier = Modifier.size(24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Calendar Icon
                Image(
                    painter = painterResource(id = R.drawable.icn_calendar_icon),
                    contentDescription = stringResource(id = R.string.match_calendar_button_content_description),
                    modifier = Modifier
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .clickableWithBlueRipple {
                            // A tap only reports OpenCalendar; opening the calendar is up to
                            // whoever receives the action.
                            action(MatchesViewAction.OpenCalendar)
                        }
                )

                // Badge with Dynamic Date
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = padding_4),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Shows calendarDateText from the selected date as it is, in 9sp bold centred
                    // text; any formatting of the date happens before it reaches this header.
                    Text(
                        text = viewState.value.selectedDate.calendarDateText, // Dynamic date
                        style = openSansBold_9.copy(color = colorResource(id = R.color.cod_gray)),
                        textAlign = TextAlign.Center,
                    )
                }

            }

            // Sorting Icon
            Image(
                painter = painterResource(id = R.drawable.icn_sort_button),
                contentDescription = stringResource(id = R.string.match_calendar_button_content_description),
                modifier = Modifier
                    .size(24.dp)
                    .clickableWithBlueRipple {
                        // The sort icon sits 10dp after the calendar box and only reports
                        // OpenSortingBottomSheet to the caller.
                        action(MatchesViewAction.OpenSortingBottomSheet)
                    }
            )

        }
    }
}
