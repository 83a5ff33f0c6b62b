/*
 * Drives a poll component's screen state, starting in Loading and, after a one-second delay,
 * choosing Vote or Voted by asking the voting manager about this poll. A vote action sets Loading
 * again while the manager reports back through a callback. A successful result is written into the
 * shared content item and shown as Voted. A failed request becomes VotingFailed.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.extensions.isServiceUnavailable
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollComponentAction
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollComponentScreen
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollVotingManagement

internal class PollViewModel(
    private val contentItem: ContentItem,
    private val votingManager: PollVotingManagement
) : ViewModel() {

    private var _pollComponentScreen: MutableStateFlow<PollComponentScreen> = MutableStateFlow(PollComponentScreen.Loading)
    val pollComponentScreen: StateFlow<PollComponentScreen>
        get() = _pollComponentScreen.asStateFlow()

    init {
        // check the voting state after a 1 second delay, the loading state is shown meanwhile
        viewModelScope.launch {
            delay(1.seconds)
            checkIfUserAlreadyVoted()
        }
    }

    private fun checkIfUserAlreadyVoted() {
        // With a blank poll ID the state is left untouched, so the screen stays in Loading.
        if (contentItem.pollID.isBlank()) return

        val hasUserAlreadyVoteToPoll = votingManager.hasUserAlreadyVoteToPoll(contentItem.pollID)

        _pollComponentScreen.update {
            if (hasUserAlreadyVoteToPoll) PollComponentScreen.Voted(contentItem)
            else PollComponentScreen.Vote(contentItem)
        }
    }

    private fun vote(answerID: String) {
        _pollComponentScreen.update { PollComponentScreen.Loading }
        // The state remains Loading until this callback runs, and each branch replaces it.
        votingManager.vote(contentItem.pollID, answerID) { pollResult ->
            if (pollResult.requestFailed) {
                _pollComponentScreen.update {
                    // Carries the chosen answer ID and the error's isServiceUnavailable flag.
                    PollComponentScreen.VotingFailed(
                        answerID,
                        pollResult.error.isServiceUnavailable
                    )
                }
            } else {
                // update the contentItem with the poll result
                contentItem.updatePollResult(pollResult)
                // Voted is built from the same contentItem instance just updated, so it carries
                // the new result.
                _pollComponentScreen.update { PollComponentScreen.Voted(contentItem) }
            }
        }
    }

    /**
     * This is the only public way to change state, and the when has a single Vote branch.
     */
    fun performAction(action: PollComponentAction) {
        when (action) {
            is PollComponentAction.Vote -> vote(action.answerID)
        }
    }
}
