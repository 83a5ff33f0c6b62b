/*
 * Renders an empty-state card: an icon, a gray caption and a fixed-size blue button, all centered
 * horizontally on a light background. The button's click goes straight to the caller's lambda. A
 * second composable stacks two such cards, one for competitions and one for teams, in a white
 * full-screen column, each showing a short toast on click. Neither composable holds state, so
 * every recomposition rebuilds the cards from their arguments.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui

import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_buttons.BlueButton
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_26
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_13

/**
 * The icon must be a drawable resource id, since it is passed directly to painterResource. Title
 * and button text arrive as ready strings, so the caller resolves any string resources.
 */
@Composable
fun MyViLinksEmptyPlaceholderView(
    @DrawableRes icon: Int,
    title: String,
    buttonText: String,
    onButtonClicked: () -> Unit,
) {
    // The background is applied before the padding, so the light color also fills the 16dp top and
    // 26dp bottom padding. The column fills the parent's width, while its height wraps its three
    // children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.white_alt))
            .padding(top = padding_16, bottom = padding_26),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the icon, so the title text
        // alone carries the message.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
        )
        Text(
            modifier = Modifier.padding(top = padding_8),
            text = title,
            style = openSansRegular_13.copy(colorResource(R.color.warm_gray)),
        )
        // The button stays 240dp wide and 44dp tall whatever the parent's width.
        BlueButton(
            buttonText,
            Modifier.width(240.dp),
            paddingStart = padding_12,
            paddingTop = padding_10,
            buttonHeight = 44.dp,
            textStyle = openSansBold_16.copy(Color.White),
            onClick = onButtonClicked
        )
    }
}

@Composable
fun TestEmptyCompetitionsPlaceholder() {
    // The context is read during composition so the click lambdas can use it later to show a
    // Toast.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        MyViLinksEmptyPlaceholderView(
            R.drawable.ic_icn_empty_competitions,
            stringResource(R.string.text_myvi_no_competition_selected),
            stringResource(R.string.text_myvi_pick_competition2),
            onButtonClicked = {
                Toast.makeText(context, "Button clicked!", Toast.LENGTH_SHORT).show()
            }
        )
        MyViLinksEmptyPlaceholderView(
            R.drawable.ic_icn_empty_teams,
            stringResource(R.string.text_myvi_select_teams),
            stringResource(R.string.text_myvi_select_teams),
            onButtonClicked = {
                Toast.makeText(context, "Button clicked!", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
