/*
 * Shows the day number for today's cell, choosing one of four text styles from the dark-theme flag
 * and whether the day is selected. The two private helpers differ only in which pair of styles
 * they read, and in each the selected style takes precedence over the today style.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import nl.ralrara.datePicker.domain.PxrDatePickerTextStyle

@Composable
fun TodayCell(
    selected: Boolean,
    text: String,
    isSystemInDarkTheme: Boolean,
    textStyles: PxrDatePickerTextStyle
) {
    // The theme comes from the caller's flag rather than being read here.
    if (isSystemInDarkTheme) {
        TodayDarkTheme(selected, text, textStyles)
    } else {
        TodayLightTheme(selected, text, textStyles)
    }

}

@Composable
private fun TodayDarkTheme(selected: Boolean, text: String, textStyles: PxrDatePickerTextStyle) {
    // An empty clearAndSetSemantics block drops this text's semantics, so accessibility services
    // do not read the number from this node.
    val modifier = Modifier.clearAndSetSemantics { }
    val textStyle = if (selected) {
        textStyles.selectedDayTextStyleDarkMode
    } else {
        textStyles.todayUnSelectedTextStyleDarkMode
    }

    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

@Composable
private fun TodayLightTheme(selected: Boolean, text: String, textStyles: PxrDatePickerTextStyle) {
    // The semantics are cleared the same way as in the dark variant.
    val modifier = Modifier.clearAndSetSemantics { }
    val textStyle = if (selected) {
        textStyles.selectedDayTextStyle
    } else {
        textStyles.todayUnSelectedTextStyle
    }

    Text(
        text = text,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}
