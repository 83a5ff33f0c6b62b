/*
 * Renders the interests settings screen from one view-state snapshot by stacking a list, a
 * placeholder, an empty view, an error view and a loading view in a white Box. Each layer has its
 * own condition, so several can show at once, and later ones draw on top.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nl.vi.compose.custom_views.EmptyListView
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.main.mainV2.ui.newsGridCells.ViLoadingViewComponent
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.data.MyViSettingsMyInterestViewState
import nl.vi.model.personalisation.PersonalisationOptionItem

/**
 * Reading viewState.value in the body makes this recompose whenever the state changes.
 */
@Composable
fun MyViSettingsMyInterest(
    viewState: State<MyViSettingsMyInterestViewState>,
    onRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit,
    onItemClicked: (PersonalisationOptionItem, Boolean) -> Unit,
) {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {

        // The list depends only on having options, not on the other flags.
        if (viewState.value.personalisationOptions.isNotEmpty())
            MyViSettingsMyInterestList(viewState.value.personalisationOptions, onItemClicked)

        if (viewState.value.showNoProPlaceholder)
            MyViSettingsMyInterestNoProView(onClickEvent)

        if (viewState.value.showEmptyView) EmptyListView()

        // A non-null error shows the error view, which gets whether the service is unavailable.
        // Its retry action calls onRetry.
        viewState.value.requestError?.let {
            ErrorLoadingListView(it.isServiceUnavailable)
            { onRetry() }
        }

        // The loading view is last, so it draws above every other layer.
        if (viewState.value.showLoadingView)
            ViLoadingViewComponent(viewState.value.isLoading)
    }
}
