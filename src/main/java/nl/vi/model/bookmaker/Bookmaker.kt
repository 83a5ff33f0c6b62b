/*
 * Holds a bookmaker parsed from JSON by Gson. Each nullable serialized field is read through a
 * getter that turns null into an empty string, and isValid requires a non-blank id and text in all
 * four fields.
 */
package nl.vi.model.bookmaker

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class Bookmaker(@SerializedName("name") private val _name: String? = "",
                     @SerializedName("url") private val _url: String? = "",
                     @SerializedName("lightBackgroundIcon") private var _lightBackgroundIcon: String? = "",
                     @SerializedName("darkBackgroundIcon") private var _darkBackgroundIcon: String? = ""
) : BaseResource() {
    fun isValid(): Boolean {
        // The null check comes first so the !! below cannot throw; any one blank value makes the
        // result false.
        return id != null &&
                id!!.isNotBlank() &&
                name.isNotBlank() &&
                url.isNotBlank() &&
                lightBackgroundIcon.isNotBlank() &&
                darkBackgroundIcon.isNotBlank()

    }

    var darkBackgroundIcon: String
        get() = _darkBackgroundIcon ?: ""
        set(data) {
            _darkBackgroundIcon = data
        }
    var lightBackgroundIcon: String
        get() = _lightBackgroundIcon ?: ""
        set(data) {
            _lightBackgroundIcon = data
        }
    val name: String get() = _name ?: ""
    val url: String get() = _url ?: ""


}
