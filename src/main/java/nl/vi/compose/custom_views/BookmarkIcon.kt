/*
 * Draws a 32dp bookmark image that passes the grid block's id to a callback supplied by the caller
 * when tapped. A preview wires that callback to a toast. The default callback does nothing, so a
 * button given no onClick can still be tapped but has no effect.
 */
package nl.vi.compose.custom_views

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.model.gridblock.GridBlockItem

@Composable
fun BookmarkButton(
    newsGridBlock: GridBlockItem,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit = {},
) {
    val bookmarkDrawable: Int = R.drawable.ic_bookmark

    Image(
        painter = painterResource(id = bookmarkDrawable),
        contentDescription = "",
        modifier = modifier
            .size(32.dp)
            .clickable {
                // A null id is sent as an empty string, so the callback never receives null and
                // cannot tell a missing id from an empty one.
                onClick(newsGridBlock.id ?: "")
            }
    )
}

@Preview
@Composable
fun TestBookmarkButton() {
    // The preview gives the block a fixed id so that a tap shows "test id" in the toast.
    val newsGridBlock = GridBlockItem()
    newsGridBlock.id = "test id"

    // The context is read during composition because the click lambda runs later, outside
    // composable scope, and needs it for Toast.
    val localContext = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        BookmarkButton(
            newsGridBlock = newsGridBlock,
            onClick = {
                Toast.makeText(localContext, "on bookmark button clicked with id: $it", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
