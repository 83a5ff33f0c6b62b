/*
 * Wraps the status string from the JSON key status; the getter turns a null into an empty string.
 */
package nl.vi.model.personalisation

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class PersonsalisationStatus(
    @SerializedName("status")
    private val _status: String? = ""
) : BaseResource() {
    val status: String
        get() = _status ?: ""
}
