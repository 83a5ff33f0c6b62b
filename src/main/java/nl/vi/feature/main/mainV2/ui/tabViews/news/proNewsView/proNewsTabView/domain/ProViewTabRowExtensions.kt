/*
 * Styles the pro news tab row as a segmented control: index 0 gets start-rounded corners and every
 * other index gets end-rounded ones, while a selected tab is filled light blue and an unselected
 * one is transparent with a black_20 border.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.domain

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.core.constant.AppConstant

// The first tab gets rounded start corners, the other tabs rounded end corners
fun Modifier.applyProNewTabsStyle(
    index: Int,
    selected: Boolean
): Modifier = composed {
    composed {
        // With two tabs, index 0 takes the start shape and index 1 the end shape; any further
        // index would also take the end shape.
        then(if (index == 0) {
            Modifier.applyProNewsStartIndexTabStyle(selected = selected)
        } else {
            Modifier.applyProNewsTabStyle(selected = selected)
        })
    }
}

private fun Modifier.applyProNewsStartIndexTabStyle(
    selected: Boolean
): Modifier = composed {
    // Clipping before the background keeps the fill inside the rounded corners; RoundedCornerShape
    // takes top-start, top-end, bottom-end and bottom-start, so this rounds only the start side.
    then(
        Modifier
            .clip(RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp))
            .background(if (selected) colorResource(R.color.light_blue) else Color.Transparent)
            .then(if (selected) {Modifier} else {
                Modifier.border(
                    width = AppConstant.ProScreenTabBorderWidth,
                    color = colorResource(R.color.black_20),
                    shape = RoundedCornerShape(8.dp, 0.dp, 0.dp, 8.dp)
                )
            })
    )
}

private fun Modifier.applyProNewsTabStyle(
    selected: Boolean
): Modifier = composed {
    then(
        Modifier
            .clip(RoundedCornerShape(0.dp, 8.dp, 8.dp, 0.dp))
            .background(if (selected) colorResource(R.color.light_blue) else Color.Transparent)
            .then(if (selected) {Modifier} else {
                // The border reuses the clip shape, so the outline follows the rounded end
                // corners.
                Modifier.border(
                    width = AppConstant.ProScreenTabBorderWidth,
                    color = colorResource(R.color.black_20),
                    shape = RoundedCornerShape(0.dp, 8.dp, 8.dp, 0.dp)
                )
            })
    )
}
