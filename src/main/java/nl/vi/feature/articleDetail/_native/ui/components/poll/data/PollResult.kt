/*
 * Gson-mapped poll result with a message, a size and a list of rows; the getters replace null JSON
 * fields with 0, an empty list or an empty string.
 */
package nl.vi.feature.articleDetail._native.ui.components.poll.data

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class PollResult(
    @SerializedName("message") private val _message: String? = "",
    @SerializedName("resultsSize") private val _resultsSize: Int? = 0,
    @SerializedName("results") private val _results: ArrayList<PollResultListItem>? = null

): BaseResource() {
    /**
     * This is read from its own JSON field and is not checked against results.size.
     */
    val resultsSize : Int
        get() = _resultsSize ?: 0

    val results : List<PollResultListItem>
        get() = _results ?: emptyList()

    val message: String
        get() = _message ?: ""
}
