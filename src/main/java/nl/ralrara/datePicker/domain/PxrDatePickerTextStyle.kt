/*
 * Bundles the typography and colors a date picker draws with into one immutable value, holding a
 * light-mode and a dark-mode style for each text role. Every default style is built by copying a
 * shared font style and overriding only its color, so size and weight come from the font
 * definitions. As a data class, it lets callers change single fields with copy and keep the rest.
 */
package nl.ralrara.datePicker.domain

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.ralrara.font.openSansBold_16
import nl.ralrara.font.openSansRegular_17
import nl.ralrara.font.openSansSemiBold_15

/**
 * Each TextStyle.copy call returns a new style and leaves the shared font values unchanged. The
 * two all-caps flags have no dark-mode counterparts.
 */
data class PxrDatePickerTextStyle(

    val mainFrameBorderRadius: Dp = 0.dp,

    val toolBarTextStyle: TextStyle = openSansBold_16.copy(
        color = Color(0xFF199FDD),
    ),
    val weekDaysTextStyle: TextStyle = openSansRegular_17.copy(
        color = Color(0xFF1D1B20),
    ),
    val weekDaysTexAllCaps: Boolean = true,
    val displayedMonthTextStyle: TextStyle = openSansSemiBold_15.copy(
        color = Color(0xFF1A1A1A),
    ),
    val displayedMonthTextAllCaps: Boolean = false,
    val dayUnSelectedTextStyle: TextStyle = openSansRegular_17.copy(
        color = Color(0xFF4C4C4C),
    ),
    val todayUnSelectedTextStyle: TextStyle = openSansRegular_17.copy(
        color = Color(0xFF009EE0),
    ),
    val selectedDayTextStyle: TextStyle = openSansRegular_17.copy(
        color = Color.White
    ),


    val toolBarTextStyleDarkMode: TextStyle = openSansBold_16.copy(
        color = Color(0xFF199FDD),
    ),
    val weekDaysTextStyleDarkMode: TextStyle = openSansRegular_17.copy(
        color = Color(0xFF1D1B20),
    ),
    val displayedMonthTextStyleDarkMode: TextStyle = openSansSemiBold_15.copy(
        color = Color(0xFF1A1A1A),
    ),
    val dayUnSelectedTextStyleDarkTheme: TextStyle = openSansRegular_17.copy(
        color = Color(0xFF4C4C4C),
    ),
    val todayUnSelectedTextStyleDarkMode: TextStyle = openSansRegular_17.copy(
        color = Color(0xFF009EE0),
    ),
    val selectedDayTextStyleDarkMode: TextStyle = openSansRegular_17.copy(
        color = Color.White
    ),
    )
