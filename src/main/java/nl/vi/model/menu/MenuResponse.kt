/*
 * Top-level menu payload: groups reads the JSON "groups" array and yields an empty list when it is
 * null.
 */
package nl.vi.model.menu

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class MenuResponse(
    @SerializedName("groups")
    private val _groups: ArrayList<MenuGroup>? = arrayListOf()
) : BaseResource() {
    val groups: ArrayList<MenuGroup>
        get() = _groups ?: arrayListOf()
}
