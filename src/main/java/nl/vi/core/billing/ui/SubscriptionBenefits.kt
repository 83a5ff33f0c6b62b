/*
 * Draws a bold title and three bulleted benefit lines, left-aligned in a full-width column, with
 * every text pinned to the black color resource.
 */
package nl.vi.core.billing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14

/**
 * The list of what a Pro subscription gives, shown below the subscription options.
 */
@Composable
fun SubscriptionBenefits() {
    // Padding is padding_16 at the sides and padding_8 at top and bottom; spacedBy puts padding_8
    // between the four texts, but not before the first or after the last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16, vertical = padding_8),
        verticalArrangement = Arrangement.spacedBy(padding_8),
        horizontalAlignment = Alignment.Start,
    ) {
        // The color is set through copy, so the title stays black whatever LocalContentColor the
        // surrounding surface provides.
        Text(
            text = stringResource(id = R.string.subscription_benefits_title),
            style = openSansBold_16.copy(color = colorResource(id = R.color.black)),
        )
        // The order of this list is the display order; each id becomes one row, prefixed with a
        // bullet character and a space.
        listOf(
            R.string.subscription_benefit_articles,
            R.string.subscription_benefit_ads,
            R.string.subscription_benefit_devices,
        ).forEach { benefit ->
            Text(
                text = "\u2022 ${stringResource(id = benefit)}",
                style = openSansRegular_14.copy(color = colorResource(id = R.color.black)),
            )
        }
    }
}
