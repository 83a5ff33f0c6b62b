/*
 * Draws a tag as a rounded, tappable pill and hands the tapped tag back to the caller through a
 * callback. The colours of the pill and its label follow the dark_mode flag. An outer padded row
 * holds an inner row that shapes, fills and centres the label, and its click handler passes back
 * the same Tag it was given. The preview composable shows the pill twice, once on a dark and once
 * on a white background, and each tap shows a short Toast built from the clicked tag.
 */
package nl.vi.compose.news_detail.composable_views.component.more_over_view

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.custom_colors.white_faded
import nl.vi.compose.news_detail.model.Tag
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14

@Composable
fun MoreAboutListItem(
    dark_mode:Boolean=false,
    tag: Tag,
    onItemClicked:(Tag)->Unit
) {
    // Remembered so the same interaction source is kept across recompositions; it is passed to
    // clickable together with a null indication.
    val source = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .padding(padding_4),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Clip comes before background so the fill follows the rounded corners: with a height of
        // 40dp and a corner size of 20dp, both ends become half circles. Padding comes after
        // background, so the 24dp stays inside the coloured area.
        Row(
            modifier = Modifier
                .height(40.dp)
                .clip(RoundedCornerShape(size = 20.dp))
                .background(
                    color = if (dark_mode) white_faded else lightest_grey
                )
                .padding(
                    horizontal = padding_24
                )
                // No ripple on the pill; the click just forwards the tag
                .clickable(interactionSource = source, indication = null) {
                    onItemClicked(tag)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label is white in dark mode and warm_gray otherwise, so it contrasts with the
            // pill fill chosen above.
            Text(
                text = tag.label,
                color = if (dark_mode) Color.White else warm_gray,
                style = openSansBold_14
            )
        }
    }


}


@Composable
fun TestMoreAboutListItem() {
    // The context is read here during composition because the click lambdas run later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    val tag = Tag("J. Janssen", "vi://player/7sd87ylfbtgwgpb70hf68cel1")
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text("Dark mode example")
        Row(
            modifier = Modifier
                .background(black_alt)
                .padding(padding_12),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The true argument sets dark_mode by position, and the trailing lambda is
            // onItemClicked; $it turns the Tag into text with its toString.
            MoreAboutListItem(true, tag){
                Toast.makeText(context, "Deeplink: $it clicked!", Toast.LENGTH_SHORT).show()
            }
        }
        Spacer(modifier = Modifier.height(15.dp))
        Text("Light mode example")
        Row(
            modifier = Modifier
                .background(Color.White)
                .padding(padding_12),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // dark_mode is left at its default of false, so this pill uses the light palette.
            MoreAboutListItem(tag = tag){
                Toast.makeText(context, "Deeplink: $it clicked!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
