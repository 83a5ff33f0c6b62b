/*
 * Gson-mapped result row for one poll option with null-safe getters; its answer text does not come
 * from the JSON and has to be filled in afterwards through setAnswerText.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.data

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class PollResultListItem(
    @SerializedName("pollId") private val _pollId: String? = "",
    @SerializedName("optionId") private val _optionId: String? = "",
    @SerializedName("count") private val _count: Int? = 0,
    @SerializedName("percentage") private val _percentage: Int? = 0,
    @SerializedName("winner") private val _winner: Boolean? = false,
): BaseResource() {
    /**
     * This starts empty, and only setAnswerText can change it because the setter is private.
     */
    var answer: String = ""
        private set

    val count: Int
        get() = _count ?: 0

    /**
     * A whole-number percentage becomes a fraction: 45 gives 0.45f, and null gives 0f.
     */
    val percentage: Float
        get() = (_percentage ?: 0) / 100.0f

    val winner: Boolean
        get() = _winner ?: false

    val optionID: String
        get() = _optionId ?: ""

    val pollID: String
        get() = _pollId ?: ""

    fun setAnswerText(text: String) {
        answer = text
    }
}
