/*
 * Handles anonymous poll voting. It keeps a per-install voting user ID and the list of poll IDs
 * already voted on, both persisted in the app preference store, and sends votes and result
 * requests through the API module. init loads both values at once on the main dispatcher. vote
 * checks the user ID, blank input and the local voted list before posting on the IO dispatcher.
 * Every outcome reaches the caller only through the apiResponse callback, and a vote rejected as
 * not acceptable falls back to fetching the current results.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.domain

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import nl.vi.application.ApiClients
import nl.vi.application.AppPreference
import nl.vi.compose.util.appLogger
import nl.vi.extensions.extractErrorCode
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollResult
import nl.vi.feature.articleDetail._native.ui.components.poll.data.PollVotingManagement
import nl.vi.feature.articleDetail._native.ui.components.poll.data.VoteRequestBody
import nl.vi.shared.module.api.models.ErrorResponseDetail

object PollVotingManager: PollVotingManagement, AppPreference, ApiClients {
    /**
     * Null until createVotingUserUuidIfNeeded has run, and again after resetUserUUID; vote reloads
     * it on demand.
     */
    var votingUserUUID: String? = null
        private set
    /**
     * In-memory cache filled from "votedPolls" and appended to by storePollID.
     * hasUserAlreadyVoteToPoll reads only this list, so a check made before init finishes sees it
     * empty.
     */
    private val votedPollIDs = arrayListOf<String>()

    override fun init() {
        // The two loads run as separate async children and are awaited together, but init itself
        // returns without waiting for them.
        CoroutineScope(Dispatchers.Main).launch {
            listOf(
                async { createVotingUserUuidIfNeeded() },
                async { retrieveLocalVotePollIDs() }
            ).awaitAll()
        }
    }

    /**
     * Reuses the stored ID so the same user ID is sent across sessions. A null or blank stored
     * value gets a new random UUID, which is written back before it is exposed.
     */
    private suspend fun createVotingUserUuidIfNeeded() {
        val votingUserID = appPrefDataStore.readString("votingUserID")
        if (votingUserID.isNullOrBlank()) {
            val newID = UUID.randomUUID().toString()
            appPrefDataStore.storeString("votingUserID", newID)
            votingUserUUID = newID
        } else {
            votingUserUUID = votingUserID
        }
    }

    override fun hasUserAlreadyVoteToPoll(pollID: String): Boolean {
        return votedPollIDs.contains(pollID)
    }

    override fun storePollID(id: String) {
        CoroutineScope(Dispatchers.Main).launch {
            votedPollIDs.add(id)
            // The whole list, not just the new ID, is saved under "votedPolls", the key
            // retrieveLocalVotePollIDs reads back as a JSON string list.
            appPrefDataStore.storeObject("votedPolls", votedPollIDs)
        }
    }

    override fun vote(pollID: String, optionID: String, apiResponse: (PollResult) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            // Before init completes or after resetUserUUID the ID is null, so it is loaded or
            // created and awaited before any other check.
            if (votingUserUUID == null) {
                async { createVotingUserUuidIfNeeded() }.await()
            }
            if (pollID.isBlank()) {
                PollResult().also {
                    it.error = ErrorResponseDetail(
                        code = HttpURLConnection.HTTP_INTERNAL_ERROR.toString(),
                        message = "PollID is blank"
                    )
                    log("Error voting, cause: PollID is blank")
                    apiResponse(it)
                }
                return@launch
            }

            if (hasUserAlreadyVoteToPoll(pollID)) {
                PollResult().also {
                    it.error = ErrorResponseDetail(
                        code = HttpURLConnection.HTTP_INTERNAL_ERROR.toString(),
                        message = "User already voted"
                    )
                    log("Error voting, cause: User already voted (ID: $votingUserUUID)")
                    apiResponse(it)
                }
                return@launch
            }

            // Failures arrive here as exceptions, and the HTTP code is parsed from the message
            // text. A 406 turns into a results fetch; any other code is passed back as an error
            // carrying that code and message.
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
                val msg = throwable?.message.toString()
                // The vote was not accepted: report the current results instead
                if (msg.extractErrorCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE.toString()) {
                    log("Error voting, cause: NOT_ACCEPTABLE - $msg")
                    getPollVoteResult(pollID, apiResponse)
                } else {
                    PollResult().also {
                        it.error = ErrorResponseDetail(
                            code = msg.extractErrorCode(),
                            message = msg
                        )
                        log("Error voting, cause: ${it.error?.code} - ${it.error?.message}")
                        apiResponse(it)
                    }
                }
            }) {
                val body = VoteRequestBody(
                    userId = votingUserUUID ?: "",
                    pollId = pollID,
                    optionId = optionID
                )
                val response = apiViModule.vote(body = body)
                // Reached only when the API call returns without throwing, so a failed vote never
                // marks the poll as voted.
                storePollID(pollID)
                apiResponse(response)
            }
        }
    }

    override fun getPollVoteResult(pollID: String, apiResponse: (PollResult) -> Unit) {
        if (pollID.isBlank()) {
            PollResult().also {
                it.error = ErrorResponseDetail(
                    code = HttpURLConnection.HTTP_INTERNAL_ERROR.toString(),
                    message = "PollID is blank"
                )
                log("Error getting vote results, cause: PollID is blank")
                apiResponse(it)
            }
            return
        }

        // Uses the same error mapping as vote, but without the 406 fallback.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, throwable ->
            val msg = throwable?.message.toString()
            log("Error getting vote results, cause: $msg")
            PollResult().also {
                it.error = ErrorResponseDetail(
                    code = msg.extractErrorCode(),
                    message = msg
                )
                apiResponse(it)
            }
        }) {
            val response = apiViModule.getPollResult(pollID = pollID)
            apiResponse(response)
        }
    }

    private suspend fun retrieveLocalVotePollIDs() {
        val pollIDs: List<String> = try {
            val votedPoll: String? = appPrefDataStore.readString("votedPolls")
            // A missing key yields the text "null" from toString, which Gson reads as null, and
            // the elvis below then gives an empty list. Malformed JSON goes to the catch instead.
            JsonReader(InputStreamReader(ByteArrayInputStream(votedPoll.toString().toByteArray(Charsets.UTF_8))))
                .use { Gson().fromJson<List<String>>(it, List::class.java) }
        } catch (e: Exception) {
            appPrefDataStore.log("unable to retrieve state for key: votedPolls - cause: ${e.message}")
            null
        } ?: emptyList()

        log("Voted polls: $pollIDs")
        // Replaces the in-memory list with the stored one rather than merging the two.
        votedPollIDs.clear()
        votedPollIDs.addAll(pollIDs)
    }

    private fun log(message: String) {
        val tag = this.javaClass.simpleName
        appLogger.log("[$tag] - $message")
    }

    override fun resetUserUUID() {
        // Only the in-memory value is cleared and the stored ID stays, so the next vote reloads
        // that same ID.
        votingUserUUID = null
    }
}
