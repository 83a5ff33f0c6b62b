/*
 * Holds a matches screen's UI state (empty and loading flags, saved scroll position, last update
 * time) as an immutable value that Android can write to a Parcel and rebuild from one.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order, with
 * booleans stored as 1 or 0 ints.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViMatches.data

import android.os.Parcel
import android.os.Parcelable

data class MyViMatchesViewState(
    val showEmptyView: Boolean = false,
    val showLoadingView: Boolean = true,
    val initialLoad: Boolean = true,
    val initialScrollPosition: Int = -1,
    val firstVisibleIndex: Int = 0,
    val firstVisibleOffset: Int = 0,
    val lastUpdate : Long = 0,
    val isLoading: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyViMatchesViewState> = Creator()
    }

    class Creator : Parcelable.Creator<MyViMatchesViewState> {
        override fun createFromParcel(parcel: Parcel): MyViMatchesViewState {
            // Reads fields in exactly the order writeToParcel writes them, and any nonzero int
            // becomes true.
            return MyViMatchesViewState(
                showEmptyView = parcel.readInt() != 0,
                showLoadingView = parcel.readInt() != 0,
                initialLoad = parcel.readInt() != 0,
                initialScrollPosition = parcel.readInt(),
                firstVisibleIndex = parcel.readInt(),
                firstVisibleOffset = parcel.readInt(),
                lastUpdate = parcel.readLong(),
                isLoading = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MyViMatchesViewState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showEmptyView) 1 else 0)
        parcel.writeInt(if (showLoadingView) 1 else 0)
        parcel.writeInt(if (initialLoad) 1 else 0)
        parcel.writeInt(initialScrollPosition)
        parcel.writeInt(firstVisibleIndex)
        parcel.writeInt(firstVisibleOffset)
        // Written as a long, so it must be read with readLong, or every later field would be
        // misread.
        parcel.writeLong(lastUpdate)
        parcel.writeInt(if (isLoading) 1 else 0)
    }
}
