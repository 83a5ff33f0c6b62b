/*
 * Draws a 56dp black audio bar for a news article: an audio icon on the left, a title, duration
 * and progress strip in the middle, and an add-to-playlist icon on the right. Tapping either icon
 * only shows a short Toast, and the duration and progress text are fixed strings. The composable
 * takes no parameters, and its only state is one remembered interaction source.
 */
package nl.vi.compose.news_detail.composable_views.component

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.white_50
import nl.vi.compose.text.AutoResizedText
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.helveticaBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_18
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14

@Composable
fun ProArticleAudioView() {
    val context = LocalContext.current
    // The same source instance is kept across recompositions by remember and is passed to both
    // clickable icons, so their press interactions are reported through one shared source.
    val source = remember { MutableInteractionSource() }
    // The outer row fixes the bar's height and colour; its top alignment has no visible effect
    // because the inner row fills the full height.
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(56.dp)
            .background(Color.Black),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Fills the whole 56dp height and insets content by padding_10 on each side, so the
        // children are centred vertically within the bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = padding_10),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because indication is null, a tap draws no ripple; the only feedback is the Toast.
            Image(
                modifier = Modifier
                    .size(40.dp)
                    .clickable(interactionSource = source, indication = null) {
                        Toast
                            .makeText(context, "Audio button clicked!", Toast.LENGTH_SHORT)
                            .show()
                    },
                painter = painterResource(R.drawable.news_article_pro_audio_icon),
                contentDescription = "news article audio button"
            )
            // The weight makes this column take the width left over after the two unweighted 40dp
            // icons are measured. Without it, fillMaxWidth would use all the remaining space and
            // push the right icon out of view.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(horizontal = padding_10, vertical = padding_8)
                    .weight(1f, true),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The fixed 20dp height bounds the title line inside the 56dp bar, above the
                // duration row.
                AutoResizedText(
                    "Luister naar dit artikel",
                    openSansBold_18,
                    modifier = Modifier.height(20.dp),
                    color = Color.White
                )
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The duration keeps its natural width, and the weighted strip beside it takes
                    // the rest of the row.
                    AutoResizedText(
                        "5:03",
                        helveticaBold_14,
                        color = Color.White
                    )
                    // Padding is applied before the background, so the white_50 fill is inset by
                    // padding_5 on each side rather than touching the duration text.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = padding_5)
                            .weight(1f, true)
                            .background(white_50),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            "placeholder playback progress",
                            color = Color.White,
                            style = openSansRegular_14
                        )
                    }
                }
            }
            // Mirrors the left icon: same size, the same shared interaction source, no ripple, and
            // a Toast on tap.
            Image(
                modifier = Modifier
                    .size(40.dp)
                    .clickable(interactionSource = source, indication = null) {
                        Toast
                            .makeText(
                                context,
                                "Add to playlist button clicked!",
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    },
                painter = painterResource(R.drawable.news_article_add_to_playlist_icon),
                contentDescription = "Article add to playlist button"
            )

        }
    }
}
