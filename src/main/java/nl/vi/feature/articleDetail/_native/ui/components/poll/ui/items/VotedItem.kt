/*
 * Renders a poll that has already been voted on: a card with the headline and question, one
 * labelled progress bar per result, and the total vote count below them. VotedItem lays out the
 * card and hands the content item to VotedResultList. VotedResultList matches each result to its
 * answer by ID and calls setAnswerText on the result before VoteResultProgressBar reads it.
 * TestVotedComponent builds a fixed sample poll and shows it in a scrolling white column.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.ui.items

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.image_view.element.ImageFrame
import nl.vi.compose.news_detail.model.view_list_item.PollBlockItem
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.extensions.asTotalPollVotingCount
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollAnswer
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollResult
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollResultListItem
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.elements.HeadLineText
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.elements.PollQuestionText
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.elements.VotedAmountText

@Composable
fun VotedItem(
    contentItem: ContentItem
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = padding_8
            )
    ) {
        ImageFrame(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The 12 dp spacing separates three blocks: the headline and question, the result
            // bars, and the vote total.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = padding_24,
                        horizontal = padding_20
                    ),
                verticalArrangement = Arrangement.spacedBy(padding_12)
            ) {
                // This tighter 4 dp group keeps the headline and question visually together.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(padding_4)
                ) {
                    HeadLineText(text = contentItem.headline)
                    PollQuestionText(text = contentItem.question)
                }

                VotedResultList(item = contentItem)

                // The total comes from the asTotalPollVotingCount extension on the whole item, not
                // from summing the bars drawn above.
                VotedAmountText(
                    voteCount = contentItem.asTotalPollVotingCount()
                )
            }
        }
    }
}

@Composable
private fun VotedResultList(item: ContentItem) {
    // Bars follow the order of pollResult.results, not the order of answers. A result whose
    // optionID matches no answerID gets an empty label through the "" fallback.
    item.pollResult.results.forEach { result ->
        val pollAnswerText =
            item.answers.firstOrNull { pollAnswer -> pollAnswer.answerID == result.optionID }?.answer
                ?: ""

        // Each result object is modified here during composition, so the call repeats on every
        // recomposition before the bar is drawn.
        result.setAnswerText(pollAnswerText)

        VoteResultProgressBar(
            item = result
        )
    }
}

@Composable
private fun VoteResultProgressBar(
    item: PollResultListItem
) {
    // The cast requires the composition's context to be an Activity. Any other context type makes
    // it throw ClassCastException.
    val context = LocalContext.current as Activity

    // Each result stacks its label row above its bar, with 8 dp between them.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(padding_8)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(padding_8)
        ) {
            // The winner's answer is drawn in blue and every other answer in gray. The bar below
            // uses the same choice, so label and bar always share a colour.
            Text(
                text = item.answer,
                lineHeight = 24.sp,
                style = openSansBold_16.copy(
                    color = colorResource(
                        if (item.winner) R.color.blue
                        else R.color.poll_voted_text_gray_color
                    )
                ),
            )

            // On tablets the count is formatted through the voted_count_text resource, with the
            // count passed as a string. On phones the bare number is shown. Both are wrapped in
            // parentheses, so a count of 1 on a phone reads "(1)".
            Text(
                text = "(${if (isTablet()) context.getString(R.string.voted_count_text, item.count.toString()) else item.count})",
                lineHeight = 18.sp,
                style = openSansSemiBold_14.copy(
                    color = colorResource(R.color.poll_voted_text_gray_color)
                )
            )
        }

        // The lambda form reads percentage when the indicator draws. The indicator treats its
        // value as a fraction of the track, where 1 fills it completely.
        LinearProgressIndicator(
            progress = {
                item.percentage
            },
            modifier = Modifier
                .height(6.dp)
                .fillMaxWidth(),
            color = colorResource(
                if (item.winner) R.color.blue
                else R.color.poll_voted_text_gray_color
            ),
            trackColor = colorResource(R.color.voted_component_track_color),
            strokeCap = StrokeCap.Round
        )
    }
}

@Composable
fun TestVotedComponent() {
    // In this sample, the only result's option ID equals neither answer ID. Traced through
    // VotedResultList, its label resolves to "", and on a phone the row shows "(1)" with a full
    // blue bar marked as winner.
    val pollContent = PollBlockItem(
        contentItem = ContentItem(
            _type = "pollBlock",
            _pollId = "0fa92e35-aef9-4d54-8d9a-31fb826d211f",
            _headline = "Test poll",
            _question = "Welke platform is de beste?",
            _answers = arrayListOf(
                PollAnswer(
                    _answerId = "6e9f1239-2b79-4f25-b358-25754a4c8d41",
                    _answer = "iOS",
                ),
                PollAnswer(
                    _answerId = "0a592775-ce9f-430a-9ca8-e61aa215c2a2",
                    _answer = "Android"
                )
            ),
            _pollResult = PollResult(
                _message = "RESULTS ONLY",
                _resultsSize = 0,
                _results = arrayListOf(
                    PollResultListItem(
                        _optionId = "d6b30d92-cbc7-4dbe-b817-f3c296b5525c",
                        _count = 1,
                        _percentage = 100,
                        _winner = true
                    )
                )
            )
        )
    )

    // verticalScroll lets the card scroll when it is taller than the screen. The white background
    // gives the poll colours a fixed backdrop.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        VotedItem(contentItem = pollContent.contentItem)
    }
}
