/*
 * Registers the all-media, audio and video destinations on a navigation graph, wiring each the
 * same way. Each destination builds its view model from the caller's SavedStateHandle, collects
 * its list state with lifecycle awareness, and gives the view callbacks for refresh, paging,
 * reload and scroll updates. Click events leave through the shared onViEventClick.
 */
package nl.vi.feature.main.mainV2.domain.routes

import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.feature.media.ui.allMedia.AllMediaView
import nl.vi.feature.media.ui.allMedia.AllMediaViewModel
import nl.vi.feature.media.ui.audioList.MediaAudioView
import nl.vi.feature.media.ui.audioList.MediaAudioViewModel
import nl.vi.feature.media.ui.videoList.MediaVideoView
import nl.vi.feature.media.ui.videoList.VideoListViewModel

/**
 * The same savedStateHandle instance goes to all three view models, so any key one of them writes
 * is visible to the others.
 */
fun NavGraphBuilder.addMediaRoutes(savedStateHandle: SavedStateHandle, onViEventClick: (OnViEventClick) -> Unit) {

    composable(route = AppNavigationRoute.ViMediaAll.route) {
        // remember with no key keeps one view model only while this destination stays in
        // composition; once it leaves composition, the next visit builds a new one.
        val viewModel = remember { AllMediaViewModel(saveStateHandle = savedStateHandle) }
        // Collection runs only while the lifecycle is at least STARTED. The State object itself is
        // passed on, so the view always reads the latest value.
        val mediaListViewState = viewModel.mediaListViewState.collectAsStateWithLifecycle()
        // Keying on viewModel keeps the same bound reference across recompositions, so the view's
        // parameters compare equal and it can skip work.
        val onRefreshMediaList = remember(viewModel) { viewModel::refreshMediaList }
        val onLoadMoreMediaArticle = remember(viewModel) { viewModel::loadMoreMediaArticles }
        val reloadData = remember(viewModel) { viewModel::reloadData }
        AllMediaView(
            viewState =  mediaListViewState,
            onRefresh = onRefreshMediaList,
            onLoadMoreItems = onLoadMoreMediaArticle,
            onReload = reloadData, onUpdateScrollPosition = viewModel::onScrollUpdate, onViEventClick = onViEventClick
        )
    }

    composable(route = AppNavigationRoute.ViAudio.route) {
        // Same wiring as the all-media route, backed by the audio view model.
        val viewModel = remember { MediaAudioViewModel(saveStateHandle = savedStateHandle) }
        val mediaViewState = viewModel.mediaListViewState.collectAsStateWithLifecycle()
        val onRefreshMediaList = remember(viewModel) { viewModel::refreshMediaList }
        val onLoadMoreMediaArticles = remember(viewModel) { viewModel::loadMoreMediaArticles }
        val reloadData = remember(viewModel) { viewModel::reloadData }
        MediaAudioView(
            viewState = mediaViewState,
            onRefresh = onRefreshMediaList, onLoadMoreItems = onLoadMoreMediaArticles,
            onReload = reloadData, onUpdateScrollPosition = viewModel::onScrollUpdate,
            onViEventClick = onViEventClick
        )
    }

    composable(route = AppNavigationRoute.ViVideo.route) {
        // Same wiring again, backed by the video list view model.
        val viewModel = remember { VideoListViewModel(saveStateHandle = savedStateHandle) }
        val mediaListViewState = viewModel.mediaListViewState.collectAsStateWithLifecycle()
        val onRefreshVideoList = remember(viewModel) { viewModel::refreshMediaList }
        val onLoadMoreArticles = remember(viewModel) { viewModel::loadMoreMediaArticles }
        val reloadData = remember(viewModel) { viewModel::reloadData }
        MediaVideoView(
            viewState = mediaListViewState,
            onRefresh = onRefreshVideoList, onLoadMoreItems = onLoadMoreArticles,
            onReload = reloadData, onUpdateScrollPosition = viewModel::onScrollUpdate,
            onViEventClick = onViEventClick
        )
    }
}
