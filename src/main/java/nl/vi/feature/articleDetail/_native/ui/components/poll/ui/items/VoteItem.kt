/*
 * Shows a poll as a framed card in an article: headline, question, one button per answer, then the
 * total vote count. All values come from the ContentItem passed in, and the composables keep no
 * state of their own. VoteItem lays out the text and hands the answers to PollButtonsList, which
 * emits one PollButton each. A tap on a button passes that answer's answerID up through onClick,
 * the only input this card reports. The preview builds a two-answer sample wrapped in a
 * PollBlockItem and renders it in a scrolling column.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_buttons.BlueButton
import nl.vi.compose.news_detail.composable_views.component.image_view.element.ImageFrame
import nl.vi.compose.news_detail.model.view_list_item.PollBlockItem
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.extensions.asTotalPollVotingCount
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollAnswer
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollResult
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.elements.HeadLineText
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.elements.PollQuestionText
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.elements.VotedAmountText

/**
 * Wraps the card in a full-width Row with 8dp vertical padding, so stacked poll blocks stay
 * separated from neighbouring article content.
 */
@Composable
fun VoteItem(
    contentItem: ContentItem,
    onClick: (String) -> Unit
) {
    Row(horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = padding_8)
    ) {
        ImageFrame(
            modifier = Modifier
                .fillMaxWidth()

        ) {
            // The outer column spaces its three children (the text block, the buttons and the
            // count) 12dp apart and centres each one horizontally inside the frame.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = padding_24, horizontal = padding_20),
                verticalArrangement = Arrangement.spacedBy(padding_12),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Groups the headline and question 4dp apart, tighter than the 12dp between card
                // sections, so they read as one block above the buttons.
                Column(
                    verticalArrangement = Arrangement.spacedBy(padding_4),
                    horizontalAlignment = Alignment.Start
                ) {
                    HeadLineText(
                        text = contentItem.headline,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                    PollQuestionText(
                        text = contentItem.question,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // The item and callback are passed through unchanged; the buttons appear in the
                // same order as contentItem.answers.
                PollButtonsList(
                    contentItem,
                    onClick
                )

                // The total comes from the asTotalPollVotingCount extension and is evaluated again
                // on every recomposition of this card.
                VotedAmountText(
                    voteCount = contentItem.asTotalPollVotingCount()
                )
            }
        }
    }
}

@Composable
private fun PollButtonsList(item: ContentItem, onClick: (String) -> Unit) {
    // With an empty answers list nothing is emitted, so the card shows only the text block and the
    // vote count.
    if (item.answers.isEmpty()) return
    item.answers.forEach { answer ->
        PollButton(answer, onClick)
    }
}

@Composable
private fun PollButton(answer: PollAnswer, onClick: (String) -> Unit) {
    // Width is capped at 300dp so buttons stay compact on wide screens, and the lambda captures
    // this answer, so a tap on "Android" in the preview reports only that answer's id.
    BlueButton(
        title = answer.answer,
        modifier = Modifier.widthIn(max = 300.dp),
        buttonHeight = 20.dp,
        textStyle = openSansBold_16,
        onClick = { onClick.invoke(answer.answerID) }
    )
}

/**
 * Preview only: it builds a sample ContentItem by hand and wraps it in PollBlockItem, the same
 * wrapper the card's content is read back from.
 */
@Composable
@Preview
fun TestVoteItem() {
    val items = arrayListOf<PollAnswer>()
    items.add(PollAnswer("6e9f1239-2b79-4f25-b358-25754a4c8d41", "iOS"))
    items.add(PollAnswer("0a592775-ce9f-430a-9ca8-e61aa215c2a2", "Android"))
    val settings: PollResult = PollResult("RESULTS ONLY", 0)
    val item = ContentItem(_type = "pollBlock", _title = "Test poll",
        _pollId = "0fa92e35-aef9-4d54-8d9a-31fb826d211f", _headline = "Poll",
        _question = "Welke platform is de beste?", _buttonText = "Kies", _answers = items,
        _pollResult = settings)
    val pollItem = PollBlockItem(item)

    val baseModifier = Modifier
        .fillMaxSize()
        .background(Color.White)

    Column(
        modifier = baseModifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Taps in the preview only print the selected answerID; no vote is sent and the card does
        // not change.
        VoteItem(contentItem = pollItem.contentItem,
            onClick = { answerID ->
                println("Answer with id: $answerID selected")
            }
        )
    }
}
