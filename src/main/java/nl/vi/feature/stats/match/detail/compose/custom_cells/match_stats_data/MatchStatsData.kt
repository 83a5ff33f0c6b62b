/*
 * Holds a match's statistics, parcels them by writing the count and then each element as a
 * Serializable, and rebuilds them in that same order through Creator. animateValues launches a
 * coroutine on the main dispatcher that starts each statistic's animation in turn, with a fixed
 * delay between them.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells.match_stats_data

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.vi.core.constant.AppConstant
import nl.vi.model.match_v2.statistics.MatchStatistic

data class MatchStatsData(
    val data: ArrayList<MatchStatistic> = arrayListOf()
) : Parcelable {

    fun animateValues() {
        CoroutineScope(Dispatchers.Main).launch {
            data.forEach {
                // Statistics whose animate flag is already set are skipped, so calling this again
                // only staggers the ones still pending.
                if (!it.animate.value) {
                    it.animate()
                    delay(AppConstant.taskDelayInMilli)
                }
            }
        }
    }

    fun isEmpty(): Boolean {
        // A data class compares only its constructor properties, so this is true exactly when the
        // list is empty.
        return this == MatchStatsData()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            parcel.writeSerializable(it)
        }
    }

    class Creator : Parcelable.Creator<MatchStatsData> {
        override fun createFromParcel(parcel: Parcel): MatchStatsData {
            // The count is read first because writeToParcel writes the size before the elements.
            val size: Int = parcel.readInt()
            val data = ArrayList<Serializable?>(size)
            repeat(size) {
                data.add(parcel.readSerializable())
            }

            // Elements are stored unchecked, as written by writeToParcel
            @Suppress("UNCHECKED_CAST")
            return MatchStatsData(data as ArrayList<MatchStatistic>)
        }

        override fun newArray(size: Int): Array<MatchStatsData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchStatsData> = Creator()
    }
}
