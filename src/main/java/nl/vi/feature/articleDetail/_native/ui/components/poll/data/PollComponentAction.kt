/*
 * Poll component actions; the only one, Vote, carries the chosen answer's ID.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.data

sealed interface PollComponentAction {
    data class Vote(val answerID: String): PollComponentAction
}
