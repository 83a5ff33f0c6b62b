/*
 * Makes a team favorite list Parcelable: writing puts the item count, then each item's parcel
 * form; reading rebuilds them in that order.
 */
package nl.vi.model.favorites

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class TeamFavorite(
    @JvmField val favoriteItems: ArrayList<TeamFavoriteItem> = ArrayList()) :
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so the reader knows how many items follow.
        dest.writeInt(favoriteItems.size)
        favoriteItems.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamFavorite> = object : Parcelable.Creator<TeamFavorite> {
            override fun createFromParcel(source: Parcel): TeamFavorite = TeamFavorite(
                    ArrayList<TeamFavoriteItem>().apply {
                        // Reads that count back and decodes exactly that many items; a count of 0
                        // gives an empty list.
                        val size = source.readInt()
                        for (i in 0 until size) {
                            this.add(TeamFavoriteItem.CREATOR.createFromParcel(source))
                        }
                    }
            )
            override fun newArray(size: Int): Array<TeamFavorite?> = arrayOfNulls(size)
        }
    }
}
