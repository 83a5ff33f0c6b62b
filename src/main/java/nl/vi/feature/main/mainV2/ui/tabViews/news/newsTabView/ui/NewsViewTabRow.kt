/*
 * Draws an icon-only tab row that stays in step with a pager through the shared PagerState passed
 * in by the caller. The selected tab and the indicator's position are both read from that state. A
 * tab click animates the pager to its page, which then moves the selection.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.newsTabView.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LeadingIconTab
import androidx.compose.material.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset

import kotlinx.coroutines.launch

import nl.vi.R
import nl.vi.core.constant.padding_5
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.NewsTabItem

/**
 * Each tab's position in tabList is used as its page index, so the list order must match the order
 * of the pager's pages.
 */
@Composable
fun NewsTabRow(
    pagerState: PagerState,
    tabList: List<NewsTabItem>
) {
    // animateScrollToPage suspends, but onClick is not a coroutine, so clicks launch into this
    // scope, which is cancelled when the row leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // pagerTabIndicatorOffset uses the tab positions passed as `it`, so the 3dp light-blue
    // indicator slides along with a swipe instead of jumping when the page changes.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = Modifier
            .height(55.dp),
        backgroundColor = Color.White,
        indicator = {
            TabRowDefaults.SecondaryIndicator(
                Modifier.pagerTabIndicatorOffset(
                    pagerState,
                    it
                ),
                3.dp,
                colorResource(id = R.color.light_blue)
            )
        },
    ) {
        // Clicking the third tab launches animateScrollToPage(2). It shows as selected only once
        // currentPage reaches 2. The empty text and Color.Unspecified tint leave each tab showing
        // just its drawable in the drawable's own colours.
        tabList.forEachIndexed { index, tabItem ->
            LeadingIconTab(
                selected = pagerState.currentPage == index,
                onClick = {
                    //launch animation for the clicked item
                    coroutineScope.launch {
                        //animate to page
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = { },
                icon = {
                    Icon(
                        painter = painterResource(id = tabItem.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .fillMaxWidth()
                            .padding(padding_5),
                        tint = Color.Unspecified
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                },
            )
        }
    }
}
