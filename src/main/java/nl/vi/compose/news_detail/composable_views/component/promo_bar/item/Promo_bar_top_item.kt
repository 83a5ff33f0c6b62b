/*
 * Renders one promo row: a rounded green pill showing the odds on the left and a title element on
 * the right, with a tap anywhere on the row opening the item's URL in a browser. A
 * ConstraintLayout places the two parts. The odds box is capped at 90dp wide and stretched to the
 * row's full height, and the title takes the remaining width. A second function builds a sample
 * item and renders it with this row.
 */
package nl.vi.compose.news_detail.composable_views.component.promo_bar.item

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.promo_bar.element.PromoBarTitleElement
import nl.vi.compose.text.AutoResizedTextByWidth
import nl.vi.compose.util.launchBrowser
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_15
import nl.vi.core.constant.padding_18
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_11
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.model.promo_bar_data.NewsPromoBarItem

@Composable
fun PromoBarTopItem(item: NewsPromoBarItem) {
    // The hosting context must itself be an Activity, because a wrapping context makes this cast
    // throw.
    val activity = LocalContext.current as Activity
    // Remembered so the same interaction source, and with it the ripple state, survives
    // recomposition.
    val source = remember { MutableInteractionSource() }

    // Padding comes before clickable, so the 15dp start inset lies outside the tappable and
    // rippled area.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = padding_15
        )
        .clickable(
            interactionSource = source,
            indication = ripple(
                bounded = true,
                color = colorResource(id = R.color.black_pressed)
            ),
            onClick = { launchBrowser(activity, item.url) }
        )

    ConstraintLayout(
        modifier = modifier,
    ) {
        val (oddsButton, title) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(oddsButton) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(title.start, margin = padding_5)
                    // fillToConstraints stretches the box from the parent's top to its bottom, so
                    // the pill area follows the row height set by the title.
                    height = Dimension.fillToConstraints
                }
                .widthIn(max = 90.dp),
        ) {

            Box(
                Modifier
                    .padding(start = padding_0, end = padding_8),
            ) {
                // The minimum height of 40dp with a 20dp corner radius makes the pill's ends fully
                // round at that height.
                Column(
                    modifier = Modifier
                        .heightIn(min = 40.dp)
                        .wrapContentWidth()
                        .align(Alignment.CenterStart)
                        .clip(RoundedCornerShape(20.dp))
                        .background(colorResource(id = R.color.betting_light_green)),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    AutoResizedTextByWidth(
                        text = item.odd,
                        modifier = Modifier.padding(horizontal = padding_18),
                        style = if (item.odd.length < 7) openSansBold_16 else openSansBold_11,
                        maxLines = 1,
                        color = Color.White,
                    )
                }
            }
        }

        PromoBarTitleElement(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(oddsButton.end)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                // The title's width fills the space between the odds box's end and the parent's
                // end, so it shrinks when the odds box is wider.
                width = Dimension.fillToConstraints
            },
            item = item
        )
    }
}

@Composable
fun TestPromoBarTopItem() {
    // Fixed sample values, with start and end times given in epoch milliseconds.
    val item = NewsPromoBarItem(
        _title = "Test title",
        _titleMobile = "This is the mobile title",
        _odd = "50,00",
        _url = "https://www.google.com",
        _startTime = 1669655280000,
        _endTime = 1719525600000
    )
    PromoBarTopItem(item)
}
