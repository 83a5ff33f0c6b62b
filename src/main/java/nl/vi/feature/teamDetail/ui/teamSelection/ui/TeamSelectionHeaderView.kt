/*
 * Draws one full-width header row, 44 dp tall, showing a position name in bold text, left-aligned
 * and vertically centred over a background colour that defaults to white.
 */
package nl.vi.feature.teamDetail.ui.teamSelection.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

@Composable
fun TeamSelectionHeaderView(positionName: String, backgroundColor: Color = Color.White) {
    // Background comes before padding, so the colour also fills the horizontal padding_16 inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(backgroundColor)
            .padding(horizontal = padding_16, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text colour is fixed from R.color.black_alt and does not change with the
        // backgroundColor parameter.
        Text(
            text = positionName,
            style = openSansBold_16.copy(color = colorResource(R.color.black_alt))
        )
    }
}
