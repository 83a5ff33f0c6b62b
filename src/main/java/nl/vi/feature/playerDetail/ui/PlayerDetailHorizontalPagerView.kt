package nl.vi.feature.playerDetail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.LazyPagingItems

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.playerDetail.data.PlayerDetailTabItem
import nl.vi.feature.playerDetail.data.playerCareerRoute
import nl.vi.feature.playerDetail.data.playerNewsRoute
import nl.vi.feature.playerDetail.data.playerPassportRoute
import nl.vi.feature.playerDetail.ui.playerCareer.ui.PlayerCareerView
import nl.vi.feature.playerDetail.ui.playerCareer.ui.PlayerCareerViewModel
import nl.vi.feature.playerDetail.ui.playerNews.data.PlayerNewsViewState
import nl.vi.feature.playerDetail.ui.playerNews.ui.PlayerNewsView
import nl.vi.feature.playerDetail.ui.playerPassport.ui.PlayerPassportView
import nl.vi.feature.playerDetail.ui.playerPassport.ui.PlayerPassportViewModel
import nl.vi.model.article.Article

/**
 * Composable function for the content of the player detail pager.
 *
 * @param playerID ID of the player
 * @param savedStateHandle Saved state handle passed to the tab view models
 * @param playerDetailPagerState Pager state to keep track of the current page
 * @param pagingItems News articles paging items
 * @param playerNewsViewState Player news view state
 * @param tabItems Tab items for player passport, career, and news
 * @param onNewsRefresh Request to refresh player news data
 * @param onPagingRetry Request to retry player news data
 * @param onClickEvent Player detail view click event listener
 */
@Composable
@ExperimentalPagerApi
fun PlayerDetailHorizontalPagerView(
    playerID: String,
    savedStateHandle: SavedStateHandle,
    playerDetailPagerState: PagerState,
    pagingItems: LazyPagingItems<Article>,
    playerNewsViewState: State<PlayerNewsViewState>,
    tabItems: List<PlayerDetailTabItem>,
    onNewsRefresh: () -> Unit,
    onPagingRetry: () -> Unit,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // Page index maps one-to-one onto tabItems, so tab order and page order always match.
    HorizontalPager(
        count = tabItems.size,
        state = playerDetailPagerState
    ) { tab ->
        when (tabItems[tab].route) {
            // A route matching none of these branches renders an empty page.
            playerPassportRoute -> {
                // Remembered per playerID. If the pager drops this page from composition, a new
                // model is built when it returns.
                val model = remember(playerID) { PlayerPassportViewModel(playerID, savedStateHandle) }

                PlayerPassportView(
                    viewState = model.playerPassportViewState.collectAsStateWithLifecycle(),
                    onRetry = model::loadPlayerPassportData,
                    onClickEvent = onClickEvent
                )
            }
            playerCareerRoute -> {
                // Same lifetime as the passport model: one instance per composition of this page,
                // built with the playerID at that time.
                val model = remember(playerID) { PlayerCareerViewModel(playerID, savedStateHandle) }

                PlayerCareerView(
                    viewState = model.playerCareerViewState.collectAsStateWithLifecycle(),
                    onRetry = model::loadPlayerCareerData,
                    onClickEvent = onClickEvent
                )
            }
            playerNewsRoute -> {
                // News state is hoisted to the caller, so paging data outlives this page's
                // composition.
                PlayerNewsView(
                    pagingItems = pagingItems,
                    playerNewsViewState = playerNewsViewState,
                    onClick = onClickEvent,
                    onRefresh = onNewsRefresh,
                    onRetry = onPagingRetry
                )
            }
        }
    }
}
