/*
 * Shows a competition's branding block on the match detail screen, only when the branding manager
 * reports that competition as branded. The block sits in a column painted with the given
 * background color.
 */
package nl.vi.feature.matchDetail.ui.items.brandingView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.vi.compose.util.viBrandingManager
import nl.vi.core.brandingManager.data.BrandingViewType
import nl.vi.core.brandingManager.ui.DetailBrandingView
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchDetailBrandingView(
    match: MatchStateFlow,
    competitionID: String,
    backgroundColor: Color,
) {
    // Returning early emits nothing, so unbranded competitions get no background column at all.
    if (!viBrandingManager.isBranded(competitionID)) {
        return
    }

    Column(
        modifier = Modifier.background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        DetailBrandingView(competitionID, BrandingViewType.MatchDetail)
        // Adds an 8dp gap below the branding only when the match has odds; otherwise the column
        // ends right after the branding.
        if (match.odds.isNotEmpty()) {
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
