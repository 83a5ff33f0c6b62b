/*
 * Contract for poll voting: stores poll IDs, resets the user ID, and fetches or sends votes, with
 * each PollResult passed to a callback.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.data

interface PollVotingManagement {
    fun init()
    fun hasUserAlreadyVoteToPoll(pollID: String): Boolean
    fun resetUserUUID()
    fun storePollID(id: String)
    fun getPollVoteResult(pollID: String, apiResponse: (PollResult)-> Unit)
    fun vote(pollID: String, optionID: String, apiResponse: (PollResult)-> Unit)
}
