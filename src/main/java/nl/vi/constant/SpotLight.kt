/*
 * Declares one compile-time integer constant tied by name to the calendar coach mark.
 */
package nl.vi.constant

const val COACH_MARK_CALENDAR_SHOW_AFTER = 9
