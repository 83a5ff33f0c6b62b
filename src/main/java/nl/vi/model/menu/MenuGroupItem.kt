/*
 * One Gson-mapped menu entry: link, name and showBottomMenu fall back to an empty string or false
 * when JSON gives null, while clickable has no JSON name and defaults to true.
 */
package nl.vi.model.menu

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class MenuGroupItem(
    @SerializedName("link")
    private val _link: String? = "",
    @SerializedName("name")
    private val _name: String? = "",
    @SerializedName("showBottomMenu")
    private val _showBottomMenu: Boolean? = false,
    val clickable: Boolean = true,
) : BaseResource() {
    val showBottomMenu: Boolean
        get() = _showBottomMenu ?: false

    val link: String
        get() = _link ?: ""

    val name: String
        get() = _name ?: ""
}
