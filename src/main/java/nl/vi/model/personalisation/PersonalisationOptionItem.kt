/*
 * Models one personalisation option read by its JSON keys; each public getter turns a null field
 * into an empty string.
 */
package nl.vi.model.personalisation

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class PersonalisationOptionItem(
    @SerializedName("type")
    private val _type: String? = "",
    @SerializedName("label")
    private val _label: String? = "",
    @SerializedName("overriddenLabel")
    private val _overriddenLabel: String? = ""
) : BaseResource() {
    val type: String
        get() = _type ?: ""

    val label: String
        get() = _label ?: ""

    val overriddenLabel: String
        get() = _overriddenLabel ?: ""

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; starts false.
     */
    var isSelected: Boolean = false
}
