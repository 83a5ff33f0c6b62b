/*
 * Renders a poll block inside a native article by switching on a PollComponentScreen state to show
 * a loading view, a voting form, the results, or an error view with retry. The caller passes the
 * state in as a Compose State, and AnimatedContent reads it. Each change to state.value crossfades
 * to the matching view while the outer Box animates its height. User input leaves only through the
 * action callback as PollComponentAction.Vote, sent either from the voting form or from the error
 * view's retry. A preview stacks the component in every state with sample data and shows each
 * emitted action in a Toast.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.ui

import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_views.ErrorLoadingListView
import nl.vi.compose.custom_views.ViLoadingView
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_40
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollAnswer
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollComponentAction
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollComponentScreen
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollResult
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollResultListItem
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.items.VoteItem
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.items.VotedItem

/**
 * Stateless: the component only reads state.value during composition and never writes it, so the
 * view changes only when the caller updates the State it passed in.
 */
@Composable
fun NativeArticlePollComponent(
    state: State<PollComponentScreen>,
    action: (PollComponentAction) -> Unit,
) {
    // Height of the loading and error views
    val viewInitialHeight = 300.dp

    // animateContentSize over 1000 ms smooths the height jump between the fixed 300 dp loading and
    // error views and the content-sized voting and result views.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(animationSpec = tween(durationMillis = 1000))
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // The fade in and fade out each run 500 ms together, half the size animation, so the
        // crossfade ends while the height is still settling. The label string is only a name for
        // animation tooling.
        AnimatedContent(
            targetState = state.value,
            transitionSpec = {
                fadeIn(animationSpec = tween(500)) togetherWith
                fadeOut(animationSpec = tween(500))
            }, label = stringResource(id = R.string.poll_label)
        ) { screen ->
            when (screen) {
                is PollComponentScreen.Loading -> ViLoadingView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(viewInitialHeight)
                )

                is PollComponentScreen.Vote ->
                    VoteItem(contentItem = screen.contentItem) {
                        // Whatever VoteItem hands back becomes the answer in a Vote action. The
                        // retry below emits the same action type, so a handler cannot tell a first
                        // vote from a retry by type alone.
                        action(PollComponentAction.Vote(it))
                    }

                is PollComponentScreen.Voted ->
                    VotedItem(contentItem = screen.contentItem)

                is PollComponentScreen.VotingFailed -> {
                    // Retry re-sends Vote with the answerID stored in the failed screen, so that
                    // screen has to carry the answer the user picked. The serverUnAvailable flag
                    // chooses which error variant ErrorLoadingListView shows.
                    ErrorLoadingListView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(viewInitialHeight),
                        serviceUnavailable = screen.serverUnAvailable
                    ) { action(PollComponentAction.Vote(answerID = screen.answerID)) }
                }
            }
        }
    }
}

//region PREVIEW

