/*
 * Draws a small blue pill-shaped badge that shows an audio icon followed by a duration label in
 * white semibold text. The caller supplies the duration as a ready-formatted string, and the badge
 * shows it without parsing it. A preview function renders the badge with a sample value.
 */
package nl.vi.feature.main.mainV2.ui.audio_duration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_10

@Composable
fun CustomAudioDurationView(
    duration: String
){

    // The clip comes before the background, so the blue fill is cut to the rounded shape. With a
    // 25dp corner radius on a 16dp-high box, the ends are fully rounded.
    Box (
        modifier=Modifier
            .clip(RoundedCornerShape(25.dp))
            .background(blue)
            .height(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Only 1dp of start padding keeps the icon nearly flush with the left edge, while the 10dp
        // end padding leaves space after the text.
        Row(
            modifier=Modifier
                .padding(start = 1.dp, end = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it and read only the duration text.
            Image(
                painter = painterResource(id = R.drawable.ic_news_grid_audio),
                contentDescription = null
            )

            Text(
                text = duration,
                style = openSansSemiBold_10,
                color= Color.White
            )
        }
    }
}

@Preview
@Composable
fun TestCustomAudioDurationView(){
    // Uses a sample minutes-and-seconds string to show how the badge looks in the preview.
    CustomAudioDurationView("15:45")
}
