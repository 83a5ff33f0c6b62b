/*
 * Gson fills the nullable backing field from the full_image key, and fullImage turns a missing or
 * null value into an empty string.
 */
package nl.vi.model.gridblock

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class GridBlockProMetadata(
        @SerializedName("full_image")
        private val _full_image: String? = ""
) : BaseResource() {
    val fullImage
        get() = _full_image.orEmpty()
}
