/*
 * Draws a 32 dp bookmark image that reports each tap with the item's id. The caller decides what a
 * bookmark action does.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell.element

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.model.gridblock.GridBlockItem

@Composable
fun BookmarkIconButton(
    newsGridBlockItem: GridBlockItem,
    modifier: Modifier = Modifier,
    onBookmarkClick: (String) -> Unit
) {
    Image(
        painter = painterResource(id = R.drawable.ic_bookmark),
        contentDescription = "",
        modifier = modifier
            .size(32.dp)
            .fillMaxSize()
            .clickableWithWhiteRipple(8.dp) {
                // A null id is passed on as an empty string, so the callback always receives a
                // non-null String and has to treat empty as "no id".
                onBookmarkClick(newsGridBlockItem.id ?: "")
            }
    )
}
