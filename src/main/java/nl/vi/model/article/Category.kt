/*
 * Gson-mapped category model whose nullable title and type are read as non-null strings; the
 * companion builds synthetic "all-<type>" ids that isAllVideos compares against this category's
 * id.
 */
package nl.vi.model.article

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class Category constructor(

    @SerializedName("title")
    private val _title: String? = "",
    @SerializedName("type")
    private val _type: String? = ""


) : BaseResource() {

    val title: String
        get() = _title.orEmpty()

    val type: String
        get() = _type.orEmpty()

    /**
     * True only when the trimmed id equals "all-video", e.g. " all-video " matches after trimming.
     */
    fun isAllVideos() = generateAllID(TYPE_VIDEO) == id
    
    companion object {

        private const val CATEGORY_ALL = "all"

        private const val TYPE_VIDEO = "video"
        private const val TYPE_PRO = "pro"

        @JvmStatic
        fun generateAllID(type: String) = "$CATEGORY_ALL-$type"

    }

}
