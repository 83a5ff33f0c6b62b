/*
 * Gson-mapped metadata holding a category list and a full image string, with getters that replace
 * null by an empty list or "".
 */
package nl.vi.model.article

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class ProMetaData(

    @SerializedName("categories")
    private val _categories: ArrayList<Category>? = ArrayList(),

    @SerializedName("full_image")
    private val _full_image: String? = ""

) : BaseResource() {

    val categories get() = _categories ?: ArrayList()
    val fullImage get() = _full_image.orEmpty()

    /**
     * Equality covers only the two constructor fields, so inherited id or error never affect the
     * result.
     */
    fun isEmpty() = this == ProMetaData()

}
