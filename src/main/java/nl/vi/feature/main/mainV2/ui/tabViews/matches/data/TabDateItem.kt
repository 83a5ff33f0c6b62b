/*
 * Data for one date tab; every field has a default, so TabDateItem() serves as MatchesViewState's
 * default selected date.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TabDateItem(
    val key: String = "",
    val title: String = "",
    val today: Boolean = false,
    val calendarDateText: String = "",
    val timeStamp: Long = 0L
) : Parcelable