@Preview
@Composable
fun TestNativeArticlePollComponent() {
    // The context is read once here because LocalContext can only be read during composition, not
    // inside the click callbacks that show the Toasts.
    val context = LocalContext.current

    // remember keeps each sample state across preview recompositions. Nothing writes to these
    // states, so each section stays in one state and its actions only produce a Toast.
    val voteState = remember {
        // Two answers with fixed ids. The voted sample reuses the same ids so its result item can
        // point at one of them.
        val pollAnswers = arrayListOf<PollAnswer>().apply {
            add(
                PollAnswer(
                    _answerId = "6e9f1239-2b79-4f25-b358-25754a4c8d41",
                    _answer = "iOS"
                )
            )

            add(
                PollAnswer(
                    _answerId = "0a592775-ce9f-430a-9ca8-e61aa215c2a2",
                    _answer = "Android"
                )
            )
        }
        // No votes yet, so the result holds zero results and no result list.
        val pollResult = PollResult(
            _message = "RESULTS ONLY",
            _resultsSize = 0
        )
        // mutableStateOf returns a MutableState, which is also a State, so it matches the
        // component's parameter type directly.
        mutableStateOf(
            value = PollComponentScreen.Vote(
                contentItem = ContentItem(
                    _type = "pollBlock",
                    _title = "Poll Title",
                    _pollId = "8eb822ea-1ca5-475f-a6f0-063838a2d9d4",
                    _headline = "Poll Headline",
                    _question = "Welke platform is de beste?",
                    _answers = pollAnswers,
                    _pollResult = pollResult,
                    _buttonText = "Kies"
                )
            )
        )
    }

    // Same poll id, question and answers as the vote sample, but with a filled result, so the two
    // sections show the same poll before and after voting.
    val votedState = remember {
        val pollAnswers = arrayListOf<PollAnswer>().apply {
            add(
                PollAnswer(
                    _answerId = "6e9f1239-2b79-4f25-b358-25754a4c8d41",
                    _answer = "iOS"
                )
            )

            add(
                PollAnswer(
                    _answerId = "0a592775-ce9f-430a-9ca8-e61aa215c2a2",
                    _answer = "Android"
                )
            )
        }

        // Each result item points at an entry in pollAnswers through its option id, here the
        // "Android" answer. Its poll id matches the ContentItem's. One vote out of one gives 100
        // percent and count = 1.
        val pollListItems = arrayListOf<PollResultListItem>().apply {
            add(
                PollResultListItem(
                    _pollId = "8eb822ea-1ca5-475f-a6f0-063838a2d9d4",
                    _optionId = "0a592775-ce9f-430a-9ca8-e61aa215c2a2",
                    _percentage = 100,
                    _count = 1
                )
            )

        }
        // _resultsSize is 1 to match the single item in pollListItems.
        val pollResult = PollResult(
            _message = "RESULTS ONLY",
            _resultsSize = 1,
            _results = pollListItems
        )

        mutableStateOf(
            value = PollComponentScreen.Voted(
                contentItem = ContentItem(
                    _pollId = "8eb822ea-1ca5-475f-a6f0-063838a2d9d4",
                    _type = "pollBlock",
                    _title = "Poll Title",
                    _headline = "Poll Headline",
                    _question = "Welke platform is de beste?",
                    _answers = pollAnswers,
                    _pollResult = pollResult,
                    _buttonText = "Kies"
                )
            )
        )
    }

    // Loading carries no data, so the component shows only the 300 dp loading view.
    val loadingState = remember {
        mutableStateOf(
           value  = PollComponentScreen.Loading
        )
    }

    // Retry in this section emits Vote with answerID "1234", which the Toast then shows.
    val failedState = remember {
        mutableStateOf(
            value = PollComponentScreen.VotingFailed(
                answerID = "1234",
                serverUnAvailable = false
            )
        )

    }
    // Same failure with serverUnAvailable set to true, so the other error variant is previewed.
    val serverUnAvailableState = remember {
        mutableStateOf(
            value = PollComponentScreen.VotingFailed(
                answerID = "1234",
                serverUnAvailable = true
            )
        )
    }

    // The column scrolls because five stacked sections can exceed the preview height. Side padding
    // is 40 on tablets and 20 otherwise, and sections are spaced 16 apart.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .background(color = Color.White)
            .padding(
                horizontal = if (isTablet()) padding_40 else padding_20
            ),
        verticalArrangement = Arrangement.spacedBy(padding_16)
    ) {

        // Each section pairs a caption naming the state with the component rendered in that state.
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_16),
                text = "Screen in vote state",
                style = openSansBold_16.copy(
                    color = Color.Black
                )
            )

            // The trailing lambda is the action callback. The Toast prints the action's toString,
            // for example a Vote holding the chosen answer id.
            NativeArticlePollComponent(state = voteState) {
                Toast
                    .makeText(context, "Action: $it", Toast.LENGTH_SHORT).show()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_16),
                text = "Screen in voted state",
                style = openSansBold_16.copy(
                    color = Color.Black
                )
            )

            // Results only: VotedItem takes no callback, so this section never shows a Toast.
            NativeArticlePollComponent(state = votedState) {
                Toast
                    .makeText(context, "Action: $it", Toast.LENGTH_SHORT).show()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_16),
                text = "Screen in loading state",
                style = openSansBold_16.copy(
                    color = Color.Black
                )
            )

            // Loading has no interactive element, so the callback here is never invoked.
            NativeArticlePollComponent(state = loadingState) {
                Toast
                    .makeText(context, "Action: $it", Toast.LENGTH_SHORT).show()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_16),
                text = "Screen in failed state",
                style = openSansBold_16.copy(
                    color = Color.Black
                )
            )

            // Tapping retry here shows the Vote action built from the failed screen's answerID.
            NativeArticlePollComponent(state = failedState) {
                Toast
                    .makeText(context, "Action: $it", Toast.LENGTH_SHORT).show()
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_16),
                text = "Screen in failed state (server unavailable)",
                style = openSansBold_16.copy(
                    color = Color.Black
                )
            )
            // Last section: same retry flow as above, with the server-unavailable error variant.
            NativeArticlePollComponent(state = serverUnAvailableState) {
                Toast
                    .makeText(context, "Action: $it", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

//endregion
