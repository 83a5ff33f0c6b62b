/*
 * Renders one day label of the date picker as centered text, styled by two flags: the caller's
 * dark-theme flag picks the helper, and the selected flag picks that helper's style from
 * PxrDatePickerTextStyle.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import nl.ralrara.datePicker.domain.PxrDatePickerTextStyle

/**
 * The theme is taken from the parameter, not read here; for example isSystemInDarkTheme=true with
 * selected=false ends in dayUnSelectedTextStyleDarkTheme.
 */
@Composable
fun DayCell(
    selected: Boolean,
    text: String,
    isSystemInDarkTheme: Boolean,
    textStyles: PxrDatePickerTextStyle
) {
    if (isSystemInDarkTheme) {
        DayDarkTheme(selected, text, textStyles)
    } else {
        DayLightTheme(selected, text, textStyles)
    }
}

@Composable
private fun DayLightTheme(
    selected: Boolean,
    text: String,
    textStyles: PxrDatePickerTextStyle
) {
    // Drops the text's own semantics so accessibility services skip it
    val semanticsModifier = Modifier.clearAndSetSemantics {}
    // This style choice is the only difference from DayDarkTheme, so a change to the Text call
    // must be made in both helpers.
    val textStyle = if (selected) {
        textStyles.selectedDayTextStyle
    } else {
        textStyles.dayUnSelectedTextStyle
    }
    Text(
        text = text,
        modifier = semanticsModifier,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}

@Composable
private fun DayDarkTheme(
    selected: Boolean,
    text: String,
    textStyles: PxrDatePickerTextStyle
) {
    // Drops the text's own semantics so accessibility services skip it
    val semanticsModifier = Modifier.clearAndSetSemantics {}
    val textStyle = if (selected) {
        textStyles.selectedDayTextStyleDarkMode
    } else {
        textStyles.dayUnSelectedTextStyleDarkTheme
    }
    // The text is centered within its own width, and no size is set here.
    Text(
        text = text,
        modifier = semanticsModifier,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}
