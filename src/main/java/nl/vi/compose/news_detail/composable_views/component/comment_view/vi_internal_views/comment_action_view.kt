/*
 * Renders a full-width gray banner with a centered white title above a blue rounded button, and
 * passes button taps to a callback supplied by the caller. A remembered interaction source keeps
 * the press state across recompositions, so the custom white ripple tracks touches on the button.
 * A second composable hosts the banner with fixed sample text and shows a Toast on tap, so it can
 * be tried on its own.
 */
package nl.vi.compose.news_detail.composable_views.component.comment_view.vi_internal_views

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_6
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_16

@Composable
fun CommentActionView(
    title: String,
    buttonText: String,
    onButtonClicked: () -> Unit,
) {
    // Remembered so recomposition does not create a new source and drop an in-progress press.
    val source = remember { MutableInteractionSource() }

    // Because of spacedBy, every pair of children is separated by padding_16, in addition to the
    // spacers' own heights.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = colorResource(id = R.color.dove_gray)
            ),
        verticalArrangement = Arrangement.spacedBy(padding_16),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is the first child, so the top margin is padding_6 plus the padding_16 gap before
        // the title.
        Spacer(modifier = Modifier.height(padding_6))

        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_16),
            textAlign = TextAlign.Center,
            style = openSansSemiBold_16.copy(
                color = colorResource(id = R.color.white)
            ),
        )

        // Read during composition because colorResource is composable and cannot be created
        // inside the modifier chain's lambdas.
        val indication = ripple(
            bounded = true,
            color = colorResource(id = R.color.white_pressed)
        )

        // The clickable modifier comes before the background, so it wraps the blue fill and draws
        // the ripple on top of it.
        Column(
            modifier = Modifier
                .clickable(
                    interactionSource = source,
                    indication = indication,
                    onClick = { onButtonClicked() }
                )
                .background(
                    color = colorResource(id = R.color.blue),
                    shape = RoundedCornerShape(4.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The inner column only wraps its content, so the button's size is the text plus this
            // padding.
            Text(
                text = buttonText,
                modifier = Modifier.padding(
                    horizontal = padding_16,
                    vertical = padding_8
                ),
                style = openSansSemiBold_16.copy(
                    color = Color.White
                )
            )
        }

        // Mirrors the top spacer, giving the same bottom margin below the button.
        Spacer(modifier = Modifier.height(padding_6))
    }
}

@Composable
fun TestCommentActionView() {
    // Read during composition because the onClick lambda runs outside composition, where
    // LocalContext cannot be accessed.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CommentActionView(
            title = "Test title",
            buttonText = "Button text",
            onButtonClicked = {
                Toast.makeText(
                    context,
                    "Button clicked!",
                    Toast.LENGTH_SHORT
                ).show()
            },
        )
    }
}
