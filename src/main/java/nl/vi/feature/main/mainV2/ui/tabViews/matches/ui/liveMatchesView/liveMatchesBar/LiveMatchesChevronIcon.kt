/*
 * Shows the small chevron drawable, turned according to the caller's flag, with no content
 * description.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.liveMatchesView.liveMatchesBar

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import nl.vi.R

@Composable
fun LiveMatchesChevronIcon(rotateChevronUp: State<Boolean>) {

    // Reading value here makes this composable recompose when the flag changes. True keeps the
    // drawable as drawn (0 degrees), and false turns it half a turn.
    val rotate = Modifier.then(
        if (rotateChevronUp.value) Modifier.rotate(0f) else Modifier.rotate(180f)
    )

    Image(
        painter = painterResource(id = R.drawable.ic_chevron_small),
        contentDescription = null,
        modifier = rotate
    )

}
