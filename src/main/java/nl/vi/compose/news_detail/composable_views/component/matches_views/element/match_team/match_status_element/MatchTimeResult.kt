/*
 * Models a match's time as one of two string-only shapes: a weekday with a time, or a weekday with
 * a day and month.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element

sealed class MatchTimeResult {
    data class DateTime(val dayOfWeek: String, val time: String) : MatchTimeResult()
    data class DayOfWeekDayMonth(
        val dayOfWeek: String, val day: String, val month: String
    ) : MatchTimeResult()
}
