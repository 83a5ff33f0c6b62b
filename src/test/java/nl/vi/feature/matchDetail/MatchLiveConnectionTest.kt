package nl.vi.feature.matchDetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.vi.feature.matchDetail.ui.MatchDetailView
import nl.vi.feature.matchDetail.ui.MatchDetailViewModel
import nl.vi.shared.repositories.LiveDataStreamRepository
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The live match m-4: the socket opens on resume, its push reloads the screen's data, pause closes it. */
@RunWith(RobolectricTestRunner::class)
class MatchLiveConnectionTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    @Test
    fun liveMatchFollowsTheScreensLifecycle() {
        // The repository is a process-wide object: a match session left by an earlier test's screen goes first.
        LiveDataStreamRepository.closeMatchLiveDataConnection()
        val viewModel = MatchDetailViewModel("m-4", SavedStateHandle())
        host.compose.setContent {
            MatchDetailView(
                viewState = viewModel.matchDetailViewState.collectAsStateWithLifecycle(),
                openLiveMatchConnection = viewModel::openMatchLiveDataStream,
                closeLiveMatchConnection = viewModel::closeMatchLiveDataStream,
                onRetry = viewModel::loadMatchDetailData,
                onClick = {}
            )
        }
        host.waitFor { viewModel.matchDetailViewState.value.matchDetailResponse != null }
        val first = viewModel.matchDetailViewState.value.matchDetailResponse
        // The socket's push of the match events makes the model fetch the match again.
        host.waitFor { viewModel.matchDetailViewState.value.matchDetailResponse !== first }
        val socket = LiveDataStreamRepository.openMatchLiveDataConnection("m-4")
        host.compose.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        host.waitFor { socket.value.state == 2 }
        assertEquals(2, socket.value.state)
    }
}
