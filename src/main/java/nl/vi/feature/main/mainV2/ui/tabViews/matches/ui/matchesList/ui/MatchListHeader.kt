/*
 * Renders the header for a match list section: a one-dp divider on top, then a row with the title
 * on the left and one trailing element on the right. That element is the partner's logo when a
 * branding partner is given, and the country name otherwise. The preview draws both variants on a
 * white background.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.util.viBrandingManager
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.launchBrowserWhenClicked
import nl.vi.model.competition.BrandingPartner

/**
 * A non-null partner replaces the country name rather than adding to it, so callers with a partner
 * lose the country label.
 */
@Composable
fun MatchListHeader(
    title: String,
    countryName: String,
    partner: BrandingPartner? = null
) {
    Column {
        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(R.color.white_alt),
            modifier = Modifier.fillMaxWidth()
        )
        // The padding calls stack: vertical padding_8 on top and bottom, then uneven horizontal
        // insets of padding_16 at the start and padding_10 at the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = padding_8)
                .padding(start = padding_16, end = padding_10)
        ) {
            // weight(1f) makes the title take all the width left after the trailing element is
            // measured, which pushes that element to the end edge.
            Text(
                text = title,
                style = openSansBold_17.copy(
                    color = colorResource(R.color.light_blue)
                ),
                modifier = Modifier.weight(1f)
            )

            if (partner != null) {
                // The logo is drawn in a fixed 100 by 24 dp box whatever its own proportions, and
                // with a null content description screen readers skip it; partner.url is what the
                // click modifier receives.
                Image(
                    painter = painterResource(partner.logo),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp, 24.dp)
                        .launchBrowserWhenClicked(partner.url)
                )
            } else {
                Text(
                    text = countryName,
                    style = openSansRegular_14.copy(
                        color = colorResource(R.color.warm_gray)
                    ),
                )
            }
        }
    }
}

@Preview
@Composable
fun TestMatchListHeader() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        Column {
            Text("Header without branding")
            MatchListHeader(title = "Header", countryName = "ESP", partner = null)
        }
        Column {
            Text("Header with branding")
            // The branding here comes from a lookup by competition id; if that lookup returns
            // null, this header falls back to the country-name layout.
            MatchListHeader(title = "Header", countryName = "ESP", partner = viBrandingManager.getCompetitionBranding("4c1nfi2j1m731hcay25fcgndq"))
        }
    }
}
