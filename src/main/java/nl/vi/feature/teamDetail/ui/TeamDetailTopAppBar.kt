/*
 * Draws the team detail screen's top app bar: a back icon, the team name as title and a favorite
 * toggle. Content comes from a Compose State of TeamDetailViewState, and clicks go to the caller
 * as OnViEventClick events. The title and actions read viewState.value inside their own lambdas,
 * so those slots recompose when the state changes. Until teamDetailData is non-null, only the back
 * icon shows.
 */
package nl.vi.feature.teamDetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.favorites.data.FavoriteButtonType
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteButton
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.feature.teamDetail.data.TeamDetailViewState
import nl.vi.shared.module.view_measurement.ViewMeasurement

/**
 * The opt-in is needed because the Material3 TopAppBar used here is marked experimental. The back
 * icon always sends OnViEventClick.GoBack. A favorite toggle sends TeamFavorite with the team and
 * the new favorite flag.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeamDetailTopAppBar(
    viewState: State<TeamDetailViewState>,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // The insets come from fixed values, not from the system window insets. The top inset is
    // ViewMeasurement.statusBarHeightInDp in dp, the bottom is padding_0, and the sides are
    // padding_4 and padding_8. The favorite button shows only when the team id is non-null. Its
    // callback reads viewState.value again at click time, so it sends the current team, or nothing
    // if the data has since become null.
    TopAppBar(
        title = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding_10),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // With no team data loaded, the Row stays empty but keeps its full width and start
                // padding. The title then fills in once the state updates.
                viewState.value.teamDetailData?.let { teamCard ->
                    Text(
                        text = teamCard.team.name,
                        style = openSansBold_14.copy(
                            color = colorResource(id = R.color.black_alt)
                        )
                    )
                }
            }
        },
        navigationIcon = {
            Image(painter = painterResource(id = R.drawable.ic_back_button_web),
                colorFilter = ColorFilter.tint(color = colorResource(id = R.color.blue)),
                contentDescription = stringResource(id = R.string.go_back_button_content_description),
                modifier = Modifier
                    .size(21.dp)
                    .clickableWithWhiteRipple { onClickEvent(OnViEventClick.GoBack) })
        },
        actions = {
            viewState.value.teamDetailData?.team?.id?.let { id ->
                FavoriteButton(
                    id = id,
                    type = FavoriteButtonType.TEAM,
                    modifier = Modifier.size(24.dp)
                ) { favorite ->
                    viewState.value.teamDetailData?.team?.let { team ->
                        onClickEvent(OnViEventClick.TeamFavorite(team, favorite))
                    }
                }
            }
        },
        windowInsets = WindowInsets(
            left = padding_4,
            right = padding_8,
            bottom = padding_0,
            top = ViewMeasurement.statusBarHeightInDp.dp
        ),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,
            navigationIconContentColor = colorResource(id = R.color.blue)
        )
    )
}
