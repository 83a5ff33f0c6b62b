/*
 * Draws one round, tappable day cell for the date picker. Day picks the background fill, the today
 * outline and the click-indication colour from PxrDatePickerColors, based on the theme flag and
 * cellSelected. It then passes them to DaySurface with the click handler and the enabled flag. The
 * caller's content is drawn centred in a fixed 40dp box and receives cellSelected, so it can style
 * itself to match the fill.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import nl.ralrara.datePicker.domain.PxrDatePickerColors

@Composable
internal fun Day(
    modifier: Modifier,
    selected: Boolean,
    cellSelected: Boolean,
    isInDarkTheme: Boolean,
    onClick: () -> Unit,
    enabled: Boolean,
    today: Boolean,
    description: String,
    colors: PxrDatePickerColors,
    content: @Composable (Boolean) -> Unit
) {
    // We want a circle as a shape
    val shape = CircleShape
    // Merging descendants makes screen readers treat the whole cell as one button announced with
    // description, rather than reading its inner text nodes separately.
    val mod = modifier.semantics(mergeDescendants = true) {
        text = AnnotatedString(description)
        role = Role.Button
    }
    // The theme is checked first, then cellSelected; for example, a dark theme with an unselected
    // cell gives unSelectedDayCircleColorDarkTheme.
    val cellBackgroundColor = if (isInDarkTheme) {
        if (cellSelected) {
            colors.selectedDayCircleColorDarkTheme
        } else {
            colors.unSelectedDayCircleColorDarkTheme
        }
    } else {
        if (cellSelected) {
            colors.selectedDayCircleColor
        } else {
            colors.unSelectedDayCircleColor
        }
    }
    // Today's date gets an outline unless it is selected
    val cellBorder = if (today && !cellSelected) {
        BorderStroke(
            1.dp,
            if (isInDarkTheme) {
                colors.todayUnSelectedCircleColorDarkTheme
            } else {
                colors.todayUnSelectedCircleColor
            }
        )
    } else {
        null
    }

    // selected goes only to DaySurface, while cellSelected drives the fill, the border and the
    // content, so the two flags may differ.
    DaySurface(
        selected = selected,
        onClick = onClick,
        modifier = mod,
        enabled = enabled,
        shape = shape,
        color = cellBackgroundColor,
        contentColor = Color.Blue,
        border = cellBorder,
        clickIndicationColor = if (isInDarkTheme) colors.clickIndicationColorDarkTheme else colors.clickIndicationColor
    ) {
        // requiredSize keeps the content area at 40dp even when the incoming constraints are
        // smaller or larger.
        Box(
            modifier = Modifier.requiredSize(40.dp, 40.dp),
            contentAlignment = Alignment.Center
        ) {
            content(cellSelected)
        }
    }
}
