/*
 * Draws the full-screen bookmarks placeholder for a user without a pro subscription: an uppercase
 * header, a body text and a button. The composable opens nothing itself. A tap on the button
 * resolves a subscription URL and hands a LaunchBrowser event to the caller's onViEventClick
 * callback. The caller decides how the browser is launched. Both texts share one resource color,
 * and the button keeps its own style.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.ui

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
import nl.vi.core.constant.padding_32
import nl.vi.core.constant.padding_36
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.subscription.ProSubscriptionUrlParserDelegate
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansExtraBold_23
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.alternativeBackground

@Composable
fun MyViBookmarkNoProPlaceholderView(
    onViEventClick: (OnViEventClick) -> Unit
) {
    // The color is read once per composition and applied to both texts through copy, so each
    // typography style keeps its font settings and only its color is replaced.
    val textColor = colorResource(id = R.color.black_alt)

    // The column fills the whole area, so the alternative background covers it all. Children stack
    // from the top and are centered horizontally, which leaves empty space below the button.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .alternativeBackground(true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The chained padding modifiers add up: 36 on each side plus 36 on top. uppercase() runs
        // at runtime, so the header shows in capitals whatever case the string resource uses.
        Text(
            modifier =
            Modifier
                .padding(horizontal = padding_36)
                .padding(
                    top = padding_36
                ),
            text = stringResource(id = R.string.my_vi_bookmarks_nopro_header).uppercase(),
            style = openSansExtraBold_23.copy(
                color = textColor
            )
        )

        // The body uses padding_16 on top instead of the header's padding_36, so it sits close
        // under the header while keeping the same side insets.
        Text(
            modifier =
            Modifier
                .padding(horizontal = padding_36)
                .padding(
                    top = padding_16
                ),
            text = stringResource(id = R.string.my_vi_bookmarks_nopro_body),
            style = openSansRegular_16.copy(
                color = textColor
            )
        )

        // The URL is read through a new delegate on each tap, so it is resolved at click time, not
        // at composition. A blank value sends no event.
        BlueButton(
            title = stringResource(id = R.string.my_vi_become_pro_member),
            radius = padding_36,
            textHorizontalPadding = padding_32,
            buttonHeight = padding_36,
            textStyle = openSansBold_16,
            onClick = {
                // Opens the subscription page only when a URL is available
                val subscriptionDelegate = ProSubscriptionUrlParserDelegate()
                val subscriptionUrl : String by subscriptionDelegate

                if (subscriptionUrl.isNotBlank())
                    onViEventClick.invoke(OnViEventClick.LaunchBrowser(subscriptionUrl))
            }
        )
    }
}
