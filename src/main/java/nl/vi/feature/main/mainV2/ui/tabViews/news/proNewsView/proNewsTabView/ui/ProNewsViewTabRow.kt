/*
 * Draws the pro news tab row, kept in step with a pager in both directions. The selected tab
 * always follows the pager's current page, and a tap animates the pager to the tapped page. The
 * indicator and divider slots are left empty, so only applyProNewTabsStyle and the text colour
 * mark the selected tab.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerState

import kotlinx.coroutines.launch

import nl.vi.R
import nl.vi.core.constant.padding_11
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.ProNewsTabItem
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.domain.applyProNewTabsStyle

@Composable
fun ProNewsViewTabRow(
    proNewsTabItems: List<ProNewsTabItem>,
    pagerState: PagerState
) {
    // The tap animation is launched in this composition-bound scope, so it stops if the row leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(horizontal = padding_16, vertical = padding_11),
        indicator = {},
        divider = {},
        backgroundColor = Color.White,
        contentColor = Color.White
    ) {
        // Item order must match page order, because each tab's index is used directly as its pager
        // page.
        proNewsTabItems.forEachIndexed { index, tabItem ->
            val selected = pagerState.currentPage == index
            // Selection is worked out per tab by comparing its index with the current page. For
            // example, with page 1 current, only the second tab is selected and gets white text,
            // and all others get black.
            Tab(
                selected = selected,
                onClick = {
                    coroutineScope.launch {
                        // animateScrollToPage suspends, which is why the click launches a
                        // coroutine instead of scrolling directly.
                        pagerState.animateScrollToPage(index)
                    }
                },
                modifier = Modifier.applyProNewTabsStyle(index, selected),
                text = {
                    Text(
                        text = tabItem.title,
                        style = openSansSemiBold_14.copy(
                            color = colorResource(if (selected) R.color.white else R.color.black)
                        )
                    )
                }
            )
        }
    }
}
