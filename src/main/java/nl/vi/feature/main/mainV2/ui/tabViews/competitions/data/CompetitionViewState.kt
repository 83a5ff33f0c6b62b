/*
 * Holds the competitions screen state and converts it to and from a Parcel. The state covers
 * loading and refresh flags, scroll position, the section list and an optional error.
 * writeToParcel writes the fields in a fixed order, and Creator reads them back in that same
 * order. The list is written as a count followed by each serialized section.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.competitions.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.competition.CompetitionSection

data class CompetitionViewState(
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = true,
    val showLoadingView: Boolean = true,
    val showEmptyView: Boolean = false,
    val firstVisibleIndex: Int = 0,
    val firstVisibleOffset: Int = 0,
    val competitionList: List<CompetitionSection> = ArrayList(),
    val requestError: RequestException? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The read order in createFromParcel must match this write order exactly, or every later field
     * shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRefreshing) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (showLoadingView) 1 else 0)
        parcel.writeInt(if (showEmptyView) 1 else 0)
        parcel.writeInt(firstVisibleIndex)
        parcel.writeInt(firstVisibleOffset)

        // The size goes first so the reader knows how many entries to read, for example 2 followed
        // by two sections.
        parcel.writeInt(competitionList.size)
        competitionList.forEach {
            parcel.writeSerializable(it)
        }

        // A null error is written as well, so the reader gets null back.
        parcel.writeSerializable(requestError)
    }

    class Creator : Parcelable.Creator<CompetitionViewState> {
        override fun createFromParcel(parcel: Parcel): CompetitionViewState {
            // Any nonzero int reads back as true.
            val isRefreshing = parcel.readInt() != 0
            val isLoading = parcel.readInt() != 0
            val showLoadingView = parcel.readInt() != 0
            val showEmptyView = parcel.readInt() != 0
            val firstVisibleIndex = parcel.readInt()
            val firstVisibleOffset = parcel.readInt()

            val competitionListSize = parcel.readInt()
            val competitionList = ArrayList<CompetitionSection>(competitionListSize)
            for (i in 0 until competitionListSize) {
                // The cast throws ClassCastException if the entry is not a CompetitionSection.
                val competitionSection = parcel.readSerializable() as CompetitionSection
                competitionList.add(competitionSection)
            }

            // The nullable cast lets a stored null pass through.
            val requestError: RequestException? = parcel.readSerializable() as RequestException?
            return CompetitionViewState(
                isRefreshing,
                isLoading,
                showLoadingView,
                showEmptyView,
                firstVisibleIndex,
                firstVisibleOffset,
                competitionList,
                requestError
            )
        }

        override fun newArray(size: Int): Array<CompetitionViewState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompetitionViewState> = Creator()
    }
}
