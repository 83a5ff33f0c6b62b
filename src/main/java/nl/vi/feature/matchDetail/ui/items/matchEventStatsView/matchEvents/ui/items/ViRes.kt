/*
 * Wraps an image source in a sealed type and draws it with ViResIcon, which chooses how to render
 * by variant. The one variant carries a drawable resource id, which is drawn through
 * painterResource.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

sealed class ViRes {
    /**
     * The annotation limits id to drawable resource ids for lint checks.
     */
    data class DrawableRes(@androidx.annotation.DrawableRes val id: Int) : ViRes()
}

@Composable
fun ViResIcon(viRes: ViRes, modifier: Modifier = Modifier, contentDescription: String?) {
    // Each variant needs its own branch here, or it is never drawn.
    when (viRes) {
        is ViRes.DrawableRes -> Image(
            painter = painterResource(id = viRes.id),
            contentDescription = contentDescription,
            modifier = modifier
        )
    }
}
