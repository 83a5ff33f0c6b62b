/*
 * Holds the UI state of a match list (loading, error and empty flags, scroll positions, paging end
 * flags, the last request error and the display items) as an immutable value that can be saved to
 * and restored from a Parcel. writeToParcel and CREATOR.createFromParcel mirror each other field
 * by field, so the order of writes must exactly match the order of reads, and adding a field means
 * changing both. Booleans travel as 1 or 0 ints, the nullable error is preceded by a presence
 * flag, and the item list is preceded by its count.
 */
package nl.vi.feature.competitionDetail.ui.matches.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * Value object for the competition matches view state.
 */

data class CompetitionMatchesViewState(
        val showLoadingView: Boolean = true,
        val isLoading: Boolean = true,
        val initialScrollPosition: Int = -1,
        val scrollToPosition: Int = -1,
        val initialLoad: Boolean = true,
        val isLoadingMore: Boolean = false,
        val showErrorView: Boolean = false,
        val showEmptyView: Boolean = false,
        val firstVisibleIndex: Int = 0,
        val firstVisibleOffset: Int = 0,
        val listSize: Int = 0,
        val historyEndReached: Boolean = false,
        val futureEndReached: Boolean = false,
        val competitionMatchesRequestError: ErrorResponseDetail? = null,
        val competitionMatchesList: List<MatchListDisplayItem> = emptyList()) : Parcelable {

    /**
     * Returns 0 because no item in the parcel needs special marshalling such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here has a matching read, at the same position, in createFromParcel below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showLoadingView) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
        // Scroll positions are written unchanged, so the -1 default survives a round trip.
        parcel.writeInt(initialScrollPosition)
        parcel.writeInt(scrollToPosition)
        parcel.writeInt(if (initialLoad) 1 else 0)
        parcel.writeInt(if (isLoadingMore) 1 else 0)
        parcel.writeInt(if (showErrorView) 1 else 0)
        parcel.writeInt(if (showEmptyView) 1 else 0)
        parcel.writeInt(firstVisibleIndex)
        parcel.writeInt(firstVisibleOffset)
        parcel.writeInt(listSize)
        parcel.writeInt(if (historyEndReached) 1 else 0)
        parcel.writeInt(if (futureEndReached) 1 else 0)
        // A 0 or 1 marker tells the reader whether error fields follow, because a null cannot be
        // written directly.
        if (competitionMatchesRequestError == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            competitionMatchesRequestError.writeToParcel(parcel, flags)
        }
        // The count comes first so the reader knows how many items to read. An empty list writes
        // just 0.
        parcel.writeInt(competitionMatchesList.size)
        competitionMatchesList.forEach { parcel.writeParcelable(it, flags) }
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static Java field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionMatchesViewState> = object : Parcelable.Creator<CompetitionMatchesViewState> {
            override fun createFromParcel(parcel: Parcel): CompetitionMatchesViewState {
                // Any nonzero int reads as true, matching the 1 or 0 written for booleans.
                val showLoadingView = parcel.readInt() != 0
                val isLoading = parcel.readInt() != 0
                val initialScrollPosition = parcel.readInt()
                val scrollToPosition = parcel.readInt()
                val initialLoad = parcel.readInt() != 0
                val isLoadingMore = parcel.readInt() != 0
                val showErrorView = parcel.readInt() != 0
                val showEmptyView = parcel.readInt() != 0
                val firstVisibleIndex = parcel.readInt()
                val firstVisibleOffset = parcel.readInt()
                val listSize = parcel.readInt()
                val historyEndReached = parcel.readInt() != 0
                val futureEndReached = parcel.readInt() != 0
                val hasError = parcel.readInt() != 0
                val error = if (!hasError) null else ErrorResponseDetail.CREATOR.createFromParcel(parcel)
                // The count read here drives how many items are read. This class's class loader is
                // used to resolve each item's class, and a null entry throws a
                // NullPointerException.
                val competitionMatchesList = (0 until parcel.readInt()).map { parcel.readParcelable<MatchListDisplayItem>(CompetitionMatchesViewState::class.java.classLoader)!! }

                return CompetitionMatchesViewState(
                        showLoadingView,
                        isLoading,
                        initialScrollPosition,
                        scrollToPosition,
                        initialLoad,
                        isLoadingMore,
                        showErrorView,
                        showEmptyView,
                        firstVisibleIndex,
                        firstVisibleOffset,
                        listSize,
                        historyEndReached,
                        futureEndReached,
                        error,
                        competitionMatchesList)
            }

            // Used by the framework to allocate typed arrays of this Parcelable. The slots start
            // as null.
            override fun newArray(size: Int): Array<CompetitionMatchesViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
