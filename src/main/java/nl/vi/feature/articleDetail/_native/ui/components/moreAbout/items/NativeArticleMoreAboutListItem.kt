/*
 * Draws one tag as a tappable pill-shaped chip and hands the whole tag back to the caller when
 * tapped. A single darkMode flag picks the chip's background, text colour and ripple colour
 * together, so all three always match one theme. The preview renders the same tag twice, once per
 * theme on a matching backdrop, with a click handler that shows a toast.
 */
package nl.vi.feature.articleDetail._native.ui.components.moreAbout.items

import android.widget.Toast
import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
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
import nl.vi.extensions.clickableWithBlackRipple
import nl.vi.extensions.clickableWithWhiteRipple

/**
 * The outer Row only adds 4dp of spacing around the chip; all styling and the click target sit on
 * the inner Row, so the padding area does not react to taps.
 */
@Composable
fun NativeArticleMoreAboutListItem(
    darkMode: Boolean = false,
    tag: Tag,
    onItemClicked: (Tag) -> Unit,
) {
    Row(
        modifier = Modifier.padding(padding_4),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Ripple colour follows the chip's theme
        val clickModifier = when (darkMode) {
            // A when on a Boolean with both true and false is exhaustive, so no else branch is
            // needed; either branch reports the same tag object.
            true -> {
                Modifier.clickableWithWhiteRipple {
                    onItemClicked(tag)
                }
            }

            false -> {
                Modifier.clickableWithBlackRipple {
                    onItemClicked(tag)
                }
            }
        }

        // With a 40dp height and a 20dp corner radius (half the height), the ends become full
        // semicircles. Clip comes before background and the click modifier, so the fill and the
        // ripple both stay inside the rounded shape.
        Row(
            modifier = Modifier
                .height(height = 40.dp)
                .clip(shape = RoundedCornerShape(size = 20.dp))
                .background(
                    color = when {
                        // The faded white fill is meant to sit on a dark backdrop, as in the
                        // preview below.
                        darkMode -> white_faded
                        else -> lightest_grey
                    },
                )
                .then(clickModifier),

            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // The fixed 24dp horizontal padding sets the chip's width around the label; vertical
            // padding is zero because the row's fixed height and centring already place the text.
            Text(
                text = tag.label,
                modifier = Modifier.padding(horizontal = padding_24, vertical = 0.dp),
                style = openSansBold_14.copy(
                    color = when {
                        darkMode -> Color.White
                        else -> warm_gray
                    },
                ),
            )
        }
    }
}

/**
 * Shows both themes stacked in one preview so they can be compared directly.
 */
@Preview
@Composable
fun TestNativeArticleMoreAboutListItem() {
    // LocalContext can only be read during composition, so it is captured here for use inside the
    // click lambdas.
    val context = LocalContext.current

    val tag = Tag(
        "V. Pavlidis",
        "vi://player/7sd87ylfbtgwgpb70hf68cel1",
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(
            text = "Dark mode example",
        )

        // The near-black backdrop stands in for a dark page so the faded chip is visible.
        Row(
            modifier = Modifier
                .background(color = black_alt)
                .padding(padding_12),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            NativeArticleMoreAboutListItem(
                darkMode = true,
                tag = tag,
                onItemClicked = {
                    Toast
                        .makeText(
                            context,
                            "Deeplink: $it clicked!",
                            Toast.LENGTH_SHORT,
                        ).show()
                },
            )
        }

        // Keeps the two examples visually apart.
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = "Light mode example",
        )

        Row(
            modifier = Modifier
                .background(color = Color.White)
                .padding(padding_12),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            NativeArticleMoreAboutListItem(
                darkMode = false,
                tag = tag,
                onItemClicked = {
                    Toast
                        .makeText(
                            context,
                            "Deeplink: $it clicked!",
                            Toast.LENGTH_SHORT,
                        ).show()
                },
            )
        }
    }
}
