/*
 * Renders a horizontal row with an icon and a label from the hide_underline string resource,
 * spaced 5dp apart and vertically centred; the caller's modifier is extended by
 * promoBlockDisclaimerModifier, which receives the activity, an interaction source and a bounded
 * ripple.
 */
package nl.vi.compose.custom_element

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold
import nl.vi.extensions.promoBlockDisclaimerModifier

@Composable
fun BettingHideDisclaimerElement(modifier: Modifier = Modifier, style: TextStyle = openSansBold){

    // The cast throws if this composable is hosted in a context that is not an Activity.
    val activity = LocalContext.current as Activity

    // remember keeps one interaction source across recompositions, so the ripple's press state is
    // not reset.
    val interactionSource = remember { MutableInteractionSource() }

    val mod = modifier
        .promoBlockDisclaimerModifier(
            activity,
            interactionSource,
            ripple(true, color = colorResource(id = R.color.black_pressed))
        )

    Row(
        modifier = mod,
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null description marks the icon as decorative, leaving the label to carry the meaning.
        Image(
            painterResource(R.drawable.betting_hide_icon),
            contentDescription = null
        )
        Text(
            text = stringResource(R.string.hide_underline),
            style = style.copy(colorResource(id = R.color.warm_gray)),
        )
    }
}
