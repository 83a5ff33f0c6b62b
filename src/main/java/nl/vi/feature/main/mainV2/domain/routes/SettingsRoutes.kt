/*
 * Registers three navigation destinations under the settings route, and each one renders the same
 * settings screen through a private composable. That composable creates its own model, collects
 * the model's state stream in a lifecycle-aware way, and passes the state, the model's logout and
 * dialog handlers, and the caller's event callback to the view. The routes differ only in the page
 * the view opens on.
 */
package nl.vi.feature.main.mainV2.domain.routes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.MyViSettingsView
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.MyViSettingsViewModel

fun NavGraphBuilder.addViSettingsRoutes(
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit,
) {
    composable(route = AppNavigationRoute.Settings.route) {
        MyViSettingsComposableView(savedStateHandle = savedStateHandle, onViEventClick = onViEventClick)
    }
    // "/alerts" keeps the default page index 0, so it opens on the same first page as the bare
    // route.
    composable(route = AppNavigationRoute.Settings.route + "/alerts") {
        MyViSettingsComposableView(savedStateHandle = savedStateHandle, onViEventClick = onViEventClick)
    }
    composable(route = AppNavigationRoute.Settings.route + "/interest") {
        // The "/interest" route opens on page index 1 instead.
        MyViSettingsComposableView(initialPageIndex = 1, savedStateHandle = savedStateHandle, onViEventClick = onViEventClick)
    }
}

@Composable
private fun MyViSettingsComposableView(
    initialPageIndex: Int = 0,
    savedStateHandle: SavedStateHandle,
    onViEventClick: (OnViEventClick) -> Unit,
) {
    // The model is built directly and kept only by remember, so each new entry into composition
    // creates a fresh model with fresh state.
    val model = remember { MyViSettingsViewModel() }
    // The State object is passed on unread, so the view decides when to read it and recompose.
    val state = model.myViSettingsViewState.collectAsStateWithLifecycle()

    MyViSettingsView(
        viewState = state,
        initialPage = initialPageIndex,
        savedStateHandle = savedStateHandle,
        showLogoutDialog = model::showLogoutDialog,
        dismissLogoutDialog = model::dismissLogoutDialog,
        dismissLogoutErrorDialog = model::dismissLogoutErrorDialog,
        logout = model::logout,
        onClickEvent = onViEventClick,
    )
}
