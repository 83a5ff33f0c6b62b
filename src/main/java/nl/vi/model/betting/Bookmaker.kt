/*
 * Bookmaker model with a name from Gson that also looks up its logo record through the app
 * database handler by id.
 */
package nl.vi.model.betting

import com.google.gson.annotations.SerializedName

import nl.vi.application.AppDatabases
import nl.vi.model.base.BaseResource
import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity

data class Bookmaker(

    @SerializedName("name")
    private val _name: String? = ""

) : BaseResource(), AppDatabases {

    /**
     * Queries the database on every access using the trimmed id, and falls back to a new empty
     * entity when nothing is found.
     */
    val bookmakerData get() = viDatabaseHandler.getBookmakerLogo(id.orEmpty()) ?: BookmakerDataEntity()
    val name get() = _name.orEmpty()

}
