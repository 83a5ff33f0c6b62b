/*
 * Draws a small circular light-blue badge showing how many favorite competitions the list holds,
 * and draws nothing when the counter is turned off.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_10
import nl.vi.model.favorites.CompetitionFavoriteItem

@Composable
fun MyViLinkCompetitionOptionCounter(
    showCounter: Boolean,
    favoriteCompetitionList: SnapshotStateList<CompetitionFavoriteItem>,
) {
    // When false, no Box is emitted, so the badge takes no layout space at all.
    if (showCounter) {
        // The circle is fixed at 24dp, and the text overrides the box's TopStart alignment by
        // centering itself.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(
                    color = colorResource(
                        id = R.color.light_blue,
                    ),
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading size from the snapshot list makes this text recompose when favorites are
            // added or removed; three favorites show as "3".
            Text(
                modifier = Modifier.align(Alignment.Center),
                text = favoriteCompetitionList.size.toString(),
                style = openSansSemiBold_10.copy(
                    color = Color.White
                )
            )
        }
    }
}
