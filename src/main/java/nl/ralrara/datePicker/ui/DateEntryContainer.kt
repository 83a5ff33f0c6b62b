/*
 * Composable frame of the date picker: a column with a minimum width, rounded corners and a
 * background chosen by inDarkTheme, holding the header and then the caller's content.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import nl.ralrara.datePicker.domain.PxrDatePickerColors
import nl.ralrara.datePicker.domain.PxrDatePickerTextStyle

/**
 * The picker's frame: the header with its close and today buttons above the content.
 */
@Composable
internal fun DateEntryContainer(
    modifier: Modifier,
    containerMinWidth: Dp,
    inDarkTheme: Boolean,
    style: PxrDatePickerTextStyle,
    colors: PxrDatePickerColors,
    onDateSelectionChange: (Long?) -> Unit,
    content: @Composable () -> Unit
) {
    // clip comes before background, so the fill is cut to the rounded shape taken from
    // style.mainFrameBorderRadius.
    Column(
        modifier = modifier
            .sizeIn(minWidth = containerMinWidth)
            .clip(RoundedCornerShape(style.mainFrameBorderRadius))
            .background(
                if (inDarkTheme) colors.mainFrameBackgroundColorDarkTheme
                else colors.mainFrameBackgroundColor
            )
    ) {
        // The header gets its own top bar colour for the theme, and onDateSelectionChange is
        // passed straight to it.
        DatePickerHeader(
            modifier = Modifier.background(
                if (inDarkTheme) colors.topBarColorDarkTheme else colors.topBarColor
            ),
            textStyles = style,
            isSystemInDarkTheme = inDarkTheme,
            colors = colors,
            onDateSelectionChange = onDateSelectionChange
        )
        // The content sits below the header, following the column's order.
        content()
    }
}
