/*
 * Shows a dismissible black promo bar driven by an observed NewsPromoBarItem state, with a header
 * row holding a disclaimer element and a close button above a content component. PromoBar hides
 * itself when the item is empty or once the user closes it, and notifies promoBarHandler on close.
 * TestPromoBar builds a sample item whose time window spans the current moment and hosts the bar
 * in a white full-screen column.
 */
package nl.vi.compose.news_detail.composable_views.component.promo_bar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import nl.vi.compose.custom_element.BettingHideDisclaimerElement
import nl.vi.compose.util.promoBarHandler
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_9
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_10
import nl.vi.extensions.asEpochSeconds
import nl.vi.model.promo_bar_data.NewsPromoBarItem

@Composable
fun PromoBar(modifier: Modifier, promoBarItemState: State<NewsPromoBarItem>) {

    // Remembered per composition, so it survives recomposition but starts true again if PromoBar
    // leaves the composition and comes back.
    var promoBarOpen by remember { mutableStateOf(value = true) }

    // An empty item hides the bar even while open, and after closing it stays hidden even if the
    // state later holds a new non-empty item, because nothing here sets the flag back to true.
    if (!promoBarItemState.value.isEmpty() && promoBarOpen) {
        // Background comes before navigationBarsPadding, so the black fill also covers the
        // navigation bar inset.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = Color.Black)
                .navigationBarsPadding(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(all = padding_9),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = padding_16),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    BettingHideDisclaimerElement(style = openSansRegular_10)
                    // Clearing the flag first makes the next recomposition drop the whole bar; the
                    // handler is then told the user closed it.
                    PromoBarCloseButtonElement(
                        onClickAction = {
                            promoBarOpen = false
                            promoBarHandler.closedByUser()
                        }
                    )
                }
                // The State itself is passed down rather than its current value, so the content
                // reads updates on its own.
                PromoBarContentComponent(modifier = Modifier.fillMaxWidth(), promoBarItemState = promoBarItemState)
            }
        }
    }
}

@Composable
internal fun TestPromoBar() {
    // Start is two hours before now and end two hours after, so the current time falls inside the
    // window when the item is built.
    val startTime = LocalDateTime.now().minusHours(2).asEpochSeconds()
    val endTime = LocalDateTime.now().plusHours(2).asEpochSeconds()
    val item = NewsPromoBarItem(
        _title = "Test title",
        _titleMobile = "Mobile test title Mobile test title Mobile test title Mobile test title",
        _odd = "12.00",
        _startTime = startTime,
        _endTime = endTime,
        _bookmakerId = 5000,
        _url = "https://www.promo.example",
    )
    // remember keeps the first item, so items rebuilt on later recompositions are ignored.
    val state: MutableState<NewsPromoBarItem> = remember { mutableStateOf(item) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // Placed in a white column arranged at Top, so the black bar sits at the top of the
        // screen.
        PromoBar(modifier = Modifier.fillMaxWidth(), promoBarItemState = state)
    }
}
