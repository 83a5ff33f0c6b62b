package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.compose.news_detail.model.view_list_item.PollBlockItem
import nl.vi.compose.util.pollVotingManager
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.NativeArticlePollComponent
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.PollViewModel

private class PollBlockContent(private val newsDetailListItem: NewsDetailListItem) {
    @Composable
    operator fun invoke() {
        // One view model per poll block, kept across recompositions.
        val model = remember {
            // With no remember key, a later item placed at this slot keeps the first model. If
            // the cast fails, it throws ClassCastException.
            PollViewModel(
                (newsDetailListItem as PollBlockItem).contentItem,
                pollVotingManager,
            )
        }

        // Collection pauses while the lifecycle is below STARTED, and the last collected state
        // stays shown until it resumes.
        val pollState = model.pollComponentScreen.collectAsStateWithLifecycle()


        NativeArticlePollComponent(
            pollState,
            model::performAction,
        )
    }
}
