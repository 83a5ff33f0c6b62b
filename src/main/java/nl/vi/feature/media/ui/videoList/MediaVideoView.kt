/*
 * Shows the video media list by configuring the shared MediaListComponent with a video title, the
 * "media/video" analytics name and a visibility log prefix. The view state and every user callback
 * pass through unchanged. Its only own logic is a lifecycle handler that reports entering and
 * leaving the video list screen to the survey module.
 */
package nl.vi.feature.media.ui.videoList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import nl.vi.R
import nl.vi.compose.util.surveyModule
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.media.data.MediaArticleViewState
import nl.vi.feature.media.ui.component.MediaListComponent
import nl.vi.shared.module.analytics.talsano.data.MediaListView

@Composable
fun MediaVideoView(
    viewState: State<MediaArticleViewState>,
    onRefresh: () -> Unit,
    onLoadMoreItems: () -> Unit,
    onReload: () -> Unit,
    onUpdateScrollPosition: (Int, Int) -> Unit,
    onViEventClick: (event: OnViEventClick) -> Unit,
) {
    MediaListComponent(
        title = stringResource(id = R.string.media_video),
        viAnalyticsScreenLog = "media/video",
        visibilityLogPrefix = "Media video view",
        lifeCycleEvent = { event ->
            val module = surveyModule
            if (event == Lifecycle.Event.ON_CREATE) {
                module.entersScreen(MediaListView.MediaListVideo())
            }
            if (event == Lifecycle.Event.ON_ANY) {
                module.leaveScreen(MediaListView.MediaListVideo())
            }
        },
        viewState = viewState,
        onRefresh = onRefresh,
        onLoadMoreItems = onLoadMoreItems,
        onReload = onReload,
        onUpdateScrollPosition = onUpdateScrollPosition,
        onViEventClick = onViEventClick
    )
}
