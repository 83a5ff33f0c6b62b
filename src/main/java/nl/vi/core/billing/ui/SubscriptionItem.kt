/*
 * Renders a tappable list of subscription plans with Compose. SubscriptionPlansList emits one
 * SubscriptionListItem per subscription. Each item reads the shared selection State to pick its
 * background and reports taps through the callback, but never writes the State itself, so the
 * caller must update it for the highlight to move. Each row shows the plan's name and description
 * on the left and its first pricing entry's price and period on the right. A preview builds three
 * sample plans to show the layout.
 */
package nl.vi.core.billing.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.UUID
import nl.vi.R
import nl.vi.compose.text.AutoResizedTextByWidth
import nl.vi.core.billing.data.ViSubscription
import nl.vi.core.billing.data.ViSubscriptionBillingDetail
import nl.vi.core.billing.data.ViSubscriptionBillingPeriod
import nl.vi.core.billing.data.ViSubscriptionPricing
import nl.vi.core.billing.data.ViSubscriptionRecurrenceMode
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_18
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.clickableWithBlueRipple

@Composable
fun SubscriptionPlansList(
    subscriptions: List<ViSubscription>,
    itemSelected: State<ViSubscription?>,
    onSubscriptionSelected: (ViSubscription) -> Unit
) {
    // Items are stacked in the order of the input list with 8-unit gaps. An empty list yields an
    // empty column.
    Column(verticalArrangement = Arrangement.spacedBy(padding_8)) {
        subscriptions.forEach { subscription ->
            SubscriptionListItem(subscription, itemSelected, onSubscriptionSelected)
        }
    }
}

@Composable
fun SubscriptionListItem(
    subscription: ViSubscription,
    itemSelected: State<ViSubscription?>,
    onSubscriptionSelected: (ViSubscription) -> Unit
) {
    // Subscriptions without any pricing are not shown
    val billingDetail = subscription.billingDetail.firstOrNull() ?: return
    val pricing = billingDetail.pricing
    // A null or empty pricing list also returns before anything is emitted, so such a plan gets no
    // row at all.
    if (pricing.isNullOrEmpty()) return

    // The click modifier comes before the padding, so the ripple and tap area cover the whole
    // padded row. The border is rounded at 8dp while the fill is rounded at 4dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithBlueRipple { onSubscriptionSelected(subscription) }
            .border(BorderStroke(1.dp, colorResource(id = R.color.colorAccent)), RoundedCornerShape(8.dp))
            .background(
                color = colorResource(
                    id = if (itemSelected.value?.productID == subscription.productID) {
                        R.color.selector_blue_15
                    } else {
                        // This is also the case while the State holds null, since null never
                        // equals a productID here, so nothing is highlighted.
                        R.color.white
                    }
                ),
                shape = RoundedCornerShape(CornerSize(4.dp))
            )
            .padding(padding_16),
        verticalAlignment = Alignment.Bottom
    ) {
        // weight(1f) gives the name and description whatever width is left after the price column
        // is measured. This keeps the price right-aligned and lets long descriptions wrap instead
        // of pushing it away.
        Column(
            modifier = Modifier
                .padding(end = padding_8)
                .weight(1f)
        ) {
            Text(
                text = subscription.name,
                style = openSansBold_16.copy(color = colorResource(id = R.color.black))
            )
            Text(
                text = subscription.description,
                style = openSansRegular_14.copy(color = colorResource(id = R.color.black))
            )
        }
        // Only the first pricing entry is displayed. The earlier guard has already returned for a
        // missing or empty pricing list.
        subscription.billingDetail.firstOrNull()?.pricing?.firstOrNull()?.let { subscriptionPricing ->
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End
            ) {
                // Every euro sign gains a trailing space, so "€10.00" is shown as "€ 10.00". The
                // text is fitted to the width on one line.
                AutoResizedTextByWidth(
                    text = subscriptionPricing.priceFormat.replace("€", "€ "),
                    style = openSansBold_18.copy(color = colorResource(id = R.color.black)),
                    maxLines = 1,
                    color = colorResource(id = R.color.black),
                )
                // The billing period's own period string is shown as given, below the price.
                AutoResizedTextByWidth(
                    text = subscriptionPricing.billingPeriod.period,
                    style = openSansRegular_14.copy(color = colorResource(id = R.color.black)),
                    maxLines = 1,
                    color = colorResource(id = R.color.black),
                )
            }
        }
    }
}

@Composable
@Preview
fun TestSubscriptionListItem() {
    val subscription = ViSubscription(
        UUID.randomUUID().toString(),
        "Premium Maand",
        "Premium Maand",
        "Word nu met 2 klikken lid van Premium",
        listOf(
            ViSubscriptionBillingDetail(
                UUID.randomUUID().toString(),
                listOf("tag1", "tag2", "tag3"),
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString(),
                listOf(
                    ViSubscriptionPricing(
                        3,
                        "€10.00",
                        ViSubscriptionBillingPeriod.OneMonth(),
                        ViSubscriptionRecurrenceMode.FINITE_RECURRING
                    )
                )
            )
        )
    )

    val subscription2 = ViSubscription(
        UUID.randomUUID().toString(),
        "Premium 3 Maanden",
        "Premium 3 Maanden",
        "Word nu met 2 klikken lid van Premium",
        listOf(
            ViSubscriptionBillingDetail(
                UUID.randomUUID().toString(),
                listOf("tag1", "tag2", "tag3"),
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString(),
                listOf(
                    ViSubscriptionPricing(
                        3,
                        "€14.99",
                        ViSubscriptionBillingPeriod.Quarterly(),
                        ViSubscriptionRecurrenceMode.FINITE_RECURRING
                    )
                )
            )
        )
    )

    val subscription3 = ViSubscription(
        UUID.randomUUID().toString(),
        "Premium jaar",
        "Premium jaar",
        "Word nu met 2 klikken lid van Premium",
        listOf(
            ViSubscriptionBillingDetail(
                UUID.randomUUID().toString(),
                listOf("tag1", "tag2", "tag3"),
                UUID.randomUUID().toString(),
                UUID.randomUUID().toString(),
                listOf(
                    ViSubscriptionPricing(
                        1,
                        "€59.99",
                        ViSubscriptionBillingPeriod.OneYear(),
                        ViSubscriptionRecurrenceMode.FINITE_RECURRING
                    )
                )
            )
        )
    )

    // The selection starts as null, so no row is tinted when the preview first renders.
    val itemSelected = remember { mutableStateOf<ViSubscription?>(null) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(padding_8)
    ) {
        // The callback is empty, so tapping a row in the preview never changes itemSelected and no
        // highlight appears.
        SubscriptionPlansList(listOf(subscription, subscription2, subscription3), itemSelected) {}
    }
}
