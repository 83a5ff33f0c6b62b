/*
 * Holds what a match list screen shows: loading, error, empty and live flags, the header items,
 * the display items and an optional request error. It writes itself to a Parcel by hand.
 * writeToParcel and createFromParcel must use the same field order: the five flags, the header
 * count and headers, the item count and items, then a presence flag and the error.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class MatchListViewState(
    val showLoadingView: Boolean = true,
    val isLoading: Boolean = true,
    val showErrorView: Boolean = false,
    val showEmptyView: Boolean = false,
    val hasLiveMatches: Boolean = false,
    val originalHeaderItems: List<MatchListDisplayItem.Header> = emptyList(),
    val matchDisplayItemList: List<MatchListDisplayItem> = emptyList(),
    val matchesRequestError: ErrorResponseDetail? = null,
) : Parcelable {

    /**
     * Each Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showLoadingView) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (showErrorView) 1 else 0)
        parcel.writeInt(if (showEmptyView) 1 else 0)
        parcel.writeInt(if (hasLiveMatches) 1 else 0)
        // The count comes before the headers so the reader knows how many to read. Headers are
        // written without a class name, so the reader must rebuild them through the Header
        // creator.
        parcel.writeInt(originalHeaderItems.size)
        originalHeaderItems.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(matchDisplayItemList.size)
        // writeParcelable also stores each item's class name, so the reader can restore the right
        // MatchListDisplayItem subtype.
        matchDisplayItemList.forEach { parcel.writeParcelable(it, flags) }
        // A 0 or 1 flag comes before the optional error so the reader knows whether to read one.
        if (matchesRequestError == null) {
            parcel.writeInt(0) // Null indicator for null object
        } else {
            parcel.writeInt(1) // Indicate non-null object
            matchesRequestError.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which is why the
     * companion has that name.
     */
    companion object CREATOR : Parcelable.Creator<MatchListViewState> {
        override fun createFromParcel(parcel: Parcel): MatchListViewState {
            val showLoadingView = parcel.readInt() != 0
            val isLoading = parcel.readInt() != 0
            val showErrorView = parcel.readInt() != 0
            val showEmptyView = parcel.readInt() != 0
            val hasLiveMatches = parcel.readInt() != 0
            val originalHeaderItemsSize = parcel.readInt()
            val originalHeaderItems = mutableListOf<MatchListDisplayItem.Header>()
            for (i in 0 until originalHeaderItemsSize) {
                // parcelableCreator gets the Header type's creator, which matches how the headers
                // were written without class names.
                val item = parcelableCreator<MatchListDisplayItem.Header>().createFromParcel(parcel)
                originalHeaderItems.add(item)
            }
            val matchDisplayItemListSize = parcel.readInt()
            val matchDisplayItemList = mutableListOf<MatchListDisplayItem>()
            for (i in 0 until matchDisplayItemListSize) {
                // The reader uses this class's loader to resolve the stored item class names. A
                // null item is skipped, so a stored count of 3 with one null gives a list of 2.
                val item = parcel.readParcelable<MatchListDisplayItem>(
                    MatchListViewState::class.java.classLoader,
                )
                item?.let { matchDisplayItemList.add(it) }
            }
            val hasRequestError = parcel.readInt() != 0
            // The error is read only when the presence flag was nonzero, which keeps the reader in
            // step with the writer.
            val requestError = if (hasRequestError) {
                ErrorResponseDetail.CREATOR.createFromParcel(parcel)
            } else {
                null
            }

            return MatchListViewState(
                showLoadingView = showLoadingView,
                isLoading = isLoading,
                showErrorView = showErrorView,
                showEmptyView = showEmptyView,
                hasLiveMatches = hasLiveMatches,
                originalHeaderItems = originalHeaderItems,
                matchDisplayItemList = matchDisplayItemList,
                matchesRequestError = requestError,
            )
        }

        /**
         * Returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<MatchListViewState?> {
            return arrayOfNulls(size)
        }
    }
}
