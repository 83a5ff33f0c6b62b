/*
 * Draws the top bar of the settings screen on a white app bar with an empty title. The back icon
 * sends OnViEventClick.GoBack through onClickEvent. The logout text appears only while viewState's
 * showLogoutButton is true, and it calls logout directly instead of going through the event
 * callback.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data.MyViSettingsViewState

/**
 * Reading viewState.value inside the actions slot makes that slot recompose when showLogoutButton
 * changes.
 */
@Composable
internal fun MyViSettingsTabBar(
    viewState: State<MyViSettingsViewState>,
    onClickEvent: (OnViEventClick) -> Unit,
    logout: () -> Unit
) {
    // Only the container and navigation icon colours are set here; other slots keep the
    // TopAppBarDefaults colours.
    val tabBarColor = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.White,
        navigationIconContentColor = colorResource(id = R.color.blue)
    )

    // The title slot is left empty, so the bar shows only the back icon and the optional logout
    // action.
    TopAppBar(
        title = {
        },
        actions = {
            if (viewState.value.showLogoutButton) {
                // Tapping this text gives no visual feedback, because clickableWithNoIndication is
                // used.
                Text(
                    text = stringResource(R.string.logout_text),
                    modifier = Modifier
                        .padding(end = padding_16)
                        .clickableWithNoIndication(logout),
                    style = openSansSemiBold_14.copy(color = colorResource(id = R.color.light_blue))
                )
            }
        },
        navigationIcon = {
            val onGoBack = remember(onClickEvent) {
                {
                    // This lambda is remembered with onClickEvent as its key, so the same instance
                    // is reused until the callback changes.
                    onClickEvent(OnViEventClick.GoBack)
                }
            }
            Row(
                modifier = Modifier.padding(start = padding_4),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The icon is fixed at 24dp and tinted blue through colorFilter. It shows a white
                // ripple when tapped.
                Image(
                    painterResource(R.drawable.ic_back_button_web),
                    contentDescription = stringResource(R.string.go_back_button_content_description),
                    modifier = Modifier
                        .size(24.dp)
                        .clickableWithWhiteRipple(onClick = onGoBack),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.blue))
                )
            }
        },
        colors = tabBarColor,
    )
}
