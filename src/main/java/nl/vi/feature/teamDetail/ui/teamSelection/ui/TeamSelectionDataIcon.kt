/*
 * Draws a 26 dp image from a drawable resource for team selection data, with an optional content
 * description taken from a string resource.
 */
package nl.vi.feature.teamDetail.ui.teamSelection.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun TeamSelectionDataIcon(
    iconID: Int,
    contentDescriptionStringID: Int? = null,
) {
    // With no string ID the description is null, so accessibility services treat the image as
    // decorative.
    Image(
        painterResource(iconID),
        modifier = Modifier.size(26.dp),
        contentDescription = contentDescriptionStringID?.let { stringResource(it) }
    )
}
