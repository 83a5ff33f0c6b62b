/*
 * Draws a section header for the media list: a full-width, 48 dp white band with the title
 * centered in it, styled with openSansBold_16 and the black_alt color. TestMediaHeaderItem puts
 * one such header at the top-left of a full-size light gray column so that the white band shows
 * against it.
 */
package nl.vi.feature.media.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

@Composable
fun MediaHeaderItem(title: String) {
    // The fixed 48 dp height keeps each header the same size whatever the title. Center and
    // CenterVertically place the text in the middle along both axes.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(color = Color.White),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // copy keeps the openSansBold_16 typography and replaces only its color, which is read
        // from resources during composition.
        Text(
            text = title,
            style = openSansBold_16.copy(color = colorResource(R.color.black_alt)),
        )
    }

}

@Composable
fun TestMediaHeaderItem() {
    // The gray fill is what lets the header's white background stand out.
    Column(
        modifier = Modifier.fillMaxSize().background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MediaHeaderItem("Vandaag")
    }
}
