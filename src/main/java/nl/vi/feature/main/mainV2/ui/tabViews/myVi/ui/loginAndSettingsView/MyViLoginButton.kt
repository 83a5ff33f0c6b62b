/*
 * Shows a login button only while no user is logged in. A tap does not log in here; it passes
 * OnViEventClick.Login to the caller's handler.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.loginAndSettingsView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_buttons.BlueButton
import nl.vi.compose.util.authentication
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_13

@Composable
fun MyViLoginButton(
    padding: PaddingValues,
    onViEventClick: (event: OnViEventClick) -> Unit
) {
    // This is the reverse of MyViLoggedInUserView's guard, so for one state of
    // authentication.isLoggedIn the two are never drawn together.
    if (authentication.isLoggedIn()) return
    Column(
        modifier = Modifier
            .padding(padding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The button's size is fixed here at 80dp by 35dp, and the caller's padding is the only
        // spacing around it.
        BlueButton(
            title = stringResource(id = R.string.login_button_text),
            buttonHeight = 35.dp,
            textStyle = openSansSemiBold_13,
            modifier = Modifier.width(80.dp),
        ) {
            onViEventClick(OnViEventClick.Login)
        }
    }
}
