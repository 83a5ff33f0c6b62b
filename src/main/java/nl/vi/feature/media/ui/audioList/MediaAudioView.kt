/*
 * Shows the audio media list by handing the view state and every callback unchanged to
 * MediaListComponent, adding a localized title, the "media/audio" analytics screen name and a
 * visibility log prefix. It also listens to lifecycle events and reports them to the survey module
 * as entering or leaving the audio list screen.
 */
package nl.vi.feature.media.ui.audioList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import nl.vi.R
import nl.vi.compose.util.surveyModule
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.media.data.MediaArticleViewState
import nl.vi.feature.media.ui.component.MediaListComponent
import nl.vi.shared.module.analytics.talsano.SurveyModule
import nl.vi.shared.module.analytics.talsano.data.MediaListView

@Composable
fun MediaAudioView(
    viewState: State<MediaArticleViewState>,
    onRefresh: () -> Unit,
    onLoadMoreItems: () -> Unit,
    onReload: () -> Unit,
    onUpdateScrollPosition: (Int, Int) -> Unit,
    onViEventClick: (OnViEventClick) -> Unit
) {
    val title = stringResource(R.string.media_audio)
    MediaListComponent(
        title = title,
        viAnalyticsScreenLog = "media/audio",
        visibilityLogPrefix = "Media audio view",
        viewState = viewState,
        lifeCycleEvent = { event: Lifecycle.Event ->
            val surveyModule: SurveyModule = nl.vi.compose.util.surveyModule
            if (event == Lifecycle.Event.ON_CREATE) {
                // Entering is reported once per ON_CREATE event, with a new MediaListAudio value
                // each time.
                surveyModule.entersScreen(MediaListView.MediaListAudio())
            }
            if (event == Lifecycle.Event.ON_ANY) {
                // Leaving is reported only when the delivered event equals ON_ANY; all other
                // events are ignored.
                surveyModule.leaveScreen(MediaListView.MediaListAudio())
            }
        },
        onRefresh = onRefresh,
        onLoadMoreItems = onLoadMoreItems,
        onReload = onReload,
        onUpdateScrollPosition = onUpdateScrollPosition,
        onViEventClick = onViEventClick
    )
}
