/*
 * Holds the UI state of a bookmark list screen and writes it into an Android Parcel by hand, so it
 * can be saved and restored. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order. CREATOR exposes the reader under
 * the name the Parcelable contract expects. Any field that is added or moved must change both
 * methods in step.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * The defaults describe a first load: the loading view is shown, the list is empty and there is no
 * error.
 */
data class MyViBookmarkViewState(
    val isRefreshing: Boolean = false,
    val showNoBookmarkView: Boolean = false,
    val showNoProView: Boolean = false,
    val showLoadingView: Boolean = true,
    val showUnBookmarkErrorDialog: Boolean = false,
    val isLoading: Boolean = true,
    val firstVisibleIndex: Int = 0,
    val firstVisibleOffset: Int = 0,
    val pagingEndReached: Boolean = false,
    val myViBookmarkNewsList: ArrayList<GridBlockItem> = arrayListOf(),
    val myViBookmarkRequestError: ErrorResponseDetail? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isRefreshing) 1 else 0)
        parcel.writeInt(if (showNoBookmarkView) 1 else 0)
        parcel.writeInt(if (showNoProView) 1 else 0)
        parcel.writeInt(if (showLoadingView) 1 else 0)
        parcel.writeInt(if (showUnBookmarkErrorDialog) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(firstVisibleIndex)
        parcel.writeInt(firstVisibleOffset)
        parcel.writeInt(if (pagingEndReached) 1 else 0)

        // The count goes first so the reader knows how many items follow. For example, 3 items
        // write 3 and then three serialized objects.
        parcel.writeInt(myViBookmarkNewsList.size)
        for (item in myViBookmarkNewsList) {
            parcel.writeSerializable(item)
        }

        // A 0 or 1 presence flag comes before the nullable error, because the reader cannot
        // otherwise tell whether error data follows.
        if (myViBookmarkRequestError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            myViBookmarkRequestError.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<MyViBookmarkViewState> {
        override fun createFromParcel(parcel: Parcel): MyViBookmarkViewState {
            val isRefreshing = parcel.readInt() != 0
            val showNoBookmarkView = parcel.readInt() != 0
            val showNoProView = parcel.readInt() != 0
            val showLoadingView = parcel.readInt() != 0
            val showUnBookmarkErrorDialog = parcel.readInt() != 0
            val isLoading = parcel.readInt() != 0
            val firstVisibleIndex = parcel.readInt()
            val firstVisibleOffset = parcel.readInt()
            val pagingEndReached = parcel.readInt() != 0

            val myViBookmarkNewsListSize = parcel.readInt()
            // The list is pre-sized to the count just read, and an empty list reads a 0 and adds
            // nothing.
            val myViBookmarkNewsList: ArrayList<GridBlockItem> = ArrayList(myViBookmarkNewsListSize)
            for (i in 0 until myViBookmarkNewsListSize) {
                myViBookmarkNewsList.add(parcel.readSerializable() as GridBlockItem)
            }

            // This mirrors the writer's presence flag and calls ErrorResponseDetail's own creator
            // only when the flag is 1.
            val requestError = if (parcel.readInt() != 0) {
                ErrorResponseDetail.CREATOR.createFromParcel(parcel)
            } else null

            // The arguments are positional, so their order must match the constructor's parameter
            // order.
            return MyViBookmarkViewState(
                isRefreshing,
                showNoBookmarkView,
                showNoProView,
                showLoadingView,
                showUnBookmarkErrorDialog,
                isLoading,
                firstVisibleIndex,
                firstVisibleOffset,
                pagingEndReached,
                myViBookmarkNewsList,
                requestError
            )
        }

        override fun newArray(size: Int): Array<MyViBookmarkViewState?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyViBookmarkViewState> = Creator()
    }
}
