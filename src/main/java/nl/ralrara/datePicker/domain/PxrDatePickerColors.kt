/*
 * Holds the color settings for a date picker as one immutable value, with a light-theme color for
 * each area or state and a matching DarkTheme-suffixed color for the dark theme.
 */
package nl.ralrara.datePicker.domain

import androidx.compose.ui.graphics.Color

/**
 * Every one of the ten DarkTheme defaults equals its light counterpart, so both themes look alike
 * unless overridden; copy(...) changes single colors and keeps the rest, and the click indication
 * default is the selected-day color at 0.38 alpha.
 */
data class PxrDatePickerColors(
    val mainFrameBackgroundColor: Color = Color.White,
    val topBarColor: Color = Color.Transparent,
    val weekDaysFrameColor: Color = Color.Transparent,
    val topDividerColor: Color = Color(0xFFEAEAEA),
    val displayedMonthFrameBackgroundColor: Color = Color.Transparent,
    val calendarFrameBackgroundColor: Color = Color.Transparent,
    val unSelectedDayCircleColor: Color = Color.White,
    val todayUnSelectedCircleColor: Color = Color(0xFF009EE0),
    val selectedDayCircleColor: Color = Color(0xFF009EE0),
    val clickIndicationColor: Color = Color(0xFF009EE0).copy(alpha = 0.38f),
    val topDividerColorDarkTheme: Color = Color(0xFFEAEAEA),
    val weekDaysFrameColorDarkTheme: Color = Color.Transparent,
    val mainFrameBackgroundColorDarkTheme: Color = Color.White,
    val selectedDayCircleColorDarkTheme: Color = Color(0xFF009EE0),
    val todayUnSelectedCircleColorDarkTheme: Color = Color(0xFF009EE0),
    val unSelectedDayCircleColorDarkTheme: Color = Color.White,
    val topBarColorDarkTheme: Color = Color.Transparent,
    val displayedMonthFrameBackgroundColorDarkTheme: Color = Color.Transparent,
    val calendarFrameBackgroundColorDarkTheme: Color = Color.Transparent,
    val clickIndicationColorDarkTheme: Color = Color(0xFF009EE0).copy(alpha = 0.38f),
)
