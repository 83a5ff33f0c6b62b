/*
 * Draws a full-width white header band whose title appears in upper case, in bold 17 type and the
 * blue colour resource, padded 16 horizontally and 8 vertically. The preview shows it with a
 * sample title.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17

@Composable
fun NewsMatchListHeader(title: String = "") {

    // The Row fills the width and paints white behind the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Text also fills the width, so the padding sits inside the white band. An empty title
        // still yields a padded row of text height.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_16, vertical = padding_8),
            text = title.uppercase(),
            style = openSansBold_17.copy(color = colorResource(id = R.color.blue))
        )
    }
}

/**
 * Preview only; nothing calls it at runtime.
 */
@Composable
@Preview
fun TestNewsMatchListHeader(){
    NewsMatchListHeader("Vrijdag")
}
