/*
 * Draws a clickable branding strip for a competition, or nothing at all.
 * CompetitionItemBrandingView asks BrandingManager whether the id is branded, then fetches that
 * branding and lays out a divider above a row of text and logo. The whole column opens the
 * branding url in a browser when tapped. The preview stacks two instances on a white background.
 */
package nl.vi.core.brandingManager.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.brandingManager.data.BrandingManager
import nl.vi.core.constant.padding_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_12
import nl.vi.extensions.launchBrowserWhenClicked

@Composable
fun CompetitionItemBrandingView(
    competitionID: String,
) {
    // A blank id short-circuits before isBranded is called; if either check fails nothing is
    // emitted, so the item takes up no space.
    if(competitionID.isNotBlank() && BrandingManager.isBranded(competitionID)) {
        // get the branding data
        val brandingData = BrandingManager.getCompetitionBranding(competitionID)
        // getCompetitionBranding can still return null even after isBranded passed, and in that
        // case nothing is drawn either.
        brandingData?.let { branding ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .launchBrowserWhenClicked(branding.url),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                // The divider sits inside the clickable column, so tapping it also launches the
                // browser.
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.light_silver)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding_12),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(branding.text),
                        style = openSansRegular_12.copy(color = colorResource(id = R.color.warm_gray))
                    )
                    // SpaceBetween pushes the logo to the row's right end at a fixed 97 by 20 dp,
                    // and it reuses the text resource as its content description.
                    Image(
                        painter = painterResource(id = branding.logo),
                        contentDescription = stringResource(branding.text),
                        modifier = Modifier
                            .width(97.dp)
                            .height(20.dp)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TestCompetitionItemBrandingView() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(16.dp), // Adjust spacing between elements
        horizontalAlignment = Alignment.Start
    ) {
        // Each id renders only if BrandingManager holds branding for it, so the preview may show
        // zero, one or two strips.
        CompetitionItemBrandingView(competitionID = "4c1nfi2j1m731hcay25fcgndq")
        CompetitionItemBrandingView(competitionID = "c7b8o53flg36wbuevfzy3lb10")
    }
}
