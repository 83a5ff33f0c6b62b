/*
 * Shows a link's name in the openSansBold_16 style recoloured to black_alt, left-aligned and
 * vertically centred in a row at least 44 dp tall, inset from the start by the shared padding_16
 * constant.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

@Composable
fun MyViLinkItemName(name: String, modifier: Modifier) {
    // The caller's modifier comes first, so its own size or padding is applied before the minimum
    // height and start inset added here.
    Row(
        modifier = modifier
            .heightIn(min = 44.dp) // heightIn 44.dp
            .padding(start = padding_16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            style = openSansBold_16.copy(
                color = colorResource(id = R.color.black_alt)
            )
        )
    }
}
