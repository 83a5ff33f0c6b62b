/*
 * Holds one favorite team with its name and two match flags, and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the id, the name and then the two flags, and
 * CREATOR.createFromParcel reads them back in that exact order, so any field added or moved must
 * change in both places together.
 */
package nl.vi.model.favorites

import android.os.Parcel
import android.os.Parcelable

data class TeamFavoriteItem(
        val teamID: String = "",
        var teamName: String = "",
        var showMatchesInVi: Boolean = false,
        var alertMatches: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamFavoriteItem> =
                object : Parcelable.Creator<TeamFavoriteItem> {
                    override fun createFromParcel(parcel: Parcel): TeamFavoriteItem {
                        return TeamFavoriteItem(
                                parcel.readString()!!,
                                parcel.readString()!!,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<TeamFavoriteItem?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamID)
        parcel.writeString(teamName)
        // Each flag travels as an int, 1 for true and 0 for false; reading treats any nonzero
        // value as true.
        parcel.writeInt(if (showMatchesInVi) 1 else 0)
        parcel.writeInt(if (alertMatches) 1 else 0)
    }
}
