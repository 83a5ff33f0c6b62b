/*
 * Holds the user, poll and option IDs for a single vote.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.data

data class VoteRequestBody(
    val userId: String,
    val pollId: String,
    val optionId: String
)
