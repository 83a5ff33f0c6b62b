/*
 * Gson-mapped statistic whose nullable fields read as non-null zeros, plus a Compose flag that
 * animate() turns on once.
 */
package nl.vi.model.match_v2.statistics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.google.gson.annotations.SerializedName

import nl.vi.model.base.BaseResource

data class MatchStatistic(
    @SerializedName("type")
    private val _type: Int? = 0,
    @SerializedName("homeValue")
    private val _homeValue: Float? = 0f,
    @SerializedName("awayValue")
    private val _awayValue: Float? = 0f,
) : BaseResource() {

    // Not part of equals/hashCode/toString
    val animate: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Each getter turns a null backing value into zero.
     */
    val type: Int
        get() = _type ?: 0

    val homeValue: Float
        get() = _homeValue ?: 0f

    val awayValue: Float
        get() = _awayValue ?: 0f

    fun animate() {
        // The state is written only on the first call; later calls find it already true and skip.
        if (!animate.value) {
            animate.value = true
        }
    }
}
