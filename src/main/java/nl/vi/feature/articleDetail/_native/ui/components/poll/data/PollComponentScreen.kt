/*
 * Closed set of poll component states: voting on a content item, loading, a failed vote with its
 * answer ID and server-availability flag, or voted.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.data

import nl.vi.feature.articleDetail._native.data.ContentItem

sealed interface PollComponentScreen {
    data class Vote(val contentItem: ContentItem): PollComponentScreen
    object Loading: PollComponentScreen
    data class VotingFailed(val answerID: String, val serverUnAvailable: Boolean): PollComponentScreen
    data class Voted(val contentItem: ContentItem): PollComponentScreen
}
