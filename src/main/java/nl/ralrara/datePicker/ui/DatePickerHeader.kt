/*
 * Builds the top bar of a date picker: a close button and a today button at opposite ends of a
 * padded row, above a thin divider. Each button is a ToolbarButton that picks its ripple color
 * from the theme flag and calls its callback when clicked. DatePickerHeader wraps the outer
 * callback, so close reports null and today reports the today calendar date's utcTimeMillis,
 * whatever value the button itself passes.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.time.LocalDateTime

import nl.ralrara.calendar.R
import nl.ralrara.datePicker.data.constants.PADDING_16
import nl.ralrara.datePicker.data.constants.PADDING_8
import nl.ralrara.datePicker.data.constants.libraryDateZoneOffset
import nl.ralrara.datePicker.domain.PxrDatePickerColors
import nl.ralrara.datePicker.domain.PxrDatePickerTextStyle
import nl.ralrara.datePicker.domain.extensions.clickableWithRipple
import nl.ralrara.datePicker.domain.extensions.todayCalendarDate

/**
 * The modifier goes only to the outermost column. The inner layout always fills the width it is
 * given.
 */
@Composable
fun DatePickerHeader(
    modifier: Modifier,
    textStyles: PxrDatePickerTextStyle,
    isSystemInDarkTheme: Boolean,
    colors: PxrDatePickerColors,
    onDateSelectionChange: (Long?) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // SpaceBetween with exactly two children pushes close to the start edge and today to
            // the end edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = PADDING_16, vertical = PADDING_8),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Here the argument from ToolbarButton is dropped, and the outer callback gets
                // null.
                ToolbarButton(
                    text = stringResource(R.string.close),
                    textStyles = textStyles,
                    isSystemInDarkTheme = isSystemInDarkTheme,
                    colors = colors,
                    onDateSelectionChange = { onDateSelectionChange.invoke(null) }
                )

                // The date is read inside the lambda, so it is taken at click time, not at
                // composition time. A picker left open past midnight still reports the new day.
                ToolbarButton(
                    text = stringResource(R.string.today),
                    textStyles = textStyles,
                    isSystemInDarkTheme = isSystemInDarkTheme,
                    colors = colors,
                    onDateSelectionChange = {
                        onDateSelectionChange.invoke(
                            LocalDateTime.now().todayCalendarDate().utcTimeMillis
                        )
                    }
                )
            }
            // The divider is 1dp thick and full width, and its color comes from topDividerColor
            // whatever the theme.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colors.topDividerColor
            )
        }

    }
}

// The click hands the current epoch second to the callback.
@Composable
fun ToolbarButton(
    text: String,
    textStyles: PxrDatePickerTextStyle,
    isSystemInDarkTheme: Boolean,
    colors: PxrDatePickerColors,
    onDateSelectionChange: (Long?) -> Unit
) {
    // Only the ripple color depends on the dark-theme flag; the text style does not.
    val clickIndicationColor = if (isSystemInDarkTheme) {
        colors.clickIndicationColorDarkTheme
    } else {
        colors.clickIndicationColor
    }

    // Modifier order matters here. Clip comes before the clickable, so the ripple stays inside the
    // rounded corners. The padding comes after it, so the padded area is part of the touch target.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .clickableWithRipple(clickIndicationColor) {
                // toEpochSecond gives whole seconds at libraryDateZoneOffset, not milliseconds.
                onDateSelectionChange.invoke(LocalDateTime.now().toEpochSecond(libraryDateZoneOffset))
            }
            .padding(
                horizontal = PADDING_8
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The explicit 23sp lineHeight takes precedence over any line height set in
        // toolBarTextStyle.
        Text(
            text = text,
            lineHeight = 23.sp,
            style = textStyles.toolBarTextStyle
        )
    }
}
