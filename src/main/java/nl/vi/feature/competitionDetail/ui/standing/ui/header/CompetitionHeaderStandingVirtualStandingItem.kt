package nl.vi.feature.competitionDetail.ui.standing.ui.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_12

/**
 * Composable function that represents the header item for the virtual standing section
 * in the competition detail's standing screen.
 *
 * This composable is responsible for displaying the upper-cased virtual standing label
 * within a red container.
 */
@Composable
fun CompetitionHeaderStandingVirtualStandingItem(){
    // The Row has no size modifier, so it wraps its content and the red fill is only as wide as
    // the label plus its padding.
    Row(
        modifier = Modifier
            .background(
                color = Color.Red,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Padding sits on the Text inside the red Row, so the red shows around the label. Kotlin's
        // uppercase() ignores the device locale.
        Text(
            text = stringResource(id = R.string.virtual_standing).uppercase(),
            modifier = Modifier
                .padding(padding_4),
            style = openSansSemiBold_12.copy(color = Color.White)
        )
    }
}
