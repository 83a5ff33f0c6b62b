package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.ui.matchEvents.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.MatchEventData

@Parcelize
data class MatchEvents(
    val events: List<MatchEventData> = arrayListOf(),
) : Parcelable {

    // Empty means equal to a default instance without any events
    fun isEmpty(): Boolean {
        // Data class equality compares the list by content, so any empty list counts as empty.
        return this == MatchEvents()
    }
}
