/*
 * Draws a 1 dp horizontal line in divider_color. Its placement and size come only from the
 * modifier the caller passes in.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesTabRow

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import nl.vi.R

@Composable
fun DatesTabRowBottomDivider(modifier: Modifier) {
    HorizontalDivider(
        modifier = modifier,
        thickness = 1.dp,
        color = colorResource(id = R.color.divider_color)
    )
}
