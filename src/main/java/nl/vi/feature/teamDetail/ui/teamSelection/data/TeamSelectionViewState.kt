/*
 * Holds the screen state of the team selection view and lets it travel inside a Parcel. The flags
 * choose between the loading, error and empty views, the error detail keeps a failed request, and
 * the map groups SelectionPlayer lists by a string key. The parcel constructor must read fields in
 * the same order that writeToParcel writes them.
 */
package nl.vi.feature.teamDetail.ui.teamSelection.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.model.player.SelectionPlayer
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class TeamSelectionViewState(
    val showLoadingView: Boolean = true,
    val isLoading: Boolean = true,
    val showErrorView: Boolean = false,
    val showEmptyView: Boolean = false,

    val teamSelectionRequestError: ErrorResponseDetail? = null,
    val teamSelectionMap: Map<String, List<SelectionPlayer>> = mapOf(),

) : Parcelable {

    /**
     * Each flag is stored as an int, and any nonzero value reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            // A leading 1 means an error detail follows; a 0 means null, and nothing more is read
            // for it.
            ErrorResponseDetail.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        run {
            val collectionSize = parcel.readInt()
            buildMap {
                repeat(collectionSize) {
                    val key = parcel.readString()!!
                    val subCollectionSize = parcel.readInt()
                    // Players come back through Java serialization, so a key written with size 0
                    // gets an empty list.
                    val value = List(subCollectionSize) { parcel.readSerializable() as SelectionPlayer }
                    put(key, value)
                }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showLoadingView) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (showErrorView) 1 else 0)
        parcel.writeInt(if (showEmptyView) 1 else 0)
        if (teamSelectionRequestError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teamSelectionRequestError.writeToParcel(parcel, flags)
        }
        // For example, the map {"A" -> [p1, p2]} is written as 1, "A", 2, p1, p2.
        parcel.writeInt(teamSelectionMap.size)
        teamSelectionMap.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeInt(value.size)
            value.forEach {
                parcel.writeSerializable(it)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the creator that Android looks up to rebuild instances, and it hands the parcel to
     * the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<TeamSelectionViewState> {
        override fun createFromParcel(parcel: Parcel): TeamSelectionViewState {
            return TeamSelectionViewState(parcel)
        }

        override fun newArray(size: Int): Array<TeamSelectionViewState?> {
            return arrayOfNulls(size)
        }
    }
}
