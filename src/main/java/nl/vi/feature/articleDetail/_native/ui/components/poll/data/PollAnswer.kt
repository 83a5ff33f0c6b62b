/*
 * Gson-mapped poll answer whose getters turn a missing or null JSON field into an empty string, so
 * callers never handle null.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.data

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class PollAnswer(
    @SerializedName("answerId") private val _answerId: String? = "",
    @SerializedName("answer") private val _answer: String? = ""
): BaseResource() {
    val answer: String
        get() = _answer ?: ""

    val answerID: String
        get() = _answerId ?: ""
}
