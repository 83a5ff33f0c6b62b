/*
 * Builds the My Vi tab screen as a column with a top section, a tab row and a horizontal pager.
 * The tab row and the pager get the same tab list and the same pager state, so both work from one
 * page index. A back press goes to the main screen and clears the back stack. Each time the
 * lifecycle reaches resume, the caller's data sync runs again. The preview renders the screen with
 * default states and no-op callbacks.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.pager.rememberPagerState
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.navigateToViewAndClearBackStack
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.data.MainViewState
import nl.vi.feature.main.mainV2.domain.ApplyViewLifecycle
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.data.MyViTabItem
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.data.MyViViewState

@Composable
fun MyViView(
    navController: NavController,
    viewState: State<MyViViewState>,
    mainViewState: State<MainViewState>,
    appStateHandler: SavedStateHandle,
    syncData: () -> Unit,
    myViScrollToTop: (Boolean) -> Unit,
    onViEventClick: (OnViEventClick) -> Unit
) {
    // Back presses are caught while this composable is shown. Instead of popping one entry, they
    // pass the main screen route to navigateToViewAndClearBackStack.
    BackHandler {
        navController.navigateToViewAndClearBackStack(AppNavigationRoute.ViMainScreen.route)
    }

    // Page index follows list order, so index 0 is Link, 1 is Matches and 2 is Bookmark, for both
    // the tabs and the pages.
    val allTabs = listOf(MyViTabItem.Link, MyViTabItem.Matches, MyViTabItem.Bookmark)
    // Remembered across recompositions, so the current page survives redraws. The same instance
    // goes to MyViTabRow and MyViHorizontalPagerView.
    val pagerState = rememberPagerState()

    // Re-sync data whenever the view is resumed
    ApplyViewLifecycle { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            syncData()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the top section reads viewState. The pager below is driven by mainViewState
        // instead.
        MyViTopSectionView(viewState = viewState, onViEventClick = onViEventClick)

        MyViTabRow(myViTabItems = allTabs, pagerState = pagerState)

        // The scroll-to-top and event callbacks are forwarded unchanged, so their handling stays
        // with the caller.
        MyViHorizontalPagerView(
            tabs = allTabs,
            mainViewState = mainViewState,
            pagerState = pagerState,
            appStateHandler = appStateHandler,
            myViScrollToTop = myViScrollToTop,
            onViEventClick = onViEventClick
        )
    }
}

@Composable
@Preview(showBackground = true)
fun TestMyViView() {
    val navController = rememberNavController()
    // The state is wrapped in remember so recomposition does not replace it with a fresh default.
    val myViViewState = remember { mutableStateOf(MyViViewState()) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MyViView(
            navController = navController,
            viewState = myViViewState,
            appStateHandler = SavedStateHandle(),
            syncData = {},
            myViScrollToTop = {},
            onViEventClick = {},
            mainViewState = remember { mutableStateOf(MainViewState()) }
        )
    }
}
