/*
 * Builds today's date as a yyyy-MM-dd string and asks the repository for that day's matches. A
 * handler then stores the result under that date.
 */
package nl.vi.core.matches

import androidx.lifecycle.SavedStateHandle
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal suspend fun reloadAllMatchesBody(savedStateHandle: SavedStateHandle) {
    // The same string is used in the saved list-state key.
    val selectedDateString = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(LocalDate.now())
    MatchRepositoryV2.getMatches(
        selectedDate = selectedDateString,
        ReloadAllMatchesResponseHandler(savedStateHandle, selectedDateString)
    )
}
