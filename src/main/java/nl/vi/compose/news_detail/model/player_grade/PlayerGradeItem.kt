/*
 * Holds one player's row of a Gson-parsed grade list, turning nullable fields into non-null
 * display values. Grades become strings with a comma decimal separator. The rank and
 * alternate-background fields are set through setters that return this for chaining, and lie
 * outside the constructor, so data-class equality and copy ignore them.
 */
package nl.vi.compose.news_detail.model.player_grade

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

data class PlayerGradeItem(@SerializedName("name") private val _name: String? = "",
                           @SerializedName("shirtNumber") private val _shirtNumber: Int? = 0,
                           @SerializedName("grade") private val _grade: Double? = 0.0,
                           @SerializedName("substituteName") private val _substituteName: String? = "",
                           @SerializedName("substituteMinute") private val _substituteMinute: Int? = 0,
                           @SerializedName("substituteGrade") private val _substituteGrade: Double? = 0.0) : BaseResource()
{
    val name: String
        get() = _name ?: ""

    val shirtNumber: Int
        get() = _shirtNumber ?: 0

    /**
     * For example 6.5 gives "6,5" and 7.0 gives "7,0"; unlike substituteGrade, a zero grade still
     * shows as "0,0".
     */
    val grade: String
        get() = _grade?.toString()?.replace(".", ",") ?: ""

    val substituteName: String
        get() = _substituteName ?: ""

    val substituteMinute: Int
        get() = _substituteMinute ?: 0

    val substituteGrade: String
        get()
        {
            // A null or zero substitute grade both yield an empty string.
            _substituteGrade ?: return ""

            return if (_substituteGrade != 0.0)
            {
                _substituteGrade.toString().replace(".", ",")
            }
            else
            {
                ""
            }
        }

    private var alternateBackground: Boolean = false
    fun getAlternateBackground(): Boolean
    {
        return alternateBackground
    }

    fun setAlternateBackground(alternateBackground: Boolean): PlayerGradeItem
    {
        this.alternateBackground = alternateBackground
        return this
    }

    private var rank: Int = 0
    fun getRank(): Int = rank

    fun setPlayerRank(rank: Int): PlayerGradeItem
    {
        this.rank = rank
        return this
    }
}
