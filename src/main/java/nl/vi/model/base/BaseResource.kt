/*
 * Common base for API models: it carries an optional error detail and a Gson-mapped id, always
 * reads the id trimmed and non-null, and derives failure flags from the error.
 */
package nl.vi.model.base

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import nl.vi.application.AppUtilities
import nl.vi.shared.module.api.models.ErrorResponseDetail

abstract class BaseResource : Serializable, AppUtilities {

    var error: ErrorResponseDetail? = null

    @SerializedName("id")
    private var _id: String? = ""

    /**
     * The setter stores the raw value, but reads trim it and turn null into "", so null reads back
     * as "".
     */
    var id: String?
        get() = _id?.trim().orEmpty()
        set(value) {
            _id = value
        }

    /**
     * Only the code string "503" counts here, whereas requestFailed is true for any error.
     */
    val isServiceUnavailable get() = error?.code == "503"

    val requestFailed: Boolean get() = error != null

}
