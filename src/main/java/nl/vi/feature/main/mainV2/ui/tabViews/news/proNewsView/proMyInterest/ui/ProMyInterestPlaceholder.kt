/*
 * Shows a placeholder for the pro "my interest" news area: a title, a body text and a single
 * button, with every label chosen from the current authentication state. Pro users get the "no pro
 * topics" strings, while everyone else gets the upgrade strings. The button label also checks
 * login, so there are three label cases. A press is only forwarded to the caller's callback, and
 * the composable keeps no state of its own, reading authentication each time it is composed.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.R
import nl.vi.compose.custom_buttons.BlueButton
import nl.vi.compose.util.authentication
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_26
import nl.vi.core.constant.padding_32
import nl.vi.core.constant.padding_35
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansExtraBold_23
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16

/**
 * The same onClick fires for all three button labels, so the caller must decide what a press means
 * for pro, logged-in non-pro and logged-out users.
 */
@Composable
fun ProMyInterestPlaceholderView(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_35)
            .padding(top = padding_26),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Only isPro is checked here, so logged-out and logged-in non-pro users see the same
        // upgrade title and body.
        Text(
            text = stringResource(if(authentication.isPro())  R.string.no_pro_topics_title_text else R.string.pro_upgrade_title_text),
            style = openSansExtraBold_23.copy(
                color = colorResource(id = R.color.black_alt)
            )
        )

        Text(
            text = stringResource(if(authentication.isPro())  R.string.no_pro_topics_body_text else R.string.pro_upgrade_body_text),
            style = openSansRegular_16.copy(
                color = colorResource(id = R.color.black_alt)
            ),
            modifier = Modifier.padding(top = padding_16)
        )
        // This inner column centers just the button, while the texts above stay start-aligned.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BlueButton(
                title = stringResource(
                    if (authentication.isLoggedIn()) {
                        // For example, logged in and not pro gives kick_off_text, and not logged
                        // in gives more_information whatever isPro returns.
                        if(authentication.isPro())R.string.no_pro_topics_body_button_text  else R.string.kick_off_text
                    } else R.string.more_information
                ),
                modifier = Modifier.padding(top = padding_32),
                textStyle = openSansBold_16,
                onClick = {
                    onClick()
                }
            )
        }
    }
}

/**
 * Shows the placeholder on a white full-size background with a no-op click handler, and its labels
 * depend on whatever authentication reports in preview.
 */
@Composable
@Preview
fun TestProMyInterestPlaceholderView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProMyInterestPlaceholderView(
            onClick = {
            }
        )
    }
}
