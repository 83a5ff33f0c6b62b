/*
 * Draws a full-width header row with an uppercased title on the left and a fixed-size pick button
 * on the right, and passes button clicks to the caller's callback. The preview renders it on white
 * with a toast as that callback.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_buttons.BlueButton
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_17
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17

/**
 * The default title renders as an empty label. onButtonClick is passed straight to the button, so
 * this view holds no state of its own.
 */
@Composable
fun MyViLinkHeaderView(title : String = "", backgroundColor : Color = Color.Transparent,  onButtonClick:()-> Unit){
    // Background comes before both paddings, so the colour also fills the padded area. The two
    // paddings add up to 16dp start and end, 17dp top and 8dp bottom.
    Row(
        Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(horizontal = padding_16, vertical = 0.dp)
            .padding(start = 0.dp, top = padding_17, end = 0.dp, bottom = padding_8),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Kotlin's uppercase() ignores the device locale, so the title casing is the same on every
        // device.
        Text(
            text = title.uppercase(),
            style = openSansBold_17.copy(
                color = colorResource(R.color.light_blue)
            ),
        )
        // With a fixed 64dp width and no text padding, the centred label has the full button
        // width.
        BlueButton(
            stringResource(R.string.text_myvi_pick_button).uppercase(),
            Modifier.width(64.dp),
            buttonHeight = 30.dp,
            textHorizontalPadding = padding_0,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            onClick = onButtonClick
        )
    }
}

@Preview(
    showBackground = true,
    group = "Test MyViLinkHeaderView"
)
@Composable
fun TestMyViLinkHeaderView(){
    // The click lambda is not composable and cannot read LocalContext itself, so the context is
    // captured here first.
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyViLinkHeaderView(title = "Competities"){
            Toast.makeText(context,"Choose button clicked!",Toast.LENGTH_SHORT).show()
        }
    }
}
