/*
 * Close icon for the promo bar, tinted white, with a white ripple, running onClickAction on tap.
 */
package nl.vi.compose.news_detail.composable_views.component.promo_bar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.core.constant.padding_4
import nl.vi.extensions.clickableWithWhiteRipple

/**
 * White close icon for the black promo bar; the ripple is bounded to the 24dp icon box.
 */
@Composable
fun PromoBarCloseButtonElement(onClickAction: () -> Unit) {
    // Order matters: size fixes the 24dp touch and ripple box, and the padding after clickable
    // shrinks only the drawn icon inside that box.
    Image(
        painter = painterResource(id = R.drawable.close_icon),
        contentDescription = "promo bar close icon",
        colorFilter = ColorFilter.tint(Color.White),
        modifier = Modifier
            .size(24.dp)
            .clickableWithWhiteRipple { onClickAction() }
            .padding(padding_4)
    )
}
