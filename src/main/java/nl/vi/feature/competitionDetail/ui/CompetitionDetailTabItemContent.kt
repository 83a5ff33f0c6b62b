/*
 * Renders a competition detail tab's title in bold, with its colour showing whether the tab is
 * selected.
 */
package nl.vi.feature.competitionDetail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.feature.competitionDetail.data.CompetitionDetailTabItem

@Composable
fun CompetitionDetailTabItemContent(item: CompetitionDetailTabItem, isSelected: Boolean) {
    // A selected tab uses the blue colour resource and any other tab uses warm gray. Only the
    // colour is set on a copy of the bold style, so size and weight stay the same in both states.
    Text(
        text = item.title,
        style = openSansBold_14.copy(
            color = colorResource(if (isSelected) R.color.blue else R.color.warm_gray)
        )
    )
}
