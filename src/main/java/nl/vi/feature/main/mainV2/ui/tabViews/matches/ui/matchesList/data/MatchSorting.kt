/*
 * Defines the three parcelable sorting choices for the match list. Each choice carries a fixed
 * integer code: 1, 2 or 3.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MatchSorting(val value: Int) : Parcelable {
    @Parcelize
    object Ascending : MatchSorting(1)

    @Parcelize
    object Descending : MatchSorting(2)

    @Parcelize
    object Standard : MatchSorting(3)
}
