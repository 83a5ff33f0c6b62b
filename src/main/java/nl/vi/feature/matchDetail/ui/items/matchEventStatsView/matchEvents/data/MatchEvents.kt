/*
 * Holds an ordered list of match events and moves it through Android Parcels: writeToParcel stores
 * the count and then each entry, and Creator reads them back in that same order.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data

import android.os.Parcel
import android.os.Parcelable

data class MatchEvents(
    val events: List<MatchEventData> = mutableListOf(),
) : Parcelable {
    /**
     * True for any list with no entries, since data class equality compares the two lists by
     * content.
     */
    fun isEmpty(): Boolean = this == MatchEvents()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchEvents> = Creator()
    }

    class Creator : Parcelable.Creator<MatchEvents> {
        // Entries are taken as read, without checking them for null.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MatchEvents =
            MatchEvents(
                mutableListOf<MatchEventData?>().apply {
                    // The count is read first, as writeToParcel writes it first; reading in any
                    // other order would misread every entry.
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(MatchEvents::class.java.classLoader))
                    }
                } as List<MatchEventData>,
            )

        override fun newArray(size: Int): Array<MatchEvents?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(events) {
            parcel.writeInt(size)
            forEach { parcel.writeParcelable(it, flags) }
        }
    }
}
