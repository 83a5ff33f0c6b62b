/*
 * Shows the media list toolbar's title as one bold 16 text, set off from the start edge only.
 */
package nl.vi.feature.media.ui.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

@Composable
fun MediaListToolbarTitle(title: String) {
    // Only the start side gets padding_8; top, end and bottom are explicitly zero.
    Row(
        modifier = Modifier.padding(
            start = padding_8,
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        ),
        horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top
    ) {
        // copy keeps the openSansBold_16 font settings and replaces only the color with black_alt.
        Text(
            text = title, style = openSansBold_16.copy(
                color = colorResource(
                    id = R.color.black_alt
                )
            )
        )
    }
}
