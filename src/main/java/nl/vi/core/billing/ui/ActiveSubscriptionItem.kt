/*
 * Renders a tappable card for an active subscription, showing a fixed heading above the
 * subscription's name. Tapping the card sends OnViEventClick.GoToManageSubscriptionGooglePlay to
 * the caller's callback. A preview wraps the card in a white, padded column with placeholder data.
 */
package nl.vi.core.billing.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.billingclient.api.Purchase

import nl.vi.R
import nl.vi.core.billing.data.ViSubscription
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_15
import nl.vi.extensions.clickableWithNoIndication

/**
 * The click lambda is remembered with the callback as its key, so it is rebuilt only when the
 * caller passes a different callback. Every tap sends the same event, whichever subscription is
 * shown.
 */
@Composable
fun ActiveSubscriptionItem(
    activeSubscriptionInfo: Pair<Purchase, ViSubscription>,
    onActiveSubscriptionItemClicked: (OnViEventClick) -> Unit
) {
    // Background and border share the same 8dp rounded shape. Because the clickable modifier comes
    // after the padding, taps land only inside the padded content area, not on the 16dp margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.active_subscription_background_color),
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                1.dp,
                colorResource(id = R.color.active_subscription_stroke_color),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(padding_16)
            .clickableWithNoIndication(
                remember(onActiveSubscriptionItemClicked) {
                    { onActiveSubscriptionItemClicked(OnViEventClick.GoToManageSubscriptionGooglePlay) }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.your_subscription),
            style = openSansBold_16.copy(color = Color.Black)
        )
        // The name comes from the second element of the pair, so the Purchase does not affect what
        // the card shows.
        Text(
            text = activeSubscriptionInfo.second.name,
            style = openSansRegular_15.copy(color = colorResource(id = R.color.warm_gray))
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun TestActiveSubscriptionItem() {
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(padding_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Purchase is built from empty strings and the callback does nothing, so only the name
        // is shown in the preview.
        ActiveSubscriptionItem(
            Pair(
                Purchase("", ""), ViSubscription(
                    name = "Test title voor maar 15.99"
                )
            )
        ) {}
    }
}
