/*
 * Models a titled group of competitions parsed by Gson. Its getters turn null raw values into an
 * empty title or a new empty list, and isFavorite is set separately.
 */
package nl.vi.model.competition

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class CompetitionSection(
        @SerializedName("title")
        private val _title: String? = "",
        @SerializedName("competitions")
        private val _competitions: ArrayList<CompetitionItem>? = arrayListOf()
) : BaseResource() {

    @JvmField
    var isFavorite: Boolean = false

    val competitions: ArrayList<CompetitionItem> get() = _competitions ?: arrayListOf()
    val title: String get() = _title ?: ""
}
