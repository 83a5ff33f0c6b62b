/*
 * Holds one team's player-grade block as read from JSON through Gson. The raw nullable fields stay
 * private, and the public non-null views are what callers see.
 */
package nl.vi.feature.articleDetail._native.ui.components.playerGrade.data

import com.google.gson.annotations.SerializedName
import nl.vi.compose.news_detail.model.player_grade.PlayerGradeItem

data class PlayerGradeContentItem(

    @SerializedName("id") private val _id: String? = "",
    @SerializedName("name") private val _name: String? = "",
    @SerializedName("country") private val _country: String? = "",
    @SerializedName("players") private val _players: List<PlayerGradeItem>? = emptyList()
) {
    /**
     * Each getter replaces a null field with an empty list or an empty string. A missing or null
     * JSON value therefore never reaches callers as null.
     */
    val players: List<PlayerGradeItem>
        get() = _players ?: emptyList()

    val country: String
        get() = _country ?: ""

    val id: String
        get() = _id ?: ""

    val name: String
        get() = _name ?: ""
}
