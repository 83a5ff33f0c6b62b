/*
 * Draws a small pill-shaped badge with a video icon followed by a duration string in white on the
 * blue background. The outer Box fixes the height and shape, and the inner Row lays out the icon
 * and text side by side, centred vertically within that height. A preview renders the badge with a
 * sample duration and all default sizes.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.core.constant.padding_3
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_10

@Composable
fun CustomVideoDurationView(
    duration: String,
    startPadding: Dp = 1.dp,
    endPadding: Dp = 1.dp,
    shapeRadiusSize: Dp = 25.dp,
    height: Dp = 16.dp,
    textStyle: TextStyle = openSansSemiBold_10
) {
    // The clip comes before the background so the blue fill is cut to the rounded shape; in the
    // reverse order the fill would paint a full rectangle. With the defaults, a 25.dp radius on a
    // 16.dp height is more than half the height, so both ends come out fully round.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(shapeRadiusSize))
            .background(blue)
            .height(height)
    ) {
        // Only start and end padding are applied, keeping the icon and text off the rounded ends,
        // while the Box's fixed height sets the vertical size.
        Row(
                modifier = Modifier
                    .padding(
                        start = startPadding,
                        end = endPadding
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services, leaving the duration text to carry the meaning.
                Image(
                    painter = painterResource(id = R.drawable.ic_news_grid_video),
                    contentDescription = null
                )
                // The first parameter of TextStyle.copy is color, so any colour in the passed
                // style is replaced with white while its other attributes are kept.
                Text(
                    text = duration,
                    modifier = Modifier.padding(
                        end = padding_3,
                    ),
                    style = textStyle.copy(Color.White)
                )
            }
        }
}

@Preview
@Composable
fun TestVideoCustomView() {
    CustomVideoDurationView(
        duration = "15:45",
    )
}
