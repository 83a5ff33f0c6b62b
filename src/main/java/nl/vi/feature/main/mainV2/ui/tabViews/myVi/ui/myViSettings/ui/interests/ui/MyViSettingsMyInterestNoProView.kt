/*
 * Renders a static prompt asking the user to become a Pro member: a title, a body text and a
 * button, stacked from the top-left. The composable keeps no state. Its only output is a
 * LaunchBrowser event passed to the caller's onClickEvent, carrying a subscription URL that is
 * resolved when the button is pressed.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.compose.custom_buttons.BlueButton
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_26
import nl.vi.core.constant.padding_32
import nl.vi.core.constant.padding_36
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.proSubscriptionDelegate.ProSubscriptionURLDelegate
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansExtraBold_23
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.alternativeBackground

@Composable
fun MyViSettingsMyInterestNoProView(
    onClickEvent: (OnViEventClick) -> Unit
) {
    // The background modifier comes before padding, so it fills the whole area, including the
    // padded margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .alternativeBackground(true)
            .padding(
                horizontal = padding_36,
                vertical = padding_26
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.pro_settings_not_logged_in_title),
            style = openSansExtraBold_23.copy(color = colorResource(id = R.color.black_alt))
        )

        // Only the body sets a top padding, which makes the gap below the title; the button sets
        // none, so it sits directly under the body.
        Text(
            text = stringResource(R.string.pro_settings_not_logged_in_body),
            modifier = Modifier.padding(top = padding_16),
            style = openSansRegular_16.copy(color = colorResource(id = R.color.black_alt))
        )

        // The URL is a delegated local inside onClick, so each click creates a new
        // ProSubscriptionURLDelegate and reads the URL at that moment, not during composition.
        BlueButton(
            title = stringResource(id = R.string.my_vi_become_pro_member),
            textStyle = openSansBold_16,
            textHorizontalPadding = padding_32,
            onClick = {
                val subscribeURL by ProSubscriptionURLDelegate()
                onClickEvent(OnViEventClick.LaunchBrowser(url = subscribeURL))
            }
        )
    }
}
