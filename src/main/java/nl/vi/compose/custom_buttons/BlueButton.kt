/*
 * Draws a tappable blue rounded button with a white, centred label, and a scrollable sample screen
 * that shows one such button. The outer Box applies the four outer paddings. The inner Column
 * takes the caller's modifier, the clipping, the blue background at buttonColorAlpha, the fixed
 * height and the click handler. The Text inside takes the label's style and paddings.
 */
package nl.vi.compose.custom_buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_9
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_11
import nl.vi.extensions.alpha
import nl.vi.extensions.clickableWithWhiteRipple

@Composable
fun BlueButton(
    title: String,
    modifier: Modifier = Modifier,
    paddingStart: Dp = padding_0,
    paddingTop: Dp = padding_0,
    paddingEnd: Dp = padding_0,
    paddingBottom: Dp = padding_0,
    textHorizontalPadding: Dp = padding_0,
    buttonColorAlpha: Float = 1f,
    radius: Dp = 4.dp,
    buttonHeight: Dp = 40.dp,
    textStyle: TextStyle = openSansSemiBold_11,
    textTopPadding: Dp = padding_9,
    wrapContentWidth: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    onClick: () -> Unit
) {


    // The same shape clips the Column, so both the background and the click area get the rounded
    // corners.
    val roundedCornerShape = RoundedCornerShape(radius)
    val buttonHeightModifier = Modifier.height(buttonHeight)

    val modifierPadding = Modifier.padding(
        start = paddingStart,
        top = paddingTop,
        end = paddingEnd,
        bottom = paddingBottom
    )
    // The padding sits on the wrapping Box rather than the Column, so it stays outside the blue
    // fill and the clickable area; moving it onto the Column would colour that space and make it
    // tappable.
    Box(modifier = modifierPadding, contentAlignment = Alignment.TopStart){
        // Modifier order matters here: clip comes before background so the fill is rounded. The
        // fixed height then limits the button, with 40dp as the default.
        Column(
            modifier = modifier.clip(roundedCornerShape)
                .background(colorResource(id = R.color.blue).alpha(buttonColorAlpha))
                .then(buttonHeightModifier)
                .clickableWithWhiteRipple{onClick()},
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
        ){
            // With fillMaxWidth the label spans the Column, so TextAlign.Center centres it across
            // the button. With wrapContentWidth the label only takes its own width, and
            // horizontalAlignment places it.
            val textModifier = if(wrapContentWidth) Modifier else Modifier.fillMaxWidth()

            // The label is placed vertically by textTopPadding (padding_9 by default), not
            // centred. With the 40dp default height, any change to the text style may need a new
            // top padding.
            Text(
                text = title,
                modifier = Modifier.then(textModifier)
                    .padding(top = textTopPadding)
                    .padding(horizontal = textHorizontalPadding),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = textStyle,
            )

        }
    }
}




/**
 * Shows a single BlueButton with the bold 16 style and a click that does nothing, inside a
 * full-width, 16dp-padded, vertically scrollable column.
 */
@Composable
fun TestBlueButton(){

    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxWidth()
            .verticalScroll(scrollState)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ){
        BlueButton(
            title = "Test",
            textStyle = openSansBold_16,
            onClick = {}
        )

    }
}
