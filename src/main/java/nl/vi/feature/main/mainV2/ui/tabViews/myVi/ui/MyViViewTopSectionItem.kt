/*
 * Builds the top strip of the My Vi tab as one 45dp full-width row, with user or login controls on
 * the left and a settings button on the right. Clicks from the login and settings buttons go up
 * unchanged through onViEventClick.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.data.MyViViewState
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.loginAndSettingsView.MyViLoggedInUserView
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.loginAndSettingsView.MyViLoginButton
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.loginAndSettingsView.MyViSettingsButton

/**
 * Reading viewState.value here makes the row recompose whenever the state changes.
 */
@Composable
fun MyViTopSectionView(viewState: State<MyViViewState>, onViEventClick: (OnViEventClick) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(45.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier.padding(start = padding_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The two flags are checked separately, so both views can show side by side, or
            // neither; with neither, settings still stays at the right because of SpaceBetween.
            if (viewState.value.showLoggedInButton) {
                MyViLoggedInUserView(viewState.value.proUser)
            }

            if (viewState.value.showLoginButton) {
                // Empty padding here, because the enclosing row already supplies the start
                // padding.
                MyViLoginButton(
                    padding = PaddingValues(),
                    onViEventClick = onViEventClick
                )
            }
        }

        // As the second child of a SpaceBetween row, it is pinned to the end edge.
        MyViSettingsButton(
            onViEventClick = onViEventClick
        )
    }

}
