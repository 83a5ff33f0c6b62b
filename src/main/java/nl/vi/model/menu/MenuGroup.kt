/*
 * Gson-mapped menu section with a name and its items; the public getters turn a null JSON value
 * into an empty string or list.
 */
package nl.vi.model.menu

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class MenuGroup(
    @SerializedName("name")
    private val _name: String? = "",
    @SerializedName("items")
    private val _items: ArrayList<MenuGroupItem>? = arrayListOf(),
) : BaseResource() {
    /**
     * When _items is null, each call returns a new list, so additions to it are not kept.
     */
    val items: ArrayList<MenuGroupItem>
        get() = _items ?: arrayListOf()

    val name: String
        get() = _name ?: ""
}
