/*
 * Bottom-sheet state: an open flag plus optional click data, defaulting to closed with no data.
 */
package nl.vi.core.favorites.data

import nl.vi.core.onViEventClick.OnViEventClick

data class FavoriteBottomSheetState(
    val open: Boolean = false,
    val data: OnViEventClick? = null
)
