/*
 * Gson-mapped personal details of a player, together with their club and national team. Nullable
 * backing fields sit behind getters that substitute empty strings, zero or default objects, so the
 * derived values below always work on non-null data. The displayed name comes from a lookup by id,
 * not from firstName and lastName.
 */
package nl.vi.model.player.passport

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import nl.vi.application.AppUtilities
import nl.vi.model.base.BaseResource
import nl.vi.model.team.Team
import nl.vi.shared.util.appDateTimeZoneOffset

class PlayerPassport(
        @SerializedName("firstName")
        private val _firstName: String? = "",
        @SerializedName("lastName")
        private val _lastName: String? = "",
        @SerializedName("birthDate")
        private val _birthDate: Long? = 0,
        @SerializedName("birthPlace")
        private val _birthPlace: String? = "",
        @SerializedName("nationality")
        private val _nationality: String? = "",
        @SerializedName("country")
        private val _country: String? = "",
        @SerializedName("height")
        private val _height: Long? = 0,
        @SerializedName("weight")
        private val _weight: Long? = 0,
        @SerializedName("clubTeam")
        private val _clubTeam: ClubTeam? = ClubTeam(),
        @SerializedName("nationalTeam")
        private val _nationalTeam: Team? = Team()): BaseResource(), AppUtilities {

    val firstName get() = (_firstName ?: "")
    val lastName get() = (_lastName ?: "")
    /**
     * Milliseconds since the epoch, as age assumes; when absent this is 0, which age treats as the
     * epoch day in the app offset.
     */
    val birthDate get() = (_birthDate ?: 0L)
    val birthPlace get() = (_birthPlace ?: "")
    val nationality get() = (_nationality ?: "")
    val country get() = (_country ?: "")
    val height get() = (_height ?: 0L)
    val weight get() = (_weight ?: 0L)
    val clubTeam get() = (_clubTeam ?: ClubTeam())
    val nationalTeam get() = (_nationalTeam ?: Team())

    /**
     * Returns an empty string when id is null, or when getPlayerInstance yields null or an
     * instance with a null name.
     */
    val displayName get(): String {
        return id?.let { playerId ->
            (formationPlayers.getPlayerInstance(playerId)?.name)
        }?:""
    }

    // birthDate is in milliseconds
    val age: Int get() = Period.between(LocalDateTime.ofEpochSecond(
            birthDate/1000, 0, appDateTimeZoneOffset).toLocalDate(), LocalDate.now()).getYears()
    /**
     * Compares getter values, so a null field and a default field count the same. Every field is
     * listed because this is not a data class. For example, a passport with only height 180 set is
     * not empty.
     */
    val isEmpty: Boolean get() {
            return (firstName == "" && lastName == "" && birthDate == 0L && birthPlace == "" &&
                    nationality == "" && country == "" && height == 0L && weight == 0L &&
                    clubTeam == ClubTeam() && nationalTeam == Team())
        }
}
