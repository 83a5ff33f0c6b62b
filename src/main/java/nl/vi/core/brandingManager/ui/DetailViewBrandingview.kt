/*
 * Draws a tappable branding banner for a competition, and a composable that stacks four labelled
 * examples of that banner. The banner fetches its background image, text, logo and link from
 * viBrandingManager, using the view type and competition ID. It emits nothing when the ID is blank
 * or no data comes back.
 */
package nl.vi.core.brandingManager.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.util.viBrandingManager
import nl.vi.core.brandingManager.data.BrandingViewType
import nl.vi.core.constant.padding_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.launchBrowserWhenClicked

@Composable
fun DetailBrandingView(competitionID: String, type: BrandingViewType, showHorizontalDivider: Boolean = true) {
    // A blank or whitespace-only ID skips the lookup entirely, so no UI is emitted.
    if(competitionID.isBlank()) return

    // nothing is shown when no branding partner is configured for this competition
    val data = viBrandingManager.getBrandingData(type, competitionID) ?: return

    // The click modifier sits on the outer column, so a tap anywhere on it, dividers included,
    // opens data.url.
    Column( Modifier.fillMaxWidth().launchBrowserWhenClicked(data.url)){
        // When showHorizontalDivider is true (the default), a divider is drawn both above and
        // below the banner.
        if(showHorizontalDivider) HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.tundora))
        Box(Modifier.fillMaxWidth().background(colorResource(R.color.black_alt))) {
            // Later children of the Box draw over earlier ones, so the Row below sits on top of
            // this full-width image.
            Image(painterResource(data.backgroundImage), null, Modifier.fillMaxWidth())
            // SpaceBetween puts the text at the start and the logo at the end, both vertically
            // centred, with padding_12 on each side.
            Row(Modifier.fillMaxWidth().align(Alignment.CenterStart).padding(horizontal = padding_12), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(stringResource(data.text), style = openSansRegular_14.copy(Color.White))
                // The logo is drawn in a fixed 115 by 24 dp area, whatever the drawable's own
                // size.
                Image(painterResource(data.logo), null, Modifier.size(115.dp, 24.dp))
            }
        }
        if(showHorizontalDivider) HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.tundora))
    }
}

@Composable
fun TestDetailBrandingView() {
    // Vertical scrolling keeps all four labelled banners reachable when they don't fit on screen.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).background(Color.White)) {
        // match detail branding
        Column {
            Text("Europa league example Match detail")
            // Each competition ID is used once with MatchDetail and once with CompetitionDetail,
            // so the two data sets for one competition can be compared.
            DetailBrandingView("4c1nfi2j1m731hcay25fcgndq", BrandingViewType.MatchDetail)
        }
        Column {
            Text("Conference league example Match detail")
            DetailBrandingView("c7b8o53flg36wbuevfzy3lb10", BrandingViewType.MatchDetail)
        }
        // competition detail branding
        Column {
            Text("Europa league example Competition detail")
            DetailBrandingView("4c1nfi2j1m731hcay25fcgndq", BrandingViewType.CompetitionDetail)
        }
        Column {
            Text("Conference league example Competition detail")
            DetailBrandingView("c7b8o53flg36wbuevfzy3lb10", BrandingViewType.CompetitionDetail)
        }
    }
}
