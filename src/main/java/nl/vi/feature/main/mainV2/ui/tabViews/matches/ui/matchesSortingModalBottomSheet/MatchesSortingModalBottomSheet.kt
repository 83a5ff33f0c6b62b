/*
 * Shows the match sorting choices in a modal bottom sheet and keeps them in step with the shared
 * sorting state held by MatchListSortingManager. Each of the three rows is highlighted when the
 * collected flow value equals its MatchSorting option. Tapping a row passes the close action and
 * the new sorting value to hideSheet together with the sheet state. Dismissing the sheet any other
 * way only sends the close action and leaves the sorting unchanged.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesSortingModalBottomSheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import nl.vi.R
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_30
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.hideSheet
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.MatchesViewAction
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.data.MatchSorting
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.domain.MatchListSortingManager

/**
 * The sheet is visible for as long as the caller keeps this composable in composition, and every
 * way of closing it ends in MatchesViewAction.CloseSortingBottomSheet.
 */
@Composable
fun MatchesSortingModalBottomSheet(action: (MatchesViewAction) -> Unit) {
    // Skipping the partially expanded state makes the sheet open and close between hidden and
    // fully expanded only, with no half-height stop.
    val modalBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // hideSheet receives this scope, which is tied to the composition, so anything it launches is
    // cancelled when the sheet leaves the composition.
    val scope = rememberCoroutineScope()
    // Reading .value inside the buttons recomposes the highlights whenever the manager's flow
    // emits, and collection pauses while the lifecycle is below STARTED.
    val selectedSortingOption =
        MatchListSortingManager.matchListSelectedSortingOptionStateFlow.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // A scrim tap, a swipe down or back press only closes the sheet. contentWindowInsets keeps
        // just the default bottom inset, so the content clears the navigation bar but gets no top
        // or side inset.
        ModalBottomSheet(
            onDismissRequest = {
                action(MatchesViewAction.CloseSortingBottomSheet)
            },
            sheetState = modalBottomSheetState,
            containerColor = Color.White,
            scrimColor = colorResource(id = R.color.black_70),
            contentWindowInsets = {
                WindowInsets(
                    bottom = BottomSheetDefaults.windowInsets.getBottom(density = LocalDensity.current)
                )
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_30)
                    .padding(bottom = padding_20)
                    .background(color = Color.White),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Equality with the collected value picks the highlight, so at most one row shows
                // as selected at a time.
                SortingButton(
                    isSelected = selectedSortingOption.value == MatchSorting.Standard,
                    text = stringResource(id = R.string.match_overview_standard_sorting),
                ) {
                    // Closing is sent before the new sorting is stored, and both run inside the
                    // block handed to hideSheet rather than directly in the click.
                    scope.hideSheet(modalBottomSheetState) {
                        action(MatchesViewAction.CloseSortingBottomSheet)
                        MatchListSortingManager.setSelectedMatchListSorting(MatchSorting.Standard.value)
                    }
                }
                // Same steps as the standard row, storing the ascending value.
                SortingButton(
                    isSelected = selectedSortingOption.value == MatchSorting.Ascending,
                    text = stringResource(id = R.string.match_overview_ascending_sorting),
                ) {
                    scope.hideSheet(modalBottomSheetState) {
                        action(MatchesViewAction.CloseSortingBottomSheet)
                        MatchListSortingManager.setSelectedMatchListSorting(MatchSorting.Ascending.value)
                    }
                }
                // Same steps again, storing the descending value.
                SortingButton(
                    isSelected = selectedSortingOption.value == MatchSorting.Descending,
                    text = stringResource(id = R.string.match_overview_descending_sorting),
                ) {
                    scope.hideSheet(modalBottomSheetState) {
                        action(MatchesViewAction.CloseSortingBottomSheet)
                        MatchListSortingManager.setSelectedMatchListSorting(MatchSorting.Descending.value)
                    }
                }
            }
        }
    }
}

/**
 * The whole 56dp-high row is the click target, and selection is shown only through the text
 * colour.
 */
@Composable
private fun SortingButton(isSelected: Boolean, text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickableWithBlueRipple { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the text fill the row's width, so long labels wrap instead of being
        // clipped by the row.
        Text(
            modifier = Modifier.weight(1F),
            text = text,
            style = openSansBold_16.copy(
                color = colorResource(
                    id = if (isSelected) {
                        // Selected rows use the darker cod_gray colour.
                        R.color.cod_gray
                    } else {
                        // All unselected rows share the lighter warm_gray colour.
                        R.color.warm_gray
                    }
                )
            ),
        )
    }
}
