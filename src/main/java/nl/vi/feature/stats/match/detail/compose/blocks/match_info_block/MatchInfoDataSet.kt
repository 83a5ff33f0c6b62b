/*
 * Carries five text fields of match information and parcels them by hand. writeToParcel writes the
 * strings in declaration order, and Creator.createFromParcel reads them back in exactly that
 * order, so reordering only one side would mix up the fields.
 */
package nl.vi.feature.stats.match.detail.compose.blocks.match_info_block

import android.os.Parcel
import android.os.Parcelable

data class MatchInfoDataSet(
    val competitionID: String = "",
    val competitionName: String = "",
    val venueName: String = "",
    val attendance: String = "",
    val refereeName: String = ""
): Parcelable {
    /**
     * True only when all five fields still equal their empty-string defaults.
     */
    fun isEmpty() = this == MatchInfoDataSet()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(competitionID)
            writeString(competitionName)
            writeString(venueName)
            writeString(attendance)
            writeString(refereeName)
        }
    }

    class Creator : Parcelable.Creator<MatchInfoDataSet> {
        override fun newArray(size: Int): Array<MatchInfoDataSet?> = arrayOfNulls(size)
        override fun createFromParcel(source: Parcel): MatchInfoDataSet {
            // The !! assertions hold for parcels made by writeToParcel, which only writes non-null
            // strings.
            return MatchInfoDataSet(
                competitionID = source.readString()!!,
                competitionName = source.readString()!!,
                venueName = source.readString()!!,
                attendance = source.readString()!!,
                refereeName = source.readString()!!
            )
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchInfoDataSet> = MatchInfoDataSet.Creator()
    }
}
