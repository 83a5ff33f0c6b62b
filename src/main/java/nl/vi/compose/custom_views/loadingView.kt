/*
 * Shows a loading screen: a box filling its parent in the white_alt color holds a column with a
 * centered loading label above ViLoadingIndicator, and a preview renders it at full size.
 */
package nl.vi.compose.custom_views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.R
import nl.vi.core.constant.padding_32
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.compose.util.getAppString

@Composable
fun ViLoadingView(
    modifier: Modifier
) {
    //TODO: Define max heights and widths in a responsive way

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                colorResource(R.color.white_alt)
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The caller's modifier sizes only this column, while the outer box always fills its
        // parent; with the box's TopStart alignment, a column smaller than the box sits in the
        // top-left corner.
        Column(
            modifier = modifier.background(
                colorResource(R.color.white_alt),
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Copying the base style keeps its font settings and replaces only the color.
            Text(
                text = getAppString(R.string.loading_label),
                modifier = Modifier.padding(padding_32),
                textAlign = TextAlign.Center,
                style = openSansRegular_16.copy(
                    color = colorResource(R.color.black_alt_50)
                ),
            )

            ViLoadingIndicator()
        }
    }
}

@Composable
@Preview(
    showBackground = true,
    backgroundColor = 0xFFFFFFFF
)
/**
 * Passing a fill-size modifier makes the column match the box, so the centered arrangement puts
 * the label and indicator in the middle of the screen.
 */
fun TestLoadingView() {
    ViLoadingView(Modifier.fillMaxWidth().fillMaxHeight())
}
