/*
 * Draws a filled circular button with a centred icon and previews it as a plus/minus toggle. The
 * button composable holds no state of its own: its colour, size, icon and click action all come
 * from the caller. The preview keeps a remembered flag, flips it on each click and passes the
 * matching icon back in, so each recomposition redraws the button with the other drawable.
 */
package nl.vi.compose.custom_items

import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_8

/**
 * Because this composable keeps no state, a caller that wants the icon to change must store that
 * choice itself and pass the new icon on every recomposition.
 */
@Composable
fun CallToActionCircularButtonItem(
    modifier: Modifier = Modifier,
    buttonColor: Color = colorResource(R.color.black),
    buttonSize: Dp = 40.dp,
    @DrawableRes buttonIcon: Int = R.drawable.plus_icon,
    onButtonClicked: () -> Unit
) {

    // this is used to make sure no ripple effect is added when a circular button column item is clicked
    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier comes first, so its padding or offsets apply outside the circle. The
    // clickable comes after size, so the touch area is the whole buttonSize square around the
    // circle.
    Box(
        modifier = modifier
            .background(buttonColor, shape = CircleShape)
            .size(buttonSize)
            .clickable(interactionSource = interactionSource,
                indication = null,
                onClick = onButtonClicked),
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon stays at 17 dp whatever the buttonSize, and its own align overrides the Box's
        // TopStart alignment. With the default 40 dp button, this leaves (40 - 17) / 2 = 11.5 dp
        // on each side.
        Image(
            painter = painterResource(id = buttonIcon),
            contentDescription = null,
            modifier = Modifier
                .size(17.dp)
                .align(Alignment.Center)
        )
    }
}

@Preview(showBackground = true)
@Composable
fun TestCallToActionCircularButtonItem() {
    // The context is read here, during composition, because the click lambda runs outside
    // composition and cannot read LocalContext.
    val context = LocalContext.current
    // The flag starts false, so the first render shows the plus icon. Each click flips it, from
    // false to true (minus icon) and back to plus. Keeping it in remember stops it being reset
    // when the preview recomposes.
    val isAddButtonClicked = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = padding_8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CallToActionCircularButtonItem(
            buttonIcon = if(isAddButtonClicked.value) R.drawable.minus_icon else R.drawable.plus_icon, // based on the click -> the plus button changes to minus
            onButtonClicked = {
                Toast.makeText(context, "Circular button clicked!", Toast.LENGTH_SHORT).show()

                // toggling the circular button here,
                // and passing that state to the circular button icon
                // which eventually helps us display minus icon IF our add button is really clicked
                isAddButtonClicked.value = !isAddButtonClicked.value
            },
        )
    }
}
