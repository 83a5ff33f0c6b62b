/*
 * Builds the header of a media list: a Material top app bar with the given title and a back
 * button, and a thin divider beneath it.
 */
package nl.vi.feature.media.ui.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import nl.vi.R
import nl.vi.core.onViEventClick.OnViEventClick

@Composable
fun MediaListToolbar(title: String, onViEventClick: (OnViEventClick) -> Unit) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = {
                MediaListToolbarTitle(title)
            },
            navigationIcon = {
                MediaListBackButton {
                    // The back tap is not handled here; it is passed to the caller as
                    // OnViEventClick.GoBack.
                    onViEventClick(OnViEventClick.GoBack)
                }
            }

        )
        // Sits below the bar in the same Column and spans the full width, in the divider color
        // resource.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.divider_color)
        )
    }
}
