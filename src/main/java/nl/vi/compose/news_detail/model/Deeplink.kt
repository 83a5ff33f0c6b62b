package nl.vi.compose.news_detail.model

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

/**
 * Deeplink with its type and value
 */
data class Deeplink(
    /**
     * Type of the deeplink
     */
    @SerializedName("type")
    private val _type: String? = "",
    /**
     * Value of the deeplink
     */
    @SerializedName("value")
    private val _value: String? = ""
): BaseResource() {
    val type get() = _type ?: ""
    val value get() = _value ?: ""

    /**
     * Blank covers empty or whitespace-only; a deeplink with only one of type or value set is not
     * empty.
     */
    fun isEmpty(): Boolean {
        return type.isBlank() && value.isBlank()
    }
}
