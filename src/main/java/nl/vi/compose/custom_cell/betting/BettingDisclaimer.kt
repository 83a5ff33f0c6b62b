/*
 * Draws the age-18 betting disclaimer in three forms: the drawable image placed by a Boolean flag,
 * the same image inside a caller-supplied modifier, and a text version with a label and a round
 * badge. Each form takes the current context as an Activity and passes it to a shared modifier
 * extension that styles the row, so every caller must run in an Activity-hosted composition. A
 * preview renders the modifier-based form.
 */
package nl.vi.compose.custom_cell.betting

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_9
import nl.vi.extensions.articlePromoDisclaimerModifier
import nl.vi.extensions.matchPromoDisclaimerModifier
import nl.vi.extensions.promoBlockDisclaimerModifier

/**
 * Shows the image with an article-promo or a match-promo modifier. True aligns it to the row end
 * and false centres it, so a call with no argument gives the centred match-promo form.
 */
@Composable
fun BettingDisclaimerElement(articlePromo: Boolean = false) {
    val context = LocalContext.current
    // Both branches cast the context to Activity because both modifier extensions take one.
    val disclaimerModifier = if (articlePromo) Modifier.articlePromoDisclaimerModifier(
        activity = context as Activity
    ) else Modifier.matchPromoDisclaimerModifier(activity = context as Activity)

    val horArrangement= if(articlePromo) Arrangement.End else Arrangement.Center

    Row(
        modifier = disclaimerModifier,
        horizontalArrangement = horArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
            Image(
                painterResource(id = R.drawable.betting_age18_disclaimer),
                contentDescription = null
            )
    }
}

/**
 * This overload is chosen whenever a Modifier is passed. The caller's modifier is extended rather
 * than replaced, and the image sits at the top-start of the row.
 */
@Composable
fun BettingDisclaimerElement(modifier: Modifier) {

    val context = LocalContext.current
    // remember keeps one interaction source across recompositions, so the modifier gets the same
    // instance each time instead of a new one.
    val interactionSource = remember { MutableInteractionSource() }

    val disclaimerModifier = modifier.promoBlockDisclaimerModifier(
        activity = context as Activity,
        interactionSource = interactionSource
    )

    Row(
        modifier = disclaimerModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painterResource(id = R.drawable.betting_age18_disclaimer),
            contentDescription = null
        )

    }
}

/**
 * Text form of the disclaimer: the uppercased label followed by a 20 dp circular badge, both
 * centred vertically in the row.
 */
@Composable
fun BettingDisclaimerElementV2(modifier: Modifier) {

    val context = LocalContext.current
    val interactionSource = remember { MutableInteractionSource() }

    val disclaimerModifier = modifier.promoBlockDisclaimerModifier(
        activity = context as Activity,
        interactionSource = interactionSource
    )

    Row(
        modifier = disclaimerModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The end padding of padding_4 keeps the label from touching the badge.
        Text(
            text = getAppString(R.string.disclaimer_label).uppercase(),
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = padding_4, bottom = 0.dp),
            color = warm_gray,
            style = openSansSemiBold_9
        )
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(warm_gray)
                .size(20.dp)
        ) {
            Text(
                text = getAppString(R.string._18_disclaimer_text),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = openSansSemiBold_9
            )
        }

    }

}

@Preview
@Composable
fun TestBettingDisclaimerElement() {
    // Passing a Modifier resolves to the modifier overload, not the Boolean one.
    BettingDisclaimerElement(Modifier.wrapContentWidth())
}
